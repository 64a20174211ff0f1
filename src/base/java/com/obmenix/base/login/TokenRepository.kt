/*
 * provideToken is nullable, so callers must handle null even where hasToken was checked first.
 */
package com.obmenix.base.login

import com.obmenix.base.objects.AccessToken

/**
 * Keeps the OAuth access token; provideToken gives it as the Authorization header value.
 */
interface TokenRepository {
    fun hasToken(): Boolean
    fun storeToken(accessToken: AccessToken)
    fun provideToken(): String?
    fun destroyToken()
}
