/*
 * Pages through the user's issues with UserIssuesInteractor, appends each page to the list it
 * keeps, and sends the full list to the attached View. The interactor arrives through an injected
 * setter rather than the constructor. The last loaded page and the loading and hasMore flags live
 * here, and loadFirstPage resets them. Paging stops when a page is empty or when its pagination
 * reports no next page.
 */
package com.obmenix.ma.android.userissues.presentation

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Loads the user's reports page by page for the view it is attached to.
 */
class UserIssuesPresenter @Inject constructor() {

    interface View {
        fun showIssues(issues: List<Issue>)

        fun showEmpty()

        fun showError()

        fun showBusy(busy: Boolean)
    }

    /**
     * loadNextPage reads this, so setUserIssuesInteractor must run on an instance before any load.
     */
    private lateinit var userIssuesInteractor: UserIssuesInteractor
    private val disposables = CompositeDisposable()
    private var view: View? = null
    private var issues: List<Issue> = emptyList()
    private var page = 0
    private var hasMore = true
    private var loading = false

    @Inject
    fun setUserIssuesInteractor(userIssuesInteractor: UserIssuesInteractor) {
        this.userIssuesInteractor = userIssuesInteractor
    }

    fun attach(view: View) {
        this.view = view
    }

    fun detach() {
        // Disposing pending requests means their callbacks never run. loading stays as it was
        // until loadFirstPage resets it.
        disposables.clear()
        view = null
    }

    fun loadFirstPage() {
        disposables.clear()
        issues = emptyList()
        page = 0
        hasMore = true
        loading = false
        loadNextPage()
    }

    fun loadNextPage() {
        // A signed-out user triggers no request and no view callback.
        if (loading || !hasMore || !userIssuesInteractor.isAuthenticated()) {
            return
        }
        // page only advances on success, so a failed page is asked for again on the next scroll.
        val next = page + 1
        loading = true
        view?.showBusy(true)
        disposables.add(userIssuesInteractor.userIssues(next)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loading = false
                view?.showBusy(false)
                page = next
                issues = issues + response.issues
                // A missing pagination counts as more to come. Example: 10 issues whose nextPage
                // is null give false, 10 issues with no pagination give true, and 0 issues give
                // false either way.
                hasMore = response.issues.isNotEmpty() && (response.pagination?.let { it.nextPage != null } ?: true)
                // showEmpty is called only when no loaded page has held any issue.
                if (issues.isEmpty()) view?.showEmpty() else view?.showIssues(issues)
            }, {
                loading = false
                view?.showBusy(false)
                view?.showError()
            }))
    }
}
