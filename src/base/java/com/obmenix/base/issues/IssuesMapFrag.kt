/*
 * Shows the issue list from a shared FeedViewModel as markers on a Google map and keeps the camera
 * and the view model in step. On creation it injects its dependencies and restores a camera
 * position and selected issue id from arguments or saved state. Once the view exists, MapHelper
 * builds the map into a container, and onMapReady registers this fragment for every map callback,
 * resets the marker caches and dispatches MapReady. From onStart each emitted IssueListState is
 * rendered: markers are rebuilt when the list changes and the camera is animated toward the
 * state's bounds or point. Camera moves and marker clicks flow back as actions, with two maps
 * translating between marker ids and issue ids.
 */
package com.obmenix.base.issues

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.CameraUpdateFactory.newLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.obmenix.base.R
import com.obmenix.base.actions.feed.CameraUpdate
import com.obmenix.base.actions.feed.LocationUpdated
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.constants.BaseLocationConstants.US_CENTER_LATLNG
import com.obmenix.base.issues.dagger.IssuesFragmentProviderComponent
import com.obmenix.base.location.Place
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory.getStandardOptions
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.util.isVeryCloseTo
import com.obmenix.base.util.replaceNullIsland
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.MapReady
import javax.inject.Inject

class IssuesMapFrag : Fragment(),
                      GoogleMap.OnMarkerClickListener,
                      GoogleMap.OnInfoWindowClickListener,
                      OnMapAndViewReadyListener.Callback,
                      GoogleMap.OnMapClickListener,
                      GoogleMap.InfoWindowAdapter,
                      GoogleMap.OnCameraIdleListener,
                      GoogleMap.OnCameraMoveStartedListener,
                      HasAnalyticsName {

    companion object {
        /**
         * Minimum issue count at which a tight cluster of issues inside the viewport still makes
         * the camera zoom to their bounds; see useIssueBounds.
         */
        const val ISSUE_THRESHOLD = 5
        /**
         * Area ratio below which issue bounds count as a small part of the viewport, e.g. 1x1
         * degree of issues in a 4x4 degree view gives 1/16 = 0.0625, which is under 0.15.
         */
        const val CLUSTER_RATIO = 0.15
        /**
         * Zoom used only when the list is empty and the camera flies to the place itself.
         */
        const val ZOOM = 15.8f

        fun newInstance() = IssuesMapFrag()

        private const val STATE_PREVIOUS_CAMERA_POSITION = ":State:PreviousCameraPosition:Parcelable"
        private const val STATE_ISSUE_ID = ":State:IssueId:Integer"
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var mapHelper: MapHelper

    @Inject lateinit var snackbarUtil: SnackbarUtil

    @Inject lateinit var statusColor: StatusColor

    @Inject lateinit var placeProvider: PlaceProvider

    private lateinit var feedViewModel: FeedViewModel

    /**
     * Last rendered state; its issueList is compared by equality so markers are rebuilt only when
     * the list changes.
     */
    private var previousState: IssueListMachine.IssueListState = IssueListMachine.IssueListState()
    private var previousCamPosition: CameraPosition? = null
    private var mMap: GoogleMap? = null
    private var markerSelected: Marker? = null
    /**
     * markerIssues maps a map marker's id to its issue id and issueMarkers maps back; cacheMarker
     * writes both so they stay in step.
     */
    private val markerIssues = hashMapOf<String, Int>()
    private val issueMarkers = hashMapOf<Int, Marker>()
    /**
     * -1 means no issue is selected.
     */
    private var issueId = -1
    /**
     * Reason reported by the latest onCameraMoveStarted, read later by onCameraIdle to choose
     * which action to dispatch.
     */
    private var moveCameraReason = 0

    /**
     * Read when the map is built: a restored camera wins, otherwise the place at zoom 4, with a
     * null-island point swapped for the US centre.
     */
    private val mapOptions: GoogleMapOptions
        get() {
            val placeLatLng = place.placeLatLng
            val startPos = placeLatLng.replaceNullIsland(US_CENTER_LATLNG)
            val cameraPos = previousCamPosition ?: CameraPosition.fromLatLngZoom(startPos, 4f)
            return getStandardOptions().apply {
                camera(cameraPos)
                scrollGesturesEnabled(true)
                zoomGesturesEnabled(true)
                zoomControlsEnabled(true)
            }
        }

    private val place: Place
        get() = placeProvider.issuesPlace

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before any injected field is touched; the !! throws if the
        // fragment is not attached to an activity.
        val act = activity!!
        (act.applicationContext as IssuesFragmentProviderComponent).provideFeedFragComponent(act).inject(this)

        when (savedInstanceState) {
            null -> extractArgs()
            else -> extractState(savedInstanceState)
        }
    }

    private fun extractState(savedInstanceState: Bundle) {
        previousCamPosition = savedInstanceState.getParcelable(STATE_PREVIOUS_CAMERA_POSITION)
        issueId = savedInstanceState.getInt(STATE_ISSUE_ID, -1)
        // With no markers cached yet this usually selects nothing, but the restored issueId still
        // lets addMarkerToMap open that marker's info window once it is drawn.
        setSelectedMarker(issueId)
    }

    override fun onStart() {
        super.onStart()

        // Feed and List scoped viewmodel
        feedViewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(FeedViewModel::class.java)

        // Observers from an earlier start are removed first so a second onStart does not add a
        // duplicate observer on the same view lifecycle.
        feedViewModel.issueListLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.issueListLiveData.observe(
            viewLifecycleOwner,
            Observer { state -> if (state != null) renderMap(state) }
        )
    }

    private fun renderMap(state: IssueListMachine.IssueListState) {
        // States that arrive before the map is ready are dropped without being stored in
        // previousState.
        if (mMap == null) return

        if (state.issueList != previousState.issueList) {
            clearMarkers()
            showMarkersFromList(state.issueList)
        }

        val map = mMap ?: return
        val bounds = state.latLngBounds
        // Bounds take priority; when they are absent or already almost match the visible region,
        // the camera is centred on state.latlng unless it is already very close, so a state
        // matching the view starts no animation.
        if (bounds != null && !map.projection.visibleRegion.latLngBounds.isVeryCloseTo(bounds)) {
            updateMapCamera(state.latLngBounds, state.issueList.size)
        }
        else {
            val latLngMap = map.cameraPosition.target
            if (!latLngMap.isVeryCloseTo(state.latlng)) {
                updateMapCamera(state.latlng)
            }
        }
        renderAttribution(placeProvider.issuesPlace.attribution)

        previousState = state
    }

    private fun renderAttribution(attribution: String) {
        // A blank attribution hides the label; any other value is rendered as HTML.
        if (attribution.isBlank()) {
            requireView().findViewById<TextView>(R.id.issues_place_attribution)?.visibility = View.GONE
        }
        else {
            requireView().findViewById<TextView>(R.id.issues_place_attribution)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.issues_place_attribution)?.text = Html.fromHtml(attribution)
        }
    }

    override fun onCameraIdle() {
        // Gestures clear the selection and report CameraUpdate; API animations such as the enabled
        // zoom controls report CameraUpdate too; this fragment's own animateCamera reports
        // LocationUpdated; any other reason dispatches nothing.
        when (moveCameraReason) {
            // moved by gestures
            REASON_GESTURE -> {
                val target = mMap!!.cameraPosition.target
                val latLngBounds = mMap!!.projection.visibleRegion.latLngBounds
                resetMarkerSelection()//deselect marker on gesture
                feedViewModel.dispatch(CameraUpdate(target, latLngBounds))

            }
            // moved using animation
            REASON_API_ANIMATION -> {
                val target = mMap!!.cameraPosition.target
                val latLngBounds = mMap!!.projection.visibleRegion.latLngBounds
                feedViewModel.dispatch(CameraUpdate(target, latLngBounds))

            }
            // moved programatically
            REASON_DEVELOPER_ANIMATION -> {
                val target = mMap!!.cameraPosition.target
                val latLngBounds = mMap!!.projection.visibleRegion.latLngBounds
                feedViewModel.dispatch(LocationUpdated(target, latLngBounds))

            }
        }


    }

    override fun onCameraMoveStarted(reason: Int) {
        this.moveCameraReason = reason
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_issuelist_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intializeMap()
    }

    override fun onPause() {
        mapHelper.unregisterListeners()
        super.onPause()
    }

    private fun intializeMap() {
        // mapOptions is evaluated here, so the starting camera reflects previousCamPosition as
        // restored in onCreate.
        mapHelper.initMap(this, this, R.id.maplist_container, mapOptions)
        requireView().findViewById<FrameLayout>(R.id.maplist_container).visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera is saved only once a map exists; before that the bundle carries just the
        // issue id.
        mMap?.let { map ->
            outState.putParcelable(STATE_PREVIOUS_CAMERA_POSITION, map.cameraPosition)
        }
        outState.putInt(STATE_ISSUE_ID, issueId)

    }

    private fun extractArgs() {
        arguments?.let { args ->
            previousCamPosition = args.getParcelable("cam_position")
            issueId = args.getInt("issue_id", -1)
            setSelectedMarker(issueId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearMarkers()
    }

    /**
     * Every marker except the selected issue's is removed from the map; after both maps are
     * emptied the selected marker is cached again, so addMarkerToMap skips it and its open info
     * window survives the rebuild.
     */
    private fun clearMarkers() {
        for ((k, v) in issueMarkers) {
            if (k != issueId) {
                v.remove()
            }
        }

        issueMarkers.clear()
        markerIssues.clear()

        // keep the selected marker cached after clearing
        cacheMarker(issueId, markerSelected)
    }

    /**
     * Empty list: fly to the place at ZOOM only if it is outside the view. Otherwise fit the issue
     * bounds with padding when useIssueBounds agrees, else leave the camera alone.
     */
    private fun updateMapCamera(issueBounds: LatLngBounds?, count: Int) {
        val viewPortBounds = mMap!!.projection.visibleRegion.latLngBounds
        val camUpdate = when {
            count == 0 -> if (!viewPortBounds.contains(place.placeLatLng)) CameraUpdateFactory.newLatLngZoom(
                place.placeLatLng,
                ZOOM
            ) else null

            useIssueBounds(issueBounds, viewPortBounds, count) -> CameraUpdateFactory.newLatLngBounds(
                issueBounds,
                resources.getInteger(
                    R.integer.map_padding_px
                )
            )

            else -> null
        }

        attemptCameraUpdate(camUpdate)
    }

    private fun updateMapCamera(latLng: LatLng) {
        attemptCameraUpdate(newLatLng(latLng))
    }

    /**
     * Animates over 1200 ms; a RuntimeException, such as newLatLngBounds on a map not yet laid
     * out, becomes an indefinite snackbar instead of a crash.
     */
    private fun attemptCameraUpdate(camUpdate: com.google.android.gms.maps.CameraUpdate?) {
        if (camUpdate != null) {
            try {
                mMap!!.animateCamera(camUpdate, 1200, mapAnimationCallback)
            }
            catch (e: RuntimeException) {
                snackbarUtil.showSnackbar(R.string.failed_map_load, BaseTransientBottomBar.LENGTH_INDEFINITE)
            }
        }
    }

    /**
     * && binds tighter than ||, so bounds reaching outside the view always win; bounds inside need
     * both count >= 5 and a small area. E.g. 6 issues spanning 0.5x0.5 degrees in a 2x2 view:
     * 0.25/4 = 0.0625 < 0.15, so zoom in; 3 issues with the same spread leave the camera alone.
     */
    private fun useIssueBounds(issueBounds: LatLngBounds?, mapBounds: LatLngBounds, count: Int): Boolean {
        return when (issueBounds) {
            null -> false
            else -> !issueBounds.isWithin(mapBounds) || count >= ISSUE_THRESHOLD && issueBounds.isFractionOf(mapBounds)
        }
    }

    private fun LatLngBounds.isWithin(other: LatLngBounds) = other.contains(northeast) && other.contains(southwest)

    /**
     * Product of latitude and longitude spans in degrees, used only as a ratio in isFractionOf.
     */
    private fun LatLngBounds.area(): Double {
        return (northeast.latitude - southwest.latitude) * (northeast.longitude - southwest.longitude)
    }

    private fun LatLngBounds.isFractionOf(other: LatLngBounds) = area() / other.area() < CLUSTER_RATIO

    private fun showMarkersFromList(mapIssues: List<Issue>) {
        if (mapIssues.isNotEmpty()) {
            for (issue in mapIssues) {
                addMarkerToMap(issue)
            }
        }
    }

    /**
     * Already cached issues, such as the selected marker kept by clearMarkers, are not drawn
     * twice.
     */
    private fun addMarkerToMap(issue: Issue) {
        if (issueMarkers.containsKey(issue.id)) {
            return
        }

        val options = MarkerOptions().apply {
            position(issue.latLng())
            title(issue.summary)
            icon(statusColor.getPinByStatus(issue.status))
        }

        val marker = mMap?.addMarker(options)
        // The marker for the remembered issueId is selected and its info window opened as it is
        // drawn.
        if (marker != null && issueId == issue.id) {
            marker.showInfoWindow()
            markerSelected = marker
        }


        cacheMarker(issue.id, marker)
    }

    private fun cacheMarker(issueId: Int, marker: Marker?) {
        // A null marker, as when the map is absent or nothing is selected, leaves both maps
        // unchanged.
        if (marker == null) return

        issueMarkers[issueId] = marker
        markerIssues[marker.id] = issueId
    }


    private fun setSelectedMarker(issueId: Int) {
        if (issueId != -1) {
            for ((k, v) in issueMarkers) {
                if (k == issueId) {
                    markerSelected = v
                }
            }
        }
    }

    override fun onMarkerClick(m: Marker?): Boolean {
        // A marker without an issue entry makes the !! lookup throw; the catch leaves issueId at
        // -1 while the marker is still selected and reported.
        issueId = -1

        if (m != null && m.id != null) {
            try {
                issueId = markerIssues[m.id]!!
            }
            catch (e: Exception) {
                // not an issue marker
            }

            markerSelected = m
            m.showInfoWindow()
            val latLngBounds: LatLngBounds? = null

            val latLng = m.position
            // Bounds are null so the view model receives only the marker's position.
            feedViewModel.dispatch(LocationUpdated(latLng, latLngBounds))
        }
        // Returning true consumes the click, so the map's default centring and info window do not
        // run; the info window is opened above instead.
        return true
    }

    override fun onInfoWindowClick(marker: Marker?) {
        // Only markers that map to an issue open its detail.
        marker?.id?.let { markerId ->
            markerIssues[markerId]?.let { issueId ->
                feedViewModel.dispatch(ShowIssueDetail(issueId))
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.run {
            setOnMarkerClickListener(this@IssuesMapFrag)
            setOnMapClickListener(this@IssuesMapFrag)
            setOnInfoWindowClickListener(this@IssuesMapFrag)
            setOnCameraMoveStartedListener(this@IssuesMapFrag)
            setOnCameraIdleListener(this@IssuesMapFrag)
            setInfoWindowAdapter(this@IssuesMapFrag)
        }
        // A map made for a new view has no pins yet, so the list is drawn on it afresh.
        issueMarkers.clear()
        markerIssues.clear()
        previousState = IssueListMachine.IssueListState()
        mMap = googleMap
        feedViewModel.dispatch(MapReady())
    }

    override fun onMapClick(latLng: LatLng) {
        resetMarkerSelection()
    }

    private fun resetMarkerSelection() {
        if (markerSelected != null) {
            markerSelected!!.hideInfoWindow()
            markerSelected = null
            issueId = -1
        }
    }

    override fun getInfoWindow(marker: Marker): View? {
        return null // getInfoContents will be called when needed
    }

    override fun getInfoContents(marker: Marker): View? {
        // Returning null when detached lets the map fall back to its default info contents.
        if (activity == null)
            return null
        // Inflated without a parent; the marker title set from the issue summary is the only text
        // shown.
        val view = activity!!.layoutInflater.inflate(R.layout.marker_info_window, null)
        val tv = view.findViewById<TextView>(R.id.info_text_tv)
        tv.text = marker.title
        return view
    }

    override fun getCanonicalStringName(): String {
        return "IssueMap"
    }

    private val mapAnimationCallback = object : GoogleMap.CancelableCallback {
        override fun onCancel() {
        }

        override fun onFinish() {
        }
    }
}
