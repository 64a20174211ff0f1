package com.obmenix.base.objects

/**
 * Token of the OAuth redirect; tokenType is e.g. "Bearer".
 */
data class AccessToken(val accessToken: String?, val tokenType: String?)
