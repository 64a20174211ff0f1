/*
 * Boots the app by fetching the mobile app config, storing it, then applying its organization's
 * defaults. The config goes to ApplicationConfigRepository and any help HTML from OptionsProvider
 * is written to the named SharedPreferences. The organization's default location becomes the
 * default place, and fills the issues and community places only while each is still unknown. Fetch
 * errors, and exceptions thrown while applying, reach the caller through the returned Completable.
 */
package com.obmenix.ma.android.boot.domain

import android.content.SharedPreferences

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.api.objects.Organization
import com.obmenix.base.location.Place
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.repository.ScfDiscoveryRepo
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository
import com.obmenix.ma.android.providers.OptionsProvider

import io.reactivex.Completable

import javax.inject.Named

class BootApplicationInteractorImpl(
        private val eventTracker: EventTracker,
        private val placeProvider: PlaceProvider,
        private val scfDiscoveryRepo: ScfDiscoveryRepo,
        private val applicationConfigRepository: ApplicationConfigRepository,
        @Named("mobile_config_options") private val sharedPreferences: SharedPreferences,
        private val optionsProvider: OptionsProvider
) : BootApplicationInteractor {

    /**
     * Nothing runs until subscription; the config is stored before organization defaults are
     * applied, and the fetched value is then dropped.
     */
    override fun configurationComplete(): Completable {
        return scfDiscoveryRepo.mobileAppConfig.value
                .doOnSuccess {
                    applicationConfigRepository.setMobileAppConfig(it)
                    onFetchMobileAppConfigSuccess(it.organization)
                }.ignoreElement()
    }

    fun onFetchMobileAppConfigSuccess(organization: Organization) {
        // Help text is saved only when present, so a null leaves any earlier saved text in place.
        val helpHtml = optionsProvider.getHelpHtml()
        if (helpHtml != null) {
            sharedPreferences
                    .edit().putString(HTML_HELP_TEXT_KEY, helpHtml)
                    .apply()
        }
        if (organization.defaultLocation != null) {
            // Requires defaultLocationPoint whenever defaultLocation is set; otherwise the !!
            // throws inside doOnSuccess and fails the Completable.
            val place = Place(
                    organization.defaultLocation, LatLng(organization.defaultLocationPoint!!.latitude,
                    organization.defaultLocationPoint!!.longitude))

            placeProvider.setDefaultPlace(place)

            // issues
            val cachedIssuesPlace = placeProvider.issuesPlace
            // Only an unknown cached place is replaced, so a place already set is kept; the event
            // records that the config supplied it.
            if (cachedIssuesPlace.isUnknown()) {
                eventTracker.trackIssuesViewLocationProvided(EventTracker.ProvidedLocationSource.CONFIG)
                placeProvider.setIssuesPlace(place)
            }

            // community
            val cachedCommunityPlace = placeProvider.getCommunityPlace()
            // Same rule as for issues, tracked separately for the community place.
            if (cachedCommunityPlace.isUnknown()) {
                eventTracker.trackPlaceViewLocationProvided(EventTracker.ProvidedLocationSource.CONFIG)
                placeProvider.setCommunityPlace(place)
            }
        }
    }

    companion object {
        /**
         * Preference key for the help HTML; renaming it would leave text saved under the old key
         * unread.
         */
        private var HTML_HELP_TEXT_KEY = "SharedPreferences:String:HtmlHelpTExt"
    }
}
