/*
 * Hosts the issues screen: a two-tab pager with a map page and a feed page, plus onboarding, place
 * and login empty states, a filter menu and issue sharing. Dependencies are injected in onCreate.
 * onViewCreated sets the title and builds the tabs unless onboarding is showing. Each onStart
 * registers with the bus and subscribes to FeedViewModel, whose UI state toggles panels and whose
 * events are routed through handle. Activity results are stored in onActivityResult and only acted
 * on in the next onResume, and Facebook share results pass through the callback manager created
 * once in onCreate.
 */
package com.obmenix.ma.android.issues

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.actions.feed.IssueCommentClicked
import com.obmenix.base.actions.feed.IssueDetailReturned
import com.obmenix.base.actions.feed.RefreshIssues
import com.obmenix.base.actions.feed.SetTitle
import com.obmenix.base.actions.feed.ShowCrm
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.config.UrlConfig
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.issues.FeedFrag
import com.obmenix.base.issues.FeedViewModel
import com.obmenix.base.issues.IssuesMapFrag
import com.obmenix.base.issues.filter.FilterIssuesActivity
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.objects.Issue
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.service.AppBuild
import com.obmenix.base.util.Either
import com.obmenix.base.util.PrefsUtil
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.R
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareSuccess
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule
import com.obmenix.ma.android.data.activity.ShareIntentService
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.report.ActivityResult
import com.obmenix.ma.android.social.ShareBottomSheetDialog
import com.squareup.otto.Bus

import javax.inject.Inject
import javax.inject.Named

/**
 * Implements ShareBottomSheetDialog.ActionsListener, so the share sheet opened by
 * displayShareSheet calls back into onFacebookShare on this fragment.
 */
class IssuesFragment : BaseFrag(), HasAnalyticsName, ShareBottomSheetDialog.ActionsListener {

    /**
     * Chooses which of the two filter menu items is visible. It is seeded from the repository in
     * onViewCreated and overwritten by each successful filter result.
     */
    private var isDefaultFilterState = true
    private lateinit var feedViewModel: FeedViewModel
    private lateinit var facebookCallbackManager: CallbackManager
    /**
     * Set by the cast in onAttach and dereferenced with !! throughout, so it must be non-null
     * whenever the view exists.
     */
    private var issuesOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    /**
     * Pending result held between onActivityResult and the following onResume. It is nulled after
     * handling, so each result is processed once.
     */
    private var activityResult: ActivityResult? = null

    @Inject
    lateinit var shareIntentService: ShareIntentService

    @Inject
    lateinit var appBuild: AppBuild

    @Inject
    lateinit var authManager: AuthManagerHelper

    @Inject
    lateinit var optionsProvider: OptionsProvider

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var searchFilterRepository: SearchFilterRepository

    @Inject
    lateinit var crmNavigator: CrmNavigator

    /**
     * Preference store that holds the "Pref:onboarding_issues" flag read by showOnboarding and
     * cleared by the onboarding button.
     */
    @field:[Inject Named("application_preference")]
    lateinit var applicationPreference: SharedPreferences

