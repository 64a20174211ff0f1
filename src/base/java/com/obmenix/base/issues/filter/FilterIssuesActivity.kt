/*
 * Lets the user pick issue status filters, a sort order and a search keyword, and returns whether
 * a non-default filter was chosen. Each click or debounced keyword edit is dispatched as an action
 * to FilterIssuesViewModel. The activity never changes its own state: it renders each FilterState
 * the view model publishes and reacts to its UI events. On SetActivityResultAndFinish it returns
 * the last rendered state as a boolean extra and closes.
 */
package com.obmenix.base.issues.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.widget.RxTextView
import com.obmenix.base.R
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.databinding.ActivityFilterIssuesBinding
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.ma.android.actions.UIAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FilterIssuesActivity : BaseActivity(), HasAnalyticsName {

    companion object {
        const val FILTER_ISSUES_REQUEST = 1000

        fun startIntent(context: Context) : Intent {
            return Intent(context, FilterIssuesActivity::class.java)
        }
    }

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Last rendered state. render compares against it to skip redundant widget updates, and handle
     * reads it to build the result.
     */
    private var previousState: FilterMachine.FilterState = FilterMachine.FilterState()
    /**
     * Created in onStart and disposed in onStop, so at most one text subscription is live while
     * the activity is visible.
     */
    private var queryObserver: Disposable? = null

    private lateinit var binding : ActivityFilterIssuesBinding
    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        (applicationContext as FilterIssuesActivityProviderComponent).provideFilterIssuesActivityComponent(this).inject(this)

        super.onCreate(savedInstanceState)

        // The screen name comes from getCanonicalStringName, so this records "IssueFilterView".
        eventTracker.trackScreenViewed(canonicalStringName)

        // Zero animation ids suppress the enter transition; onPause does the same for the exit.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_filter_issues)
        binding = ActivityFilterIssuesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come after binding is assigned, since it reads binding.toolbar.
        setupToolBar()
    }

    override fun onStart() {
        super.onStart()

        // Observers and listeners are attached on every start, replacing those of an earlier
        // start; the debounce subscription is disposed in onStop and recreated here.
        filterIssuesViewModel = ViewModelProviders.of(this, viewModelFactory)[FilterIssuesViewModel::class.java]
        // LiveData hands the latest value to a newly attached active observer, so render runs
        // again after each restart.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(this)
        filterIssuesViewModel.uiEvents.removeObservers(this)
        filterIssuesViewModel.filterIssuesLiveData.observe(this, Observer<FilterMachine.FilterState> {
            it?.let { render(it) }
        })

        filterIssuesViewModel.uiEvents.observe(this, Observer<UIAction> {
            it?.let { handle(it) }
        })

        binding.clearButton.setOnClickListener {
            filterIssuesViewModel.dispatch(ClearFilterButtonClicked)
            // Marks the result as cancelled without finishing; a later SetActivityResultAndFinish
            // replaces it with RESULT_OK.
            setResult(Activity.RESULT_CANCELED)
        }

        binding.searchButton.setOnClickListener {
            filterIssuesViewModel.dispatch(SearchButtonClicked)
        }

        // debounce runs on a background scheduler, so observeOn returns to the main thread before
        // dispatching. Typing "abc" quickly sends one KeywordTextUpdate("abc") about a second
        // after the last keystroke.
        queryObserver = RxTextView.textChanges(binding.filterSearch).debounce(1000L, TimeUnit.MILLISECONDS)
                                            .map { charSequence -> charSequence.toString() }
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe { textUpdated ->
                                                filterIssuesViewModel.dispatch(KeywordTextUpdate(textUpdated))
                                            }

        // Clicks only dispatch actions; render then sets isChecked from the state, overriding the
        // widget's own toggle.
        binding.filterOpened.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterOpenButtonClicked)
        }

        binding.filterAcknowledged.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterAckButtonClicked)
        }

        binding.filterClosed.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterClosedButtonClicked)
        }

        binding.filterArchived.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterArchivedButtonClicked)
        }

        binding.filterClosest.setOnClickListener {
            filterIssuesViewModel.dispatch(SortFilterButtonClicked("distance"))
        }
        binding.filterVotes.setOnClickListener {
            filterIssuesViewModel.dispatch(SortFilterButtonClicked("rating"))
        }
        binding.filterNewest.setOnClickListener {
            filterIssuesViewModel.dispatch(SortFilterButtonClicked("created_at"))
        }
    }

    override fun onStop() {
        super.onStop()
        queryObserver?.dispose()
    }

    private fun render(state: FilterMachine.FilterState) {
        // Skipping unchanged states avoids rewriting the search field, which would move the cursor
        // and emit another text change.
        if (state != previousState) {
            renderFilterButtons(binding = binding, filterState = state)
        }

        // Updated on every state, including unchanged ones, so clear is enabled only while a
        // non-default filter is active.
        binding.clearButton.isEnabled = !state.isDefaultFilter

        previousState = state
    }

    private fun renderFilterButtons(binding: ActivityFilterIssuesBinding, filterState: FilterMachine.FilterState) {
        binding.filterOpened.isChecked = filterState.isOpenFilter
        binding.filterAcknowledged.isChecked = filterState.isAckFilter
        binding.filterClosed.isChecked = filterState.isCloseFilter
        binding.filterArchived.isChecked = filterState.isArchivedFilter

        binding.filterClosest.isChecked = filterState.isClosestFilter
        binding.filterNewest.isChecked = filterState.isNewestFilter
        binding.filterVotes.isChecked = filterState.isVotesFilter

        binding.filterSearch.setText(filterState.keywords)
        // Places the cursor after the keywords; for "pothole" it moves to position 7.
        binding.filterSearch.setSelection(filterState.keywords.length)
    }

    private fun handle(event: UIAction) {
        // Only SetActivityResultAndFinish is acted on; any other UIAction is ignored.
        when (event){
            is SetActivityResultAndFinish -> {
                // Return whether a non-default filter is active
                val result = Intent()
                // The extra is true only for a non-default filter; a default state yields false.
                result.putExtra("filterState", previousState.isDefaultFilter == false)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }


    private fun setupToolBar() {

         setSupportActionBar(binding.toolbar)

         supportActionBar?.also {
             // The title is blanked, and the Up arrow is enabled, which onOptionsItemSelected
             // handles.
             it.title = ""
             it.setDisplayHomeAsUpEnabled(true)
         }
     }
     override fun onOptionsItemSelected(item: MenuItem): Boolean {
         return when (item.itemId) {
            android.R.id.home -> {
                 // Respond to the action bar's Up/Home button
                 onBackPressed()
                 true
             }
             else -> super.onOptionsItemSelected(item)
         }
     }

    override fun onPause() {
        super.onPause()

        // don't want transition animations
        overridePendingTransition(0, 0);
    }

    override fun getCanonicalStringName(): String =
        "IssueFilterView"


}
