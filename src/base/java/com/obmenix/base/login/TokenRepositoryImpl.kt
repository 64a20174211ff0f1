/*
 * Persists a single access token string in a private SharedPreferences file. The token type and
 * the token are joined by a space, so type Bearer with token abc is stored as "Bearer abc".
 */
package com.obmenix.base.login

import android.content.Context
import com.obmenix.base.objects.AccessToken

class TokenRepositoryImpl(var context: Context) : TokenRepository {

    /**
     * True only while a stored string exists, that is, after storeToken and before destroyToken.
     */
    override fun hasToken(): Boolean = provideToken() != null

    override fun storeToken(accessToken: AccessToken) {
        val prefs = context.getSharedPreferences("Pref:access_token_pref", Context.MODE_PRIVATE)
        prefs.edit().putString("Pref:access_token", "${accessToken.tokenType} ${accessToken.accessToken}").apply()
    }

    override fun provideToken(): String? {
        val prefs = context.getSharedPreferences("Pref:access_token_pref", Context.MODE_PRIVATE)
        return prefs.getString("Pref:access_token", null)
    }

    override fun destroyToken() {
        val prefs = context.getSharedPreferences("Pref:access_token_pref", Context.MODE_PRIVATE)
        // In SharedPreferences, putting null removes the key, so later reads return null.
        prefs.edit().putString("Pref:access_token", null).apply()
    }
}