    @Inject
    lateinit var placeProvider: PlaceProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnFragmentInteractionListener; otherwise this cast
        // throws ClassCastException.
        issuesOnFragmentInteractionListener = context as OnFragmentInteractionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any @Inject field is read; onViewCreated, onStart and onResume all read
        // injected fields later.
        application().networkComponent.issuesFragmentComponent(IssuesFragModule(this)).inject(this)
        setHasOptionsMenu(true)
        // One manager for the fragment's lifetime, so any share dialog opened later can register
        // against it and receive results from onActivityResult.
        facebookCallbackManager = CallbackManager.Factory.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_issues, container, false)
    }

    override fun onStart() {
        super.onStart()
        bus.register(this)

        // Scoped to this fragment, so repeated onStart calls get the same FeedViewModel instance
        // and its retained LiveData.
        feedViewModel = ViewModelProviders.of(this, viewModelFactory).get(FeedViewModel::class.java)

        // onStart runs every time the fragment returns to the foreground. Clearing first keeps
        // each LiveData down to a single observer instead of stacking one lambda per restart.
        feedViewModel.issueListLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.issueListLiveData.observe(viewLifecycleOwner, Observer { uiState ->
            uiState?.let {
                // The notice panel shows only for a known place whose load has finished with no
                // issues. For example, currentPlaceUnknown=false, isLoading=false and an empty
                // list shows it; the same state with isLoading=true hides it.
                requireView().findViewById<ConstraintLayout>(R.id.notice_panel).makeGoneUnless(!uiState.currentPlaceUnknown && !uiState.isLoading && uiState.issueList.isEmpty())
                requireView().findViewById<TextView>(R.id.empty_state_login).makeGoneUnless(!uiState.isLoggedIn)
                requireView().findViewById<LinearLayout>(R.id.empty_state_sign_up).makeGoneUnless(!uiState.isLoggedIn)
                // place_empty_state and issue_fragment take opposite visibility from
                // currentPlaceUnknown, so exactly one of them is shown.
                requireView().findViewById<View>(R.id.place_empty_state).makeGoneUnless(uiState.currentPlaceUnknown)

                requireView().findViewById<LinearLayout>(R.id.issue_fragment).makeGoneUnless(!uiState.currentPlaceUnknown)
            }
        })

        feedViewModel.busyStateLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.busyStateLiveData.observe(viewLifecycleOwner, Observer { busyState ->
            busyState?.let {
                // The progress bar stays visible while busyState is above zero. A value of 2 shows
                // it, and it hides only when the value drops back to 0.
                requireView().findViewById<ProgressBar>(R.id.progress_bar).makeGoneUnless(busyState > 0)
            }
        })

        feedViewModel.uiEvents.removeObservers(viewLifecycleOwner)
        feedViewModel.uiEvents.observe(viewLifecycleOwner, Observer { action ->
            action?.let {
                handle(action)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.empty_state_city).setOnClickListener { issuesOnFragmentInteractionListener!!.showSearchPlaceActivity() }
        requireView().findViewById<LinearLayout>(R.id.empty_state_report).setOnClickListener { issuesOnFragmentInteractionListener!!.showReportTab() }
        requireView().findViewById<LinearLayout>(R.id.empty_state_sign_up).setOnClickListener { issuesOnFragmentInteractionListener!!.startRegistration() }
        requireView().findViewById<TextView>(R.id.empty_state_login).setOnClickListener { issuesOnFragmentInteractionListener!!.showProfileTab() }
        // Finishes onboarding. Clearing the flag makes showOnboarding return false from then on,
        // the action bar hidden in onResume is restored, a place search is prompted if no place is
        // set, and the tabs skipped in onViewCreated are built here.
        requireView().findViewById<Button>(R.id.onboarding_button).setOnClickListener {
            PrefsUtil.putBoolean("Pref:onboarding_issues", false, applicationPreference)
            requireView().findViewById<View>(R.id.issues_onboarding).apply {
                visibility = View.GONE
            }
            issuesOnFragmentInteractionListener!!.showActionBar()
            val issuesPlace = placeProvider.issuesPlace
            if (issuesPlace.isUnknown()) {
                issuesOnFragmentInteractionListener!!.showSearchPlaceActivity()
            }
            tabSetup()
        }
    }

    /**
     * Maps each UIAction to navigation, a dialog or a snackbar. Because the when is used as a
     * statement, any event type not listed is ignored.
     */
    private fun handle(event: UIAction) {
        when (event) {
            is PromptLogin -> LoginActivity.startActivity(this, REQUEST_LOGIN)
            is ShowCrm -> crmNavigator.linkToCrm(event.url, event.issueId.toString())
            is DisplayShareSheet -> displayShareSheet(event.issue)
            is ShowIssueDetail -> {
                // Both Either branches open the detail screen; left and right each carry the issue
                // payload, in whatever form that side holds.
                when (val either = event.issueEither) {
                    is Either.Error -> IssueDetailActivity.startActivityForResult(this@IssuesFragment, either.left)
                    is Either.Value -> IssueDetailActivity.startActivityForResult(this@IssuesFragment, either.right)
                }
            }
            is IssueCommentClicked -> {
                IssueDetailActivity.startActivityForResultAndShowComment(this@IssuesFragment, event.issue)
            }
            is SetTitle -> issuesOnFragmentInteractionListener?.setTitle(event.name ?: getString(R.string.unknown_address))
            is ErrorDetails -> {
                handleSnackBarMessage(event.message)
            }
            is ShowFacebookShareSuccess -> snackbarUtil.showSnackbar(getString(R.string.ratingDialogPositive),
                Snackbar.LENGTH_SHORT)
            is ShowFacebookShareFailure -> snackbarUtil.showSnackbar(event.message, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Pairs with the register call in onStart, so bus events are delivered only between onStart
     * and onStop.
     */
    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An unnamed place yields the "" default title; updatePlaceViewState later resets the
        // title through the other listener field.
        onFragmentInteractionListener!!.setTitle(placeProvider.issuesPlace.getName(""))
        onFragmentInteractionListener!!.enableUpAction()
        ButterKnife.bind(this, view)
        isDefaultFilterState = searchFilterRepository.searchFilter.checkIfDefault()
        // While onboarding is showing, the tabs are not built here; the onboarding button builds
        // them after it is dismissed.
        if (!showOnboarding()) {
            tabSetup()
        }
        setupViews()
    }

    /**
     * Onboarding shows only when the stored flag is still true (a missing value counts as true)
     * and optionsProvider also allows it. Once the flag is false, this returns false regardless of
     * optionsProvider.
     */
    private fun showOnboarding(): Boolean {
        return if (PrefsUtil.getBoolean("Pref:onboarding_issues", true, applicationPreference)) {
            optionsProvider.showOnboarding()
        } else {
            false
        }
    }

    private fun displayShareSheet(issue: Issue) {
        // Needs the host activity to be an ObmenixActivity, and passes this fragment as the
        // listener that receives onFacebookShare. The FEED reason is given to the event tracker.
        val dialog = ShareBottomSheetDialog(
                activity as ObmenixActivity,
                issue,
                shareIntentService,
                this,
                eventTracker,
                EventTracker.ShareIssuePromptReason.FEED
        )
        dialog.initView()
        dialog.show()
    }

    /**
     * message.length.ordinal indexes the array below, so a length declared second maps to
     * LENGTH_LONG.
     */
    private fun handleSnackBarMessage(message: Message) {
        // Message lengths in declaration order: short, long, indefinite
        val snackbarLength = arrayOf(
                Snackbar.LENGTH_SHORT,
                Snackbar.LENGTH_LONG,
                Snackbar.LENGTH_INDEFINITE
        )[message.length.ordinal]

        val snackbar = snackbarUtil.createSnackbar(message.toString(resources), snackbarLength)
        // A message carrying an action label overrides the chosen length with LENGTH_INDEFINITE,
        // so it stays until it is tapped or dismissed. A tap dispatches message.action through the
        // view model, and a null action does nothing.
        message.actionId?.let {
            snackbar.duration = Snackbar.LENGTH_INDEFINITE
            snackbar.setAction(it, object : View.OnClickListener {
                override fun onClick(view: View) {
                    message.action?.let(feedViewModel::dispatch)
                }
            })
        }
        snackbar.show()
    }

    /**
     * Shares a link built from UrlConfig for this build and issue id, with the description as the
     * quote and a fixed hashtag. Outcomes are dispatched as view model actions, come back through
     * uiEvents to handle, and appear as snackbars.
     */
    override fun onFacebookShare(issue: Issue) {
        val shareDialog = ShareDialog(this)
        val content = ShareLinkContent.Builder()
                .setQuote(issue.description)
                .setShareHashtag(buildHashtag())
                .setContentUrl(Uri.parse(UrlConfig.getIssueShareUrl(appBuild, issue.id)))
                .build()

        val callback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                feedViewModel.dispatch(ShowFacebookShareSuccess)
            }

            // A cancelled share dispatches nothing, so no snackbar appears.
            override fun onCancel() {}

            override fun onError(error: FacebookException?) {
                // A null error dispatches nothing; a null exception message falls back to an empty
                // failure message.
                error?.let {
                    feedViewModel.dispatch(ShowFacebookShareFailure(it.message ?: ""))
                }
            }
        }
        // facebookCallbackManager lives as long as the fragment, so the result that comes back
        // through onActivityResult reaches this callback.
        shareDialog.registerCallback(facebookCallbackManager, callback)
        shareDialog.show(content)
    }

    private fun buildHashtag(): ShareHashtag {
        return ShareHashtag.Builder()
                .setHashtag("#ObmeNix")
                .build()
    }

    /**
     * Results stored by onActivityResult are replayed here, once the view and the view model are
     * available, before onboarding and place state are reapplied.
     */
    override fun onResume() {
        super.onResume()
        activityResult?.let {
            handleActivityResult(it.requestCode, it.resultCode, it.data)
            activityResult = null
        }
        if (showOnboarding()) {
            // Hides the action bar while onboarding covers the screen; onPause and the onboarding
            // button show it again.
            issuesOnFragmentInteractionListener!!.hideActionBar()
        }
        issuesOnFragmentInteractionListener!!.setDefaultStyle()
        updatePlaceViewState()
    }

    /**
     * Applies the same place or issue-list toggle that the LiveData observer uses, so the layout
     * matches the current place even before a new UI state arrives. A known place also refreshes
     * the title.
     */
    private fun updatePlaceViewState() {
        val issuesPlace = placeProvider.issuesPlace
        if (issuesPlace.isUnknown()) {
            val placeEmptyState = requireView().findViewById<View>(R.id.place_empty_state)
            placeEmptyState.visibility = View.VISIBLE
            val issueList = requireView().findViewById<View>(R.id.issue_fragment)
            issueList.visibility = View.GONE
        } else {
            issuesOnFragmentInteractionListener!!.setTitle(issuesPlace.getName(""))
            val issueList = requireView().findViewById<View>(R.id.issue_fragment)
            issueList.visibility = View.VISIBLE
            val placeEmptyState = requireView().findViewById<View>(R.id.place_empty_state)
            placeEmptyState.visibility = View.GONE
        }
    }

    /**
     * One-time view setup from onViewCreated. The login and sign-up visibility set from
     * authManager here is later overwritten by uiState.isLoggedIn in the observer.
     */
    private fun setupViews() {
        if (showOnboarding()) {

            requireView().findViewById<View>(R.id.issues_onboarding).apply {
                visibility = View.VISIBLE
            }
        }
        requireView().findViewById<TextView>(R.id.empty_state_city_text).setText(R.string.issue_call_to_action)
        requireView().findViewById<LinearLayout>(R.id.background_container).apply {
            background = ContextCompat.getDrawable(requireContext(), R.drawable.emptyissuesbackground)
        }


        if (authManager.isAuthenticated()) {
            requireView().findViewById<TextView>(R.id.empty_state_login).apply {
                visibility = View.GONE
            }
            requireView().findViewById<LinearLayout>(R.id.empty_state_sign_up).apply {
                visibility = View.GONE
            }
        } else {
            requireView().findViewById<TextView>(R.id.empty_state_login).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<LinearLayout>(R.id.empty_state_sign_up).apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Links the tab layout to the pager, assigns an adapter with two pages, then replaces each
     * tab's content with the adapter's icon-and-title view.
     */
    private fun tabSetup() {
        val pagerAdapter = IssuesPagerAdapter(requireContext(), childFragmentManager)
        requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.view_pager))
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter
        for (i in 0 until requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount) {
            val tab = requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)
            // getTabAt returns null for an index outside 0 until tabCount, which the loop range
            // prevents.
            tab!!.customView = pagerAdapter.getTabView(i)
        }
    }

    /**
     * Both filter items are inflated every time; onPrepareOptionsMenu then shows exactly one of
     * them.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter_inactive, menu)
        inflater.inflate(R.menu.menu_filter_active, menu)
    }


    /**
     * Restores the action bar that onResume may have hidden for onboarding.
     */
    override fun onPause() {
        super.onPause()
        issuesOnFragmentInteractionListener!!.showActionBar()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val inactiveItem = menu.findItem(R.id.menu_filter_inactive)
        val activeItem = menu.findItem(R.id.menu_filter_active)
        // If isDefaultFilterState is true, only the inactive icon shows; after a non-default
        // filter is applied, it is false and only the active icon shows.
        inactiveItem?.isVisible = isDefaultFilterState

        activeItem?.isVisible = !isDefaultFilterState
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both icons open the same filter screen, and its result returns under REQUEST_FILTER.
            R.id.menu_filter_active, R.id.menu_filter_inactive ->
                // Filter Items
                startActivityForResult(FilterIssuesActivity.startIntent(requireContext()), REQUEST_FILTER)
        }

        // Always defers to super, so the return value is whatever the base implementation reports,
        // even for the filter items.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Stored rather than handled immediately, so the filter and detail handling run in
        // onResume. The Facebook manager is fed right away so the share callback fires.
        activityResult = ActivityResult(requestCode, resultCode, data)
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only RESULT_OK results are acted on. A filter result requires non-null data (it is
     * dereferenced with !!), updates the icon state and refreshes the issues, while an issue
     * detail result only notifies the view model.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FILTER) {
            if (resultCode == Activity.RESULT_OK) {
                // "filterState" is true when a non-default filter is active; a missing extra reads
                // as the default filter, so the inactive icon is shown.
                isDefaultFilterState = !data!!.getBooleanExtra("filterState", false)
                // Forces onPrepareOptionsMenu to run again, so the icon matching the new
                // isDefaultFilterState is shown.
                requireActivity().invalidateOptionsMenu()
                feedViewModel.dispatch(RefreshIssues)
            }
        } else if (requestCode == REQUEST_ISSUE) {
            if (resultCode == Activity.RESULT_OK) {
                feedViewModel.dispatch(IssueDetailReturned)
            }
        }
    }

    /**
     * Navigation callbacks the host activity must provide, used by the empty-state click listeners
     * and the onboarding button.
     */
    interface OnFragmentInteractionListener : BaseFrag.OnObmeNixListener {
        fun showSearchPlaceActivity()
        fun showReportTab()
        fun showProfileTab()
        override fun enableUpAction()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page currently shown reaches the
     * resumed state; the other page stays started.
     */
    class IssuesPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Indexed by tab position in getTabView, so this array and tabTitles need at least COUNT
         * entries; a shorter resource array throws ArrayIndexOutOfBoundsException.
         */
        private val iconResId = intArrayOf(R.drawable.ic_place, R.drawable.ic_nearby_list)
        private val tabTitles: Array<String> = context.resources.getStringArray(R.array.issues_tabs)

        override fun getItem(position: Int): Fragment {
            when (position) {
                // Position 0 is the map and position 1 is the feed; any other position also yields
                // a feed page.
                0 -> return IssuesMapFrag.newInstance()
                1 -> return FeedFrag.newInstance()
            }
            return FeedFrag.newInstance()

        }

        override fun getCount(): Int = COUNT

        fun getTabView(position: Int): View {
            // Inflated with no parent, so the tab layout itself positions the view once it is set
            // as a tab's customView.
            val tab = LayoutInflater.from(context).inflate(R.layout.issues_tab_item, null)
            tab.findViewById<ImageView>(R.id.tab_icon).setImageResource(iconResId[position])
            tab.findViewById<TextView>(R.id.tab_title).text = tabTitles[position]
            return tab
        }

        companion object {
            /**
             * Defines the number of pages, and therefore the number of tabs and custom tab views
             * created in tabSetup.
             */
            private const val COUNT = 2
        }
    }

    override fun getCanonicalStringName(): String {
        return ""
    }

    companion object {
        /**
         * handleActivityResult compares against REQUEST_FILTER and REQUEST_ISSUE, and
         * REQUEST_LOGIN goes to LoginActivity, so the three codes must stay distinct from one
         * another.
         */
        private const val REQUEST_FILTER = 1000
        private const val REQUEST_ISSUE = 1811
        private const val REQUEST_LOGIN = 1805
        fun newInstance(): IssuesFragment {
            return IssuesFragment()
        }
    }
}
