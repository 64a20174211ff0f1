/*
 * Shows the signed-in user's reports, and UserIssuesPresenter drives it through its View
 * callbacks. It injects itself in onAttach and builds the adapter in onViewCreated, because the
 * adapter needs the injected StatusMap and StatusColor. It attaches and reloads from page one in
 * onStart, and detaches in onStop. EndlessScrollListener asks for more pages as the list scrolls,
 * and its isLoading flag is reset whenever issues or an error arrive. Tapping a row opens
 * IssueDetailActivity for that issue.
 */
package com.obmenix.ma.android.userissues.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obmenix.base.adapters.EndlessScrollListener
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.R
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity

import javax.inject.Inject

/**
 * The profile's "my reports" page: the signed-in user's issues, loaded page by page.
 */
class UserIssuesFrag : BaseFrag(), UserIssuesPresenter.View {

    @Inject
    lateinit var presenter: UserIssuesPresenter

    @Inject
    lateinit var statusMap: StatusMap

    @Inject
    lateinit var statusColor: StatusColor

    /**
     * Set in onViewCreated. Presenter callbacks arrive only after onStart attaches the view, and
     * it is set by then.
     */
    private lateinit var adapter: UserIssuesAdapter

    private val scrollListener = EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
        override fun onLoadMore() {
            presenter.loadNextPage()
        }
    })

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready before the base
        // onAttach runs.
        application().networkComponent.plus(UserIssuesFragmentModule()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootFrag = inflater.inflate(R.layout.frag_user_issues, container, false) as ViewGroup
        return rootFrag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UserIssuesAdapter(statusMap, statusColor) { issue ->
            IssueDetailActivity.startActivity(requireContext(), issue)
        }
        view.findViewById<RecyclerView>(R.id.user_issues_recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@UserIssuesFrag.adapter
            addOnScrollListener(scrollListener)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // Each start drops the old list and requests page 1 again.
        presenter.loadFirstPage()
    }

    override fun onStop() {
        // Detaching first disposes pending requests, so no result reaches the stopped view.
        presenter.detach()
        super.onStop()
    }

    override fun showIssues(issues: List<Issue>) {
        // Clearing isLoading lets scrolling trigger the next page request.
        scrollListener.isLoading = false
        // This passes false here and true in showEmpty, so the empty-state text shows only when
        // there are no issues.
        requireView().findViewById<TextView>(R.id.user_issues_empty).makeGoneUnless(false)
        adapter.submitList(issues)
    }

    override fun showEmpty() {
        adapter.submitList(emptyList())
        requireView().findViewById<TextView>(R.id.user_issues_empty).makeGoneUnless(true)
    }

    override fun showError() {
        scrollListener.isLoading = false
        // Rows already shown stay in the adapter, and only the fragment state switches to ERROR.
        setFragState(FragState.ERROR)
    }

    override fun showBusy(busy: Boolean) {
        // showBusy(false) comes just before showError, so ERROR ends up replacing ACTIVE.
        setFragState(if (busy) FragState.BUSY else FragState.ACTIVE)
    }

    override fun getCanonicalStringName() = "UserIssues"

    companion object {
        @JvmStatic
        fun newInstance() = UserIssuesFrag()
    }
}
