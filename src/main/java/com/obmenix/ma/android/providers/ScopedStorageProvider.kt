/*
 * Wraps one private SharedPreferences file, named by scope, in RxSharedPreferences and hands out
 * reactive Preference handles; clear empties only that file.
 */
package com.obmenix.ma.android.providers

import android.content.Context

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.obmenix.base.service.AppBuild

class ScopedStorageProvider(val context: Context, val scope: String) {

    val preferences: RxSharedPreferences = RxSharedPreferences.create(context.getSharedPreferences(scope, Context.MODE_PRIVATE))

    fun getBoolean(name: String, defaultValue: Boolean?): Preference<Boolean> {
        // A null default throws NullPointerException at the double-bang.
        return preferences.getBoolean(name, defaultValue!!)
    }

    fun getString(name: String, defaultValue: String): Preference<String> {
        return preferences.getString(name, defaultValue)
    }

    fun clear() {
        preferences.clear()
    }

    companion object {

        fun envPreferences(context: Context, scope: String, appBuild: AppBuild): ScopedStorageProvider {
            val environment = appBuild.environment
            // Keeps separate files per environment: for example, scope "user" and environment
            // "prod" become "user.prod".
            return ScopedStorageProvider(context, "$scope.$environment")
        }
    }
}
