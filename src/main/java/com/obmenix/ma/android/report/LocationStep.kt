/*
 * Runs the location step of a report flow: a map plus an address search field, where user input
 * becomes actions dispatched to a shared ReportViewModel and the screen is redrawn from the
 * (LocationState, UiState) pairs that the view model publishes. onCreate injects dependencies,
 * onStart wires the observers, the text stream and the click listeners, and onStop removes them
 * again, so each start is matched by one teardown. render is the single place that applies state;
 * it records the previous states so that map setup, panel visibility and camera reporting react
 * only to changes. moveCameraReason is set in onCameraMoveStarted and read in onCameraIdle, so
 * camera moves made by the fragment itself are not reported back as user moves.
 */
package com.obmenix.ma.android.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding2.widget.RxTextView
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.location.Geo
import com.obmenix.base.location.SimpleLocation
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.util.cameraAt
import com.obmenix.base.util.getLatLng
import com.obmenix.base.util.synchronize
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Report.CameraChange
import com.obmenix.ma.android.actions.Report.CameraMoving
import com.obmenix.ma.android.actions.Report.ChangeVisibilityMode
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.PlaceFetch
import com.obmenix.ma.android.actions.Report.PlaceSearch
import com.obmenix.ma.android.actions.Report.ToggleMapType
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.util.PermissionGuard
import com.obmenix.ma.android.util.PermissionUtil
import com.obmenix.ma.android.views.EditTextWithBackDetect

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_location_step.*
import kotlinx.android.synthetic.main.fragment_location_step.view.*

