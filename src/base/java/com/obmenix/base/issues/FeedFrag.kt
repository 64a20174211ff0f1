/*
 * Shows a scrolling list of issues kept in a FeedViewModel shared with the parent fragment, and
 * sends user gestures back to it as actions. onCreate injects dependencies. onStart fetches the
 * view model and observes its list and busy-state LiveData, and renderList pushes each finished
 * state into the adapter. Pull-to-refresh dispatches RefreshIssues and onLoadMore dispatches
 * ShowMoreIssues. The swipe listener is set in onStart and cleared in onStop, so it only acts
 * while the fragment is started.
 */
package com.obmenix.base.issues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.obmenix.base.R
import com.obmenix.base.actions.feed.RefreshIssues
import com.obmenix.base.actions.feed.ShowMoreIssues
import com.obmenix.base.adapters.EndlessScrollListener
import com.obmenix.base.issues.dagger.IssuesFragmentProviderComponent
import com.obmenix.base.objects.PageParams
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.StringRefResolver
import com.obmenix.base.views.DividerItemDecoration

import javax.inject.Inject

import kotlinx.android.synthetic.main.frag_feed.view.*

/**
 * Hosts the list of current issues.
 * This frag will insert issues into the Feed List.
 */

class FeedFrag : Fragment(), EndlessScrollListener.OnLoadMoreListener {

    companion object {
        @JvmStatic
        fun newInstance(): FeedFrag {
            val args = Bundle()
            args.putParcelable("page_params", PageParams())
            return FeedFrag().apply {
                arguments = args
            }
        }
    }

    // These are filled by inject() in onCreate; reading one earlier throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var resolver: StringRefResolver
    @Inject
    lateinit var statusColor: StatusColor
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Set in onStart from the parent fragment's ViewModelStore, so every child asking the same way
    // gets this same instance.
    private lateinit var feedViewModel: FeedViewModel
    @Inject
    lateinit var snackbarUtil: SnackbarUtil


    // Built lazily on first render, which is after onStart, so feedViewModel is set; touching it
    // earlier throws on the uninitialized feedViewModel.
    private val feedAdapter: FeedAdapter by lazy {
        FeedAdapter(this, statusColor, feedViewModel, resolver)
    }

    // The application context must implement IssuesFragmentProviderComponent or the cast throws,
    // and activity!! throws if the fragment is not attached.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity!!.applicationContext as IssuesFragmentProviderComponent)
            .provideFeedFragComponent(activity!!)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.frag_feed, container, false)
    }

    override fun onStart() {
        super.onStart()
        // parentFragment!! requires this fragment to be nested; as a top-level fragment it throws
        // NullPointerException.
        feedViewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(FeedViewModel::class.java)

        // onStart runs on every return to the foreground while viewLifecycleOwner stays the same,
        // so without clearing, each stop and start would add another observer and renderList would
        // run again for every update.
        feedViewModel.issueListLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.issueListLiveData.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                renderList(it)
            }
        })

        // Stop the pull-to-refresh spinner once the view model is no longer busy
        feedViewModel.busyStateLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.busyStateLiveData.observe(viewLifecycleOwner, Observer { busyState ->
            busyState?.let {
                // Only 0 turns the spinner off; every other value is ignored.
                when (it) {
                    0 -> requireView().my_list_swipe_refresh.isRefreshing = false
                    else -> {
                    }
                }
            }
        })

        requireView().my_list_swipe_refresh.setOnRefreshListener {
            // The swipe starts the spinner; only a later busy state of 0 stops it.
            feedViewModel.dispatch(RefreshIssues)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared so a swipe while stopped dispatches nothing; onStart sets it again.
        requireView().my_list_swipe_refresh.setOnRefreshListener(null)
    }

    private fun renderList(state: IssueListMachine.IssueListState) {
        // Loading states are dropped, so the list keeps showing the previous issues until loading
        // ends.
        if (!state.isLoading) {
            // The RecyclerView's layout, divider and adapter are wired once for each view, so a
            // view made again after the back stack gets them too.
            val feedList = requireView().feed_list
            if (feedList.adapter !== feedAdapter) {
                feedList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The adapter check also keeps a second divider decoration off the same view,
                // which would otherwise double the spacing.
                feedList.addItemDecoration(DividerItemDecoration(context, R.drawable.list_space_divider, false, false))
                feedList.adapter = feedAdapter
            }
            feedAdapter.submitList(state.issueList)
            feedAdapter.setLoaded()
        }

    }

    // EndlessScrollListener calls this; the paging itself is left to the view model that receives
    // ShowMoreIssues.
    override fun onLoadMore() {
        feedViewModel.dispatch(ShowMoreIssues)
    }
}
