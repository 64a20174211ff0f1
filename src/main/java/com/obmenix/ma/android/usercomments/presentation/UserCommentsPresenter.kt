/*
 * Fetches numbered pages from UserCommentsInteractor, appends each page to the list it keeps, and
 * pushes the whole list to the attached View. page holds the last page loaded. hasMore stops
 * paging once a page comes back empty. loading lets only one request run at a time. loadFirstPage
 * resets all of this state, so the fragment calls attach and then loadFirstPage on every start.
 */
package com.obmenix.ma.android.usercomments.presentation

import com.obmenix.base.objects.CommentV2
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the user's comments page by page for the view it is attached to; a page with no
 * comments ends the list.
 */
class UserCommentsPresenter(private val userCommentsInteractor: UserCommentsInteractor) {

    interface View {
        fun showComments(comments: List<CommentV2>)

        fun showEmpty()

        fun showError()

        fun showBusy(busy: Boolean)
    }

    private val disposables = CompositeDisposable()
    private var view: View? = null
    private var comments: List<CommentV2> = emptyList()
    private var page = 0
    private var hasMore = true
    private var loading = false

    fun attach(view: View) {
        this.view = view
    }

    fun detach() {
        // Clearing the disposables disposes pending requests, so their callbacks never run.
        // loading can stay true until the next loadFirstPage resets it.
        disposables.clear()
        view = null
    }

    fun loadFirstPage() {
        disposables.clear()
        comments = emptyList()
        page = 0
        hasMore = true
        loading = false
        loadNextPage()
    }

    fun loadNextPage() {
        // When the user is signed out, no request is made and the view gets no callback.
        if (loading || !hasMore || !userCommentsInteractor.isAuthenticated()) {
            return
        }
        // page advances only on success. With page 2 loaded, a failed request for page 3 leaves
        // page at 2, so the next scroll asks for 3 again.
        val next = page + 1
        loading = true
        view?.showBusy(true)
        disposables.add(userCommentsInteractor.userComments(next)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loading = false
                view?.showBusy(false)
                page = next
                comments = comments + response.comments
                // Example: pages 1 and 2 return 20 comments each and page 3 returns none. The list
                // stays at 40, hasMore becomes false, and showComments still receives all 40.
                hasMore = response.comments.isNotEmpty()
                // showEmpty is called only when no page so far has returned any comment.
                if (comments.isEmpty()) view?.showEmpty() else view?.showComments(comments)
            }, {
                loading = false
                view?.showBusy(false)
                view?.showError()
            }))
    }
}
