/*
 * Renders the board screen from BoardsViewModel's state. On every resume the view model loads the
 * place and its boards, and each state it posts passes through render. render toggles the
 * onboarding, empty, branding-picker, bulletin and branding-only panels, sets the host's colors,
 * and recenters the background map when the place changes. Picking a branding goes back to the
 * view model, while the report, issues, onboarding and place-search buttons call the host listener
 * or activity. The listener is set in onAttach and cleared in onDetach, so calls made while
 * detached are dropped.
 */
package com.obmenix.ma.android.board

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.board.BoardStyleScheme
import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.location.Place
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory.getStandardOptions
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.base.util.replaceNullIsland
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.board.domain.BoardsViewModel
import com.obmenix.ma.android.board.domain.BoardsViewModel.BoardsState
import com.obmenix.ma.android.issues.IssuesFragment

import javax.inject.Inject

/**
 * The community place's board: its bulletins over a map of the place, the branding of the board
 * the user picked, and the report and issues buttons of a branding-only board.
 */
class BoardsFragment : BaseFrag(), OnMapAndViewReadyListener.Callback {

    @BindView(R.id.map_background) lateinit var mapBackground: FrameLayout
    @BindView(R.id.boards_place_attribution) lateinit var placeAttribution: TextView
    @BindView(R.id.bulletin_board_container) lateinit var bulletinBoardRV: RecyclerView
    @BindView(R.id.bulletin_board) lateinit var bulletinBoard: ViewGroup
    @BindView(R.id.branding_picker_layout) lateinit var brandingPickerLayout: View
    @BindView(R.id.board_empty_branding_state) lateinit var placeEmptyBrandingStateView: View
    @BindView(gov.kingsporttn.obmenix.R.id.place_empty_state) lateinit var placeEmptyStateView: View
    @BindView(R.id.branding_picker_container) lateinit var brandingPickerRV: RecyclerView
    @BindView(R.id.branding_only_report) lateinit var brandingOnlyReport: LinearLayout
    @BindView(R.id.branding_only_issues) lateinit var brandingOnlyIssues: LinearLayout
    @BindView(R.id.branding_only_issues_icon) lateinit var brandingOnlyIssuesIcon: ImageView
    @BindView(R.id.branding_only_issues_text) lateinit var brandingOnlyIssuesText: TextView
    @BindView(R.id.branding_only_report_icon) lateinit var brandingOnlyReportIcon: ImageView
    @BindView(R.id.branding_only_report_text) lateinit var brandingOnlyReportText: TextView
    @BindView(R.id.no_button_message) lateinit var noButtonNoticePanel: LinearLayout
    @BindView(R.id.place_onboarding) lateinit var placeOnboarding: View
    @BindView(gov.kingsporttn.obmenix.R.id.onboarding_button) lateinit var onboardingButton: TextView

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var mapHelper: MapHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onViewCreated. brandingAdapter's click lambda reads it only when a row is clicked,
     * which can only happen after the view exists.
     */
    private lateinit var boardsViewModel: BoardsViewModel
    private var listener: IssuesFragment.OnFragmentInteractionListener? = null
    private val bulletinAdapter = BulletinAdapter()
    private val brandingAdapter = BrandingAdapter { boardsViewModel.selectBoard(it) }
    /**
     * The place the map was last centered on. render compares by equality so an unchanged place
     * does not rebuild the map. onDestroyView clears it so that a new view gets its map again.
     */
    private var mappedPlace: Place? = null

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach, so they are in place by the time the base
        // class's onAttach runs.
        application().networkComponent.boardsFragmentComponent().inject(this)
        super.onAttach(context)
        // The host must implement IssuesFragment.OnFragmentInteractionListener.
        listener = context as IssuesFragment.OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootFrag = inflater.inflate(R.layout.fragment_boards, container, false) as ViewGroup
        return rootFrag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.disableUpAction()
        bulletinBoardRV.layoutManager = LinearLayoutManager(context)
        bulletinBoardRV.adapter = bulletinAdapter
        brandingPickerRV.layoutManager = LinearLayoutManager(context)
        brandingPickerRV.adapter = brandingAdapter
        // Scoped to this fragment, so the same view model and its last state outlive a recreated
        // view.
        boardsViewModel = ViewModelProviders.of(this, viewModelFactory).get(BoardsViewModel::class.java)
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // render never touches bound views of a dead view. Null states are skipped.
        boardsViewModel.getState().observe(viewLifecycleOwner, Observer { it?.let { state -> render(state) } })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so a community place changed elsewhere shows up when the user
        // comes back.
        boardsViewModel.load()
    }

    override fun onPause() {
        // Undone on every pause, while initMap runs only when the place changes.
        mapHelper.unregisterListeners()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mappedPlace = null
    }

    private fun render(state: BoardsState) {
        placeOnboarding.makeGoneUnless(state.showOnboarding)
        placeEmptyStateView.makeGoneUnless(state.placeUnknown)
        // The branding-empty panel shows only once a known place has loaded successfully with no
        // boards. It therefore does not appear during loading or after an error.
        placeEmptyBrandingStateView.makeGoneUnless(!state.placeUnknown && !state.loading && !state.failed && state.boards.isEmpty())
        val board = state.selectedBoard
        // The picker layout stays visible once a board is chosen, while only its list hides after
        // the pick.
        brandingPickerLayout.makeGoneUnless(state.needsBrandingPick || board != null)
        brandingPickerRV.makeGoneUnless(state.needsBrandingPick)
        // An empty list is submitted when no pick is needed, so old picker rows do not linger.
        brandingAdapter.submit(if (state.needsBrandingPick) state.boards else emptyList())
        // Branding-only boards are never listed as bulletins. For example, three boards with one
        // branding-only give two bulletin rows.
        val bulletins = state.boards.filter { !it.brandingOnly }
        bulletinAdapter.submit(bulletins)
        bulletinBoard.makeGoneUnless(bulletins.isNotEmpty() && !state.needsBrandingPick)
        // The report button needs a branding-only board that accepts reports, while the issues
        // button needs only a branding-only board.
        brandingOnlyReport.makeGoneUnless(board != null && board.brandingOnly && board.acceptsReports)
        brandingOnlyIssues.makeGoneUnless(board != null && board.brandingOnly)
        noButtonNoticePanel.makeGoneUnless(board != null && !board.acceptsReports)
        placeAttribution.makeGoneUnless(board?.title != null)
        placeAttribution.text = board?.title

        // Color.parseColor throws on a string it cannot read. runCatching turns that into null, so
        // a bad color gives the host the default style instead of crashing.
        val color = board?.color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        if (color != null) listener?.setPlaceStyle(BoardStyleScheme(color, Color.WHITE)) else listener?.setDefaultStyle()

        // The map is rebuilt only when the place differs from the one last mapped. A repeated
        // render with the same place leaves the map alone.
        state.place?.takeIf { it != mappedPlace }?.let { place ->
            mappedPlace = place
            val latLng = place.placeLatLng.replaceNullIsland(BaseLocationConstants.US_CENTER_LATLNG)
            // Unknown places get zoom 4, a wide regional view, and known places get zoom 12,
            // roughly a city view.
            mapHelper.initMap(this, this, R.id.map_background,
                getStandardOptions().camera(CameraPosition.fromLatLngZoom(latLng, if (place.isUnknown()) 4f else 12f)))
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // The map is only the background of the board.
    }

    @OnClick(R.id.branding_only_report)
    fun onClickReportButton() {
        listener?.showReportTab()
    }

    @OnClick(R.id.branding_only_issues)
    fun onClickBrandingOnlyButton() {
        (activity as? ObmenixActivity)?.showIssuesTab()
    }

    @OnClick(gov.kingsporttn.obmenix.R.id.onboarding_button)
    fun onClickOnboardingButton() {
        // The onboarding flag is cleared before the state is read. Place search then opens only if
        // the place is still unknown, and a null state counts as known.
        boardsViewModel.onboardingDone()
        listener?.showActionBar()
        if (boardsViewModel.getState().value?.placeUnknown == true) {
            listener?.showSearchPlaceActivity()
        }
    }

    @OnClick(R.id.no_branding_call_to_action)
    fun onClickEmptyBrandingStateReport() {
        listener?.showReportTab()
    }

    @OnClick(R.id.no_place_call_to_action)
    fun onClickEmptyStateCityButton() {
        listener?.showSearchPlaceActivity()
    }

    override fun getCanonicalStringName() = "Boards"

    /**
     * Shows only the boards render passes in, which are the ones that are not branding-only. Each
     * submit redraws all rows.
     */
    private class BulletinAdapter : RecyclerView.Adapter<RowHolder>() {
        private var boards: List<BulletinBoard> = emptyList()

        fun submit(boards: List<BulletinBoard>) {
            this.boards = boards
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_bulletin_board, parent, false))

        override fun getItemCount() = boards.size

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.bulletin_board_title).text = boards[position].title
            holder.itemView.findViewById<TextView>(R.id.bulletin_board_message).text = boards[position].body
        }
    }

    /**
     * Rows are the boards awaiting a pick. Clicking one hands it to the lambda, which
     * BoardsFragment routes to BoardsViewModel.selectBoard.
     */
    private class BrandingAdapter(private val onPicked: (BulletinBoard) -> Unit) : RecyclerView.Adapter<RowHolder>() {
        private var boards: List<BulletinBoard> = emptyList()

        fun submit(boards: List<BulletinBoard>) {
            this.boards = boards
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_branding, parent, false))

        override fun getItemCount() = boards.size

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val board = boards[position]
            holder.itemView.findViewById<TextView>(R.id.branding_name).text = board.title
            holder.itemView.setOnClickListener { onPicked(board) }
        }
    }

    /**
     * Plain holder. Both adapters look up their views with findViewById on each bind.
     */
    private class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        @JvmStatic
        fun newInstance() = BoardsFragment()
    }
}
