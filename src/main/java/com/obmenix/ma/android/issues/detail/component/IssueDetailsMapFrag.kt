/*
 * Shows an issue's location on a small Google map, with a header of summary, address and first
 * photo, and a directions button. The fragment shares the activity-scoped IssueDetailViewModel and
 * redraws its header each time issueInformationStateLiveData emits. The map is requested through
 * MapHelper in onCreateView and arrives later in onMapReady, which stores it and dispatches
 * MapReady. Until then renderHeader updates only the text, the image and the button. onStart must
 * have run before onMapReady, since the view model is assigned there.
 */
package com.obmenix.ma.android.issues.detail.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.actions.IssueDetail.LaunchGoogleMaps
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine
import com.squareup.picasso.Picasso

import gov.kingsporttn.obmenix.R

import javax.inject.Inject

class IssueDetailsMapFrag : Fragment(), OnMapAndViewReadyListener.Callback {


    fun application(): MyApplication {
        return requireContext().applicationContext as MyApplication
    }

    @Inject
    lateinit var statusColor: StatusColor

    @Inject
    lateinit var mapHelper: MapHelper

    private lateinit var snackbarUtil: SnackbarUtil

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var issueDetailViewModel: IssueDetailViewModel

    /**
     * Built fresh on every read: the map cannot be panned by scrolling, but it can be zoomed by
     * gesture or with the on-screen controls.
     */
    private val mapOptions: GoogleMapOptions
        get() {
            val options = MapOptionsFactory.getStandardOptions()
            options.scrollGesturesEnabled(false)
            options.zoomGesturesEnabled(true)
            options.zoomControlsEnabled(true)
            return options
        }

    private var mMap: GoogleMap? = null

    /**
     * Injection goes through the issue detail activity component, built with the host activity,
     * before the base onAttach runs.
     */
    override fun onAttach(context: Context) {
        application()
                .networkComponent
                .issueDetailActivityComponent(
                        IssueDetailActivityModule(requireActivity())
                )
                .issueDetailFragComponent()
                .inject(this)

        super.onAttach(context)
    }


    companion object {

        const val MAP_ZOOM_DETAIL = 16F

        /**
         * Bottom padding in pixels that onMapReady gives to the map.
         */
        const val ZOOM_CONTROL_PADDING = 250

        fun newInstance(issue: Issue): IssueDetailsMapFrag {

            val frag = IssueDetailsMapFrag()

            val args = Bundle().apply {
                putParcelable("issue_bundle", issue)
            }

            frag.arguments = args

            return frag
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        snackbarUtil = SnackbarUtil(requireActivity(), R.id.snackbarlocation, android.R.id.content)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {

        val view = inflater.inflate(R.layout.frag_issue_details_map, container, false)
        requireNotNull(view as ViewGroup?)
        // Map setup starts while the view is created. This fragment is passed as both the host and
        // the ready callback, and the map is placed in dtlmap_container.
        initMap()


        return view
    }

    override fun onPause() {
        // Listeners that MapHelper registered are removed while the fragment is paused.
        mapHelper.unregisterListeners()
        super.onPause()
    }


    override fun onStart() {
        super.onStart()

        // Scoped to the activity, so this fragment gets the same view model instance as the
        // activity's other fragments.
        issueDetailViewModel = ViewModelProviders
                .of(requireActivity(), viewModelFactory)
                .get(IssueDetailViewModel::class.java)


        // Observers from an earlier onStart are removed first. Without this, returning to the
        // fragment would add a second observer and render each state twice.
        issueDetailViewModel.issueInformationStateLiveData.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.issueInformationStateLiveData

                .observe(viewLifecycleOwner, Observer {
                    it?.let {
                        renderHeader(it)
                    }
                })


    }

    private fun initMap() {

        mapHelper.initMap(
                this,
                this,
                R.id.dtlmap_container,
                mapOptions
        )


    }

    private fun renderHeader(state: IssueInformationMachine.IssueInformationState) {

        requireView().findViewById<TextView>(R.id.dtlmap_header_text).text = state.summary
        requireView().findViewById<TextView>(R.id.dtlmap_header_text2).text = state.address

        // Only the first image is shown as a thumbnail. With no images, the view is hidden.
        if (state.fullImageList().isNotEmpty()) {

            requireView().findViewById<RoundedImageView>(R.id.dtlmap_imageView).visibility = View.VISIBLE

            Picasso.with(activity)
                    .load(state.fullImageList().first())
                    .into(requireView().findViewById<RoundedImageView>(R.id.dtlmap_imageView))

        } else {
            requireView().findViewById<RoundedImageView>(R.id.dtlmap_imageView).visibility = View.GONE


        }
        // Ask the view model to open directions to the issue location.
        requireView().findViewById<Button>(R.id.get_directions_button).setOnClickListener {
            // The listener is replaced on every render, so it always uses the latest state's
            // coordinates.
            issueDetailViewModel.dispatch(LaunchGoogleMaps(state.latLng.latitude, state.latLng.longitude))
        }

        // Map work waits until onMapReady has stored the map. It is skipped when the camera
        // already targets the issue location, so repeated emissions for the same place do not
        // clear the map and animate again.
        mMap?.let { googleMap ->

            if (state.latLng != googleMap.cameraPosition.target) {

                // Removes the previous marker so only the current issue is pinned.
                googleMap.clear()

                val markerOptions = MarkerOptions().apply {
                    this.position(state.latLng)
                    this.title(state.summary)
                    // The pin icon follows the issue status through StatusColor.
                    this.icon(statusColor.getPinByStatus(state.status))
                }

                googleMap.addMarker(
                        markerOptions
                ).showInfoWindow()

                val position = CameraUpdateFactory.newLatLngZoom(
                        state.latLng,
                        MAP_ZOOM_DETAIL
                )

                // Moves to the issue at zoom 16 over 1200 ms, with no completion callback.
                googleMap.animateCamera(
                        position,
                        1200,
                        null
                )

            }

        }

    }


    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap
        googleMap?.apply {
            // Moves the map's controls and visible center up by 250 pixels.
            setPadding(0, 0, 0, ZOOM_CONTROL_PADDING)
            // Sent only when a map object was delivered. It tells the view model the map is
            // usable, so later states can reach the marker and camera code in renderHeader.
            issueDetailViewModel.dispatch(MapReady())
        }
    }


}
