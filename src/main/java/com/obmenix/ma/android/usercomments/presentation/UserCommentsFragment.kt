/*
 * Shows the signed-in user's comments in a RecyclerView, and UserCommentsPresenter drives it
 * through the View callbacks. It injects itself in onAttach, attaches to the presenter and reloads
 * from page one in every onStart, and detaches in onStop, so each return to the screen rebuilds
 * the list. Scrolling near the end asks the presenter for the next page through
 * EndlessScrollListener. The listener's isLoading flag is cleared whenever a page or an error
 * arrives. The adapter diffs each full list it receives, so only rows that changed are rebound.
 */
package com.obmenix.ma.android.usercomments.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obmenix.base.adapters.EndlessScrollListener
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.R
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule

import org.threeten.bp.format.FormatStyle

import retrofit2.Retrofit

import javax.inject.Inject

/**
 * The profile's "my comments" page: the signed-in user's comments, loaded page by page.
 */
class UserCommentsFragment : BaseFrag(), UserCommentsPresenter.View {

    @Inject
    lateinit var scfServiceV2: SCFServiceV2

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var userCommentsPresenter: UserCommentsPresenter

    private val adapter = CommentsAdapter()

    /**
     * This is created with the fragment, before injection. The callback reads
     * userCommentsPresenter only when a scroll fires, and onAttach has set it by then.
     */
    private val scrollListener = EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
        override fun onLoadMore() {
            userCommentsPresenter.loadNextPage()
        }
    })

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every injected field, including those declared
        // by BaseFrag, is filled before the base onAttach runs.
        application().networkComponent.plus(UserCommentsFragmentModule()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootFrag = inflater.inflate(R.layout.frag_user_comments, container, false) as ViewGroup
        return rootFrag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.user_comments_recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@UserCommentsFragment.adapter
            addOnScrollListener(scrollListener)
        }
    }

    override fun onStart() {
        super.onStart()
        userCommentsPresenter.attach(this)
        // Every start discards the previous list and any pending request, then fetches page 1
        // again.
        userCommentsPresenter.loadFirstPage()
    }

    override fun onStop() {
        // Detaching before super.onStop disposes in-flight requests, so no result reaches a
        // stopped view.
        userCommentsPresenter.detach()
        super.onStop()
    }

    override fun showComments(comments: List<CommentV2>) {
        // Clearing isLoading lets the scroll listener ask for another page.
        scrollListener.isLoading = false
        // This passes false here and true in showEmpty, so the empty-state text toggles between
        // the two states.
        requireView().findViewById<TextView>(R.id.user_comments_empty).makeGoneUnless(false)
        adapter.submitList(comments)
    }

    override fun showEmpty() {
        // Submitting an empty list clears any rows still shown from before a reload.
        adapter.submitList(emptyList())
        requireView().findViewById<TextView>(R.id.user_comments_empty).makeGoneUnless(true)
    }

    override fun showError() {
        scrollListener.isLoading = false
        // The adapter keeps the rows it already had, and only the fragment state changes.
        setFragState(FragState.ERROR)
    }

    override fun showBusy(busy: Boolean) {
        // The presenter calls showBusy(false) just before showError, so the ERROR state set
        // afterwards replaces ACTIVE.
        setFragState(if (busy) FragState.BUSY else FragState.ACTIVE)
    }

    override fun getCanonicalStringName() = "UserComments"

    private class CommentsAdapter : ListAdapter<CommentV2, CommentViewHolder>(DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_user_comment, parent, false))

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            val comment = getItem(position)
            // Uses comment.comment when it is non-null, and falls back to body otherwise.
            holder.body.text = comment.comment ?: comment.body
            // The creation time is formatted in FormatStyle.SHORT, the most compact style.
            holder.date.text = comment.localCreatedAt().dateTime(FormatStyle.SHORT)
        }
    }

    private class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val body: TextView = itemView.findViewById(R.id.user_comment_body)
        val date: TextView = itemView.findViewById(R.id.user_comment_date)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CommentV2>() {
            // Rows match by id, so a comment whose other fields changed keeps its row. It is
            // rebound when CommentV2's equals reports a difference.
            override fun areItemsTheSame(oldItem: CommentV2, newItem: CommentV2) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CommentV2, newItem: CommentV2) = oldItem == newItem
        }

        @JvmStatic
        fun newInstance() = UserCommentsFragment()
    }
}
