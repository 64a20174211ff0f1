/*
 * Acts as a property delegate that backs a Draft with a JSON string preference from scoped
 * storage. Reads return a cached draft, loading it from storage on first access. Writes serialize
 * only changed drafts and then update the cache.
 */
package com.obmenix.ma.android.data.report

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.obmenix.base.location.Geo
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.ma.android.providers.ScopedStorageProvider
import kotlin.reflect.KProperty

class DraftDelegateImpl(
    private val reportStorageProvider: ScopedStorageProvider,
    private val gson: Gson,
    private val placeProvider: PlaceProvider
) : DraftDelegate {

    var draftCache: Draft? = null
    lateinit var preference: Preference<String>
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Draft {
        return draftCache ?: newDraft().also { draftCache = it }
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Draft) {
        // Data-class equality skips the write when the new draft equals the cached one.
        if (value != draftCache) {
            reportStorePreference().set(gson.toJson(value))
            this.draftCache = value
        }
    }

    private fun newDraft(): Draft {
        // If deserialization yields null, a new draft starts at the provider's starting location.
        return gson.fromJson(reportStorePreference().get(), Draft::class.java)
                ?: Draft(location = Geo.point(placeProvider.startingLocation))
    }

    private fun reportStorePreference(string: String = ""): Preference<String> =
        reportStorageProvider.getString(ReportStepperPreferences, string).also {
            // Each lookup records the fetched preference, so `preference` is set only after the
            // first read or write.
            preference = it
        }

    companion object {
        private const val ReportStepperPreferences = "ReportStepper"
    }
}