class LocationStep : Fragment(), OnMapAndViewReadyListener.Callback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    // Used only in renderMap, to create the map inside stepperMapBackground the first time a
    // location arrives.
    @Inject
    lateinit var mapHelper: MapHelper
    @Inject
    lateinit var placeProvider: PlaceProvider
    // Null until onMapReady delivers a map, and every use goes through a safe call, so map work
    // before then is skipped.
    var map: GoogleMap? = null
    // Holds the last reason given to onCameraMoveStarted. onCameraIdle checks it, so idles that
    // follow this fragment's own animateCamera calls are not sent back as CameraChange.
    private var moveCameraReason: Int = 0

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Assigned in onStart. Because it is lateinit, any callback that reads it before onStart runs
    // would throw.
    private lateinit var reportViewModel: ReportViewModel
    // Replaced on every render. stepIsReady and the query filter read it after render returns.
    private var currentState: LocationState = LocationState()
    // Set only at the end of render. During render it still holds the earlier state, which
    // renderMap and onCameraIdle compare against.
    private var previousState: LocationState = LocationState()
    private var currentUIState: UiState = UiState()
    // Kept so that render redoes the panel visibility only when the UiState actually changes.
    private var previousUIState: UiState = UiState()
    private var queryObserver: Disposable? = null
    private var buttonDisposable: Disposable? = null
    private val reportAddress get() = currentState.reportAddress
    private val searchPending get() = currentState.addressSearchPending

    @Inject
    lateinit var eventTracker: EventTracker

    // A getter, so it is evaluated again on every read. The Next click handler therefore checks
    // the state at click time, not the state when the button was bound.
    private val stepIsReady: Boolean
        get() {
            return !currentUIState.lowVisibility &&
                    currentState.stepState.isReady() &&
                    currentState.location != null
        }

    // Injection has to finish before onStart builds the view model from viewModelFactory. The
    // activity!! call throws if the fragment is not attached.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application().networkComponent
                .reportActivityComponent(ReportActivityModule(activity!!))
                .reportStepperComponent()
                .inject(this)
    }

    fun application(): MyApplication {
        return context!!.applicationContext as MyApplication
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_location_step, container, false)
    }


    override fun onStart() {
        super.onStart()
        reportViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ReportViewModel::class.java)
        // The pair's first value is the location state and its second is the UI state.
        reportViewModel.locationStateLiveData.observe(viewLifecycleOwner, Observer
        { state ->
            state?.let {
                render(state.first, state.second)
            }
        }
        )
        reportViewModel.busyStateLiveData.observe(viewLifecycleOwner, Observer
        { isBusy ->
            isBusy?.let {
                // The value is treated as a count: any value above zero shows the spinner and
                // hides the cancel icon.
                if (isBusy > 0) {
                    view!!.locationProgressBar.visibility = View.VISIBLE
                    hideTextCancel()
                } else {
                    view!!.locationProgressBar.visibility = View.GONE
                    // When the work ends, the cancel icon comes back only if the field still has
                    // text.
                    if (!report_stepper_address.text.isNullOrEmpty()) {
                        showTextCancel()
                    }
                }
            }
        }
        )

        // doOnNext runs on every keystroke, so the cancel icon follows the text at once. The
        // search itself waits for 1 s without typing. The filter drops text equal to the current
        // reportAddress and drops text while a search is pending. If the map is not ready,
        // mapBounds is null and the query is discarded.
        queryObserver = RxTextView.textChanges(report_stepper_address)
                .doOnNext { sequence ->
                    if (sequence.isNullOrBlank()) {
                        hideTextCancel()
                    } else {
                        showTextCancel()
                    }
                }
                .debounce(1000, TimeUnit.MILLISECONDS).map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != reportAddress && !searchPending }
                .subscribe { s ->
                    mapBounds()?.let {
                        reportViewModel.dispatch(PlaceSearch(s, it))
                    }
                }


        // Gaining focus turns on low-visibility mode; the action icon beside the field turns it
        // off.
        report_stepper_address.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                reportViewModel.dispatch(ChangeVisibilityMode(true))
            }
        }

        report_stepper_address_action.setOnClickListener {
            reportViewModel.dispatch(ChangeVisibilityMode(false))
        }

        useMyLocationButton.setOnClickListener {
            useMyLocation()
        }

        searchLocationCancel.setOnClickListener {
            resetLocationSearch()
        }

        changeMapType.setOnClickListener {
            reportViewModel.dispatch(ToggleMapType)
        }

        // On a restart, when the map already exists, this puts back the listeners that onStop
        // removed. On the first start map is null, and onMapReady registers them instead.
        map?.setOnCameraIdleListener(this)
        map?.setOnCameraMoveStartedListener(this)

    }

    private fun hideTextCancel() {
        searchLocationCancel.visibility = View.INVISIBLE
    }

    private fun showTextCancel() {
        searchLocationCancel.visibility = View.VISIBLE
    }

    // UseCurrentLocation is dispatched only when the guard reports permission. A later grant
    // arrives through onRequestPermissionsResult, which calls this method again.
    fun useMyLocation() {
        if (PermissionGuard
                        .locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION, this)
                        .permitted(stepperMapBackground)) {

            reportViewModel.dispatch(UseCurrentLocation())
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // This is the request code passed to the location guard in useMyLocation; on a grant,
            // the action is retried.
            RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION ->
                if (PermissionUtil.verifyPermissions(
                                grantResults,
                                permissions,
                                eventTracker)) {
                    useMyLocation()
                }

            else ->
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        }
    }

    // Reverses what onStart set up, so that a restart does not stack duplicate observers,
    // subscriptions or listeners.
    override fun onStop() {
        super.onStop()
        view!!.locationNextButton.setOnClickListener(null)
        map?.setOnCameraIdleListener(null)
        map?.setOnCameraMoveStartedListener(null)
        queryObserver?.dispose()
        buttonDisposable?.dispose()
        reportViewModel.locationStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.busyStateLiveData.removeObservers(viewLifecycleOwner)
    }

    // Sends the visible map region with each PlaceSearch. Before the map exists it returns null.
    private fun mapBounds(): Geo.Bounds? = map?.let { googleMap ->
        val visibleRegion = googleMap.projection.visibleRegion
        Geo.bounds(visibleRegion.latLngBounds)

    }

    // Example: the location is set, the step is ready, visibility is normal and zoom is 15. The
    // button shows the zoom warning, and a click dispatches CameraChange to zoom 18. Once zoom is
    // 18 or more, a click dispatches ConfirmStep.
    private fun render(locationState: LocationState, uiState: UiState) {
        currentState = locationState
        previousUIState = currentUIState
        currentUIState = uiState

        checkAttribution(locationState.attribution)

        val isReady = stepIsReady
        // The click lambda captures this render's locationState for the zoom and location, but it
        // checks stepIsReady live.
        renderNextButton(isReady, view!!.locationNextButton as Button, locationState.zoom, object : (View) -> Unit {
            override fun invoke(button: View) {
                if (stepIsReady) {
                    if (locationState.zoom >= 18f) {
                        reportViewModel.dispatch(ConfirmStep(ReportState.Step.Location))
                    } else if (locationState.location != null) {
                        reportViewModel.dispatch(CameraChange(locationState.location!!, 18f))
                    }
                }
            }

        })

        locationState.location?.getLatLng()?.let {
            renderMap(locationState, it)
        }

        // While candidate addresses are listed, all map gestures are off, so the map cannot move
        // under the list.
        if (locationState.addressCandidate.isEmpty()) {
            view!!.candidateAddresses.visibility = View.GONE
            map?.uiSettings?.setAllGesturesEnabled(true)
        } else {
            view!!.candidateAddresses.visibility = View.VISIBLE
            map?.uiSettings?.setAllGesturesEnabled(false)
        }

        // The list is rebuilt from scratch on every render, which drops the rows and listeners of
        // the previous render.
        view!!.candidateAddresses.removeAllViews()
        locationState.addressCandidate.forEach { placeSuggestion ->
            val inflatedView = LayoutInflater.from(context).inflate(
                    R.layout.candidate_address_row, view!!.candidateAddresses, false)
            val simpleLocation = SimpleLocation.fromPlaceSuggestion(placeSuggestion)

            val addressDisplay: String = simpleLocation.address

            inflatedView.setOnClickListener {
                // The !! throws if a suggestion arrives without an id.
                reportViewModel.dispatch(PlaceFetch(placeSuggestion.id!!))
            }
            inflatedView.findViewById<TextView>(R.id.addressName).text = addressDisplay
            view!!.candidateAddresses.addView(inflatedView)
        }

        // Visibility is only toggled on a UiState change. Leaving low-visibility mode clears the
        // search text and focus once, not on every render.
        if (currentUIState != previousUIState) {
            if (currentUIState.lowVisibility) {
                useMyLocationButton.visibility = View.GONE
                changeMapType.visibility = View.GONE
                locationProgressBarWrapper.visibility = View.VISIBLE
                showSearchBack()
            } else if (!currentUIState.lowVisibility) {
                useMyLocationButton.visibility = View.VISIBLE
                changeMapType.visibility = View.VISIBLE
                locationProgressBarWrapper.visibility = View.GONE
                resetSearchField()
            }
        }
        // Updated last, so every earlier step in this render still sees the prior state.
        previousState = locationState
    }


    private fun renderMap(locationState: LocationState, latLng: LatLng) {
        // The map is initialised only when LocationState reports this location as the first one
        // compared with the previous state's location.
        if (locationState.isFirstLocation(previousState.location)) {
            mapHelper.initMap(this, this, gov.kingsporttn.obmenix.R.id.stepperMapBackground, getMapOptions(latLng, locationState.zoom))
        }
        map?.let {
            // The camera is moved only for a stable state whose point or zoom differs from the
            // current camera.
            if (locationState.isStable) {
                if (!it.cameraAt(latLng, locationState.zoom)) {
                    // animate zoom-only changes, jump almost instantly to a new location
                    val durationMs = if (it.cameraAt(latLng)) {
                        1200
                    } else {
                        1
                    }
                    it.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, locationState.zoom), durationMs, null)
                }
            }

            // Each style sets a map type and the icon for the map-type button.
            when (locationState.mapType) {
                LocationState.MapStyle.Default -> configureMap(it, GoogleMap.MAP_TYPE_NORMAL, R.drawable.ic_layers_black_24dp)
                LocationState.MapStyle.Satellite -> configureMap(it, GoogleMap.MAP_TYPE_HYBRID, R.drawable.ic_map_black_24dp)
            }


        }
    }

    private fun resetSearchField() {
        showDefaultSearchIcon()
        report_stepper_address.synchronize("")
        report_stepper_address.clearFocus()
    }

    // A null or empty attribution leaves the label unchanged; nothing in this class hides it
    // again.
    private fun checkAttribution(attribution: String?) {
        if (!attribution.isNullOrEmpty()) {
            report_attribution.visibility = View.VISIBLE
            report_attribution.text = getString(R.string.powered_by, attribution)
        }
    }

    // The icon is replaced only when the map type really changes, so repeated renders with the
    // same style do nothing.
    private fun configureMap(map: GoogleMap, mapType: Int, icon: Int) {
        if (map.mapType != mapType) {
            map.mapType = mapType
            changeMapType.setImageDrawable(ContextCompat.getDrawable(activity!!, icon))
        }
    }

    // The previous throttled subscription is disposed first, so only the handler from the latest
    // render reacts to clicks. INVISIBLE keeps the button's space in the layout. The label depends
    // only on zoom and not on readiness.
    private fun renderNextButton(isReady: Boolean, button: Button, zoom: Float, onClick: (View) -> Unit) {
        buttonDisposable?.dispose()
        buttonDisposable = button.throttle { onClick(button) }
        if (isReady) {
            button.visibility = View.VISIBLE
            button.setBackgroundResource(R.drawable.report_stepper_next_button_bg)
            button.setTextColor(ContextCompat.getColor(activity!!, R.color.scf_next_step_text_ready))
        } else {
            button.visibility = View.INVISIBLE
        }

        if (zoom < 18f) {
            button.text = getString(R.string.report_stepper_zoom_warning)
        } else {
            button.text = getString(R.string.report_stepper_confirm_location)
        }
    }


    // A null map leaves map null and dispatches nothing. Otherwise the camera listeners are
    // registered and MapReady is dispatched.
    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        if (googleMap != null) {
            googleMap.setOnCameraIdleListener(this)
            googleMap.setOnCameraMoveStartedListener(this)
            reportViewModel.dispatch(MapReady())
        }
    }

    // Also skipped when the camera target equals the last rendered location, so settling on a
    // rendered point does not dispatch that point again.
    override fun onCameraIdle() {
        if (moveCameraReason == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
            return
        }
        map?.cameraPosition?.let { cameraPosition ->
            if (previousState.location?.getLatLng() != cameraPosition.target) {
                val point = Geo.Point(cameraPosition.target.latitude, cameraPosition.target.longitude)
                reportViewModel.dispatch(
                        CameraChange(point, cameraPosition.zoom))
            }
        }
    }

    // Gesture moves and API animations dispatch CameraMoving; the fragment's own animations only
    // record the reason.
    override fun onCameraMoveStarted(reason: Int) {
        moveCameraReason = reason
        if (reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
            reportViewModel.dispatch(CameraMoving)
        }

    }

    // Starts from the options that MapOptionsFactory builds for this point and zoom, then turns
    // scroll and zoom gestures on and zoom buttons off.
    private fun getMapOptions(latLng: LatLng, zoom: Float): GoogleMapOptions {
        return MapOptionsFactory.getPreviousOptions(latLng, zoom)
                .scrollGesturesEnabled(true)
                .zoomGesturesEnabled(true)
                .zoomControlsEnabled(false)
    }

    private fun showDefaultSearchIcon() {
        report_stepper_address_action.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_search_action))
    }

    private fun showSearchBack() {
        report_stepper_address_action.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_arrow_back_black_24dp))
    }

    // Unlike resetSearchField, this clears only the text: focus, the action icon and
    // low-visibility mode stay as they are.
    private fun resetLocationSearch() {
        hideTextCancel()
        report_stepper_address.synchronize("")
    }
}
