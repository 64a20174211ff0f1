/*
 * Serves server-provided settings and translations, held by ApiCacheImpl, which starts from an
 * empty RemoteStrings. Each loaded value is wrapped in a resolver. Lookups read only from the
 * loaded maps, except getValueOrResource, which can also fall back to an Android string resource.
 */
package com.obmenix.base.repository

import android.content.Context

import com.obmenix.base.api.ApiCacheImpl
import com.obmenix.base.api.objects.RemoteStrings

import io.reactivex.Single

class RemoteStringsRepoImpl(val source: Single<RemoteStrings>) : ApiCacheImpl<RemoteStrings>(source, RemoteStrings()), RemoteStringsRepo {

    override fun toResolver(context: Context?): Single<RemoteStringsRepo.Resolver> {
        // A fresh resolver is built for each emitted value, and the context is passed through as
        // given, even if it is null.
        return value.map { ResolverImpl(it, context) }
    }

    /**
     * Strings from the server take precedence over local resource strings;
     * resource strings are only used as a fallback.
     */
    class ResolverImpl(
        private val remoteStrings: RemoteStrings,
        private val context: Context? = null
    ) : RemoteStringsRepo.Resolver {

        /**
         * Settings and translations are separate maps, so the same key can resolve differently in
         * each.
         */
        override fun getSetting(key: String, default: String): String
                = remoteStrings.settings[key] ?: default

        override fun getValue(key: String, default: String): String
                = remoteStrings.translations[key] ?: default

        /**
         * The context must be non-null whenever the key has no translation, because only then is
         * the resource lookup reached.
         */
        override fun getValueOrResource(key: String, default: String): String {
            return remoteStrings.translations[key]
                ?: getResourceString(context!!, key)
                ?: default
        }

        override fun filterKeys(predicate: (String) -> Boolean): Map<String, String>
                = remoteStrings.translations.filterKeys(predicate)

        /**
         * Keys missing from translations are dropped rather than defaulted, and each key check
         * scans the whole list.
         */
        override fun slice(keys: List<String>): Map<String, String>
                = remoteStrings.translations.filterKeys { key -> keys.contains(key) }

        /**
         * @return localized string for the string resource named by key, or null if there is none
         */
        override fun getResourceString(context: Context, key: String): String? {
            val id = context.resources.getIdentifier(key, "string", context.packageName)
            // getIdentifier returns 0 when the app package has no string resource with that name.
            return if (id == 0) null else context.getString(id)
        }

    }

}
