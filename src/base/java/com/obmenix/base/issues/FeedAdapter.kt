/*
 * Shows a paged list of issues as cards in a RecyclerView and turns taps on a card into actions
 * sent to FeedViewModel. Each bind fills a recycled row's text, status colour, vote, comment, CRM
 * and share controls and image from one Issue. The adapter adds an EndlessScrollListener to the
 * RecyclerView when it is attached; the caller must call setLoaded after each page arrives so that
 * listener's isLoading flag is cleared. List diffing is delegated to Issue.DIFF_CALLBACK via
 * ListAdapter.
 */
package com.obmenix.base.issues

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obmenix.base.R
import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.actions.feed.IssueCardClicked
import com.obmenix.base.actions.feed.IssueCommentClicked
import com.obmenix.base.actions.feed.ShowCrm
import com.obmenix.base.actions.feed.VoteOrRevoke
import com.obmenix.base.adapters.EndlessScrollListener
import com.obmenix.base.config.Defaults
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.StringRef
import com.squareup.picasso.Picasso

import org.threeten.bp.format.FormatStyle

/**
 * The constructor dependencies are shared by every row: statusColor maps a status string to a
 * tint, resolver turns the issue's primary id reference into display text, and feedViewModel
 * receives every click action.
 */
class FeedAdapter(private val onLoadMoreListener: EndlessScrollListener.OnLoadMoreListener,
                  private val statusColor: StatusColor,
                  private val feedViewModel: FeedViewModel,
                  private val resolver: StringRef.Resolver)
    : ListAdapter<Issue, FeedAdapter.IssueViewHolder>(Issue.DIFF_CALLBACK) {
    /**
     * Only assigned in onAttachedToRecyclerView, so calling setLoaded before the adapter is
     * attached throws UninitializedPropertyAccessException.
     */
    private lateinit var endlessScrollListener: EndlessScrollListener

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.row_issuelist, parent, false)
        return IssueViewHolder(row)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A fresh listener is built on each attach and the field is overwritten, so setLoaded only
        // reaches the listener from the latest attach.
        endlessScrollListener = EndlessScrollListener(onLoadMoreListener)
        recyclerView.addOnScrollListener(endlessScrollListener)
    }

    fun setLoaded() {
        endlessScrollListener.isLoading = false
    }

    inner class IssueViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
        private lateinit var itemObj: Issue

        fun bindTo(item: Issue?) {
            // A null item leaves the recycled row showing whatever it displayed before.
            if (item == null) {
                return
            }

            val itemId = resolver.resolve(item.primaryIssue)
            itemView.findViewById<TextView>(R.id.primary_id).text = itemId

            val titleView = itemView.findViewById<TextView>(R.id.summary)
            titleView.text = item.summary

            val statusText = item.status
            itemView.findViewById<TextView>(R.id.status_indicator_text).text = statusText

            val statusIndicator = itemView.findViewById<ImageView>(R.id.status_indicator)
            statusIndicator.setColorFilter(statusColor.getStatusColor(statusText))

            val desc = itemView.findViewById<TextView>(R.id.description)
            desc.text = item.description
            // The description is clipped to a single line ending in an ellipsis, whatever its
            // length.
            desc.maxLines = 1
            desc.ellipsize = TextUtils.TruncateAt.END

            val dateTxt = item.localCreatedAt().dateTime(FormatStyle.SHORT)
            itemView.findViewById<TextView>(R.id.date_and_time).text = dateTxt

            itemView.findViewById<TextView>(R.id.location).text = item.address

            itemObj = item
            renderVotesButton(itemView.findViewById(R.id.vote_button), item)
            renderCommentsButton(itemView.findViewById(R.id.comments_button), item)
            renderCrmButton(itemView.findViewById(R.id.crm_button), item)
            // The vote toggle is flipped locally before the action is dispatched, so the row shows
            // the new state at once; a disabled button (no vote or revoke URL) swallows the click.
            itemView.findViewById<LinearLayout>(R.id.vote_button_wrapper)
                .setOnClickListener {
                    val button = itemView.findViewById<CheckedTextView>(R.id.vote_button)
                    if (!button.isEnabled) return@setOnClickListener
                    button.isChecked = !button.isChecked
                    feedViewModel.dispatch(VoteOrRevoke(item))
                }
            // Listeners are rebuilt on every bind so they capture the issue now bound, not one
            // from an earlier use of this recycled view.
            itemView.findViewById<ImageView>(R.id.crm_button).setOnClickListener {
                feedViewModel.dispatch(ShowCrm(item.crmIssueUrl, item.id))
            }
            itemView.findViewById<ImageView>(R.id.share_button)
                .setOnClickListener(ShareClickListener(this, item))
            itemView.findViewById<CardView>(R.id.issue_list_row)
                .setOnClickListener(IssueRowClickListener(this, item))
            itemView.findViewById<ImageView>(R.id.comments_button)
                .setOnClickListener(CommentsClickListener(this, item))

            val imageURL = getURLForIssueImage(item)
            // Visibility is reset first because a recycled row may have been hidden by a previous
            // item without an image.
            itemView.findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
            // Hide the icon when there is no usable image URL
            if (imageURL == null || imageURL.contains("no-image")) {
                itemView.findViewById<ImageView>(R.id.icon).visibility = View.GONE
            } else {
                // Picasso shows the no-image resource while loading and on failure, and fits the
                // picture to the view before centre-cropping.
                itemView.findViewById<ImageView>(R.id.icon).scaleType = ImageView.ScaleType.CENTER_INSIDE
                Picasso.with(itemView.context)
                        .load(imageURL)
                        .placeholder(Defaults.NO_IMAGE_RES_ID)
                        .error(Defaults.NO_IMAGE_RES_ID)
                        .fit()
                        .centerCrop()
                        .into(itemView.findViewById<ImageView>(R.id.icon))
            }
            // Storing the issue in the tag lets code holding only the view find the item it shows.
            itemView.tag = item
        }

    }

    inner class ShareClickListener(private val holder: IssueViewHolder, private val issue: Issue) : View.OnClickListener {
        override fun onClick(v: View?) {
            feedViewModel.dispatch(DisplayShareSheet(issue))
        }
    }

    inner class IssueRowClickListener(private val holder: IssueViewHolder, private val issue: Issue) : View.OnClickListener {
        override fun onClick(v: View?) {
            feedViewModel.dispatch(IssueCardClicked(issue))
        }
    }

    inner class CommentsClickListener(private val holder: IssueViewHolder, private val issue: Issue) : View.OnClickListener {
        override fun onClick(v: View?) {
            feedViewModel.dispatch(IssueCommentClicked(issue))
        }
    }

    public override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        holder.bindTo(getItem(position)!!)
    }

    private fun renderVotesButton(votesBtn: CheckedTextView, issue: Issue) {
        // Voting is enabled if either a vote or a revoke URL exists; for example an issue voted
        // before with only a revoke URL shows checked and enabled.
        val voteable = issue.voteUrl.isPresent || issue.revokeVoteUrl.isPresent
        votesBtn.isChecked = issue.isVotedBefore
        votesBtn.isEnabled = voteable
        // Refreshing the drawable state makes checked and enabled changes show on a recycled
        // button immediately.
        votesBtn.refreshDrawableState()
    }

    private fun renderCommentsButton(commentsBtn: ImageView, issue: Issue) {
        // An empty comment URL both hides and disables the button, so hidden buttons cannot
        // receive clicks.
        val commentable = issue.commentUrl.isNotEmpty()
        commentsBtn.visibility = if (commentable) View.VISIBLE else View.GONE
        commentsBtn.isEnabled = commentable
        commentsBtn.refreshDrawableState()
    }

    private fun renderCrmButton(crmButton: ImageView, issue: Issue) {
        // The CRM button appears only when the optional CRM URL is present, matching the ShowCrm
        // action dispatched on click.
        val showCrmButton = issue.crmIssueUrlOptional.isPresent
        crmButton.visibility = if (showCrmButton) View.VISIBLE else View.GONE
        crmButton.isEnabled = showCrmButton
        crmButton.refreshDrawableState()
    }

    /**
     * Picks the first non-null of large photo, small photo and category icon; with no large photo
     * but a small one, the small URL is returned, and with none of the three the result is null
     * and the icon is hidden.
     */
    private fun getURLForIssueImage(dto: Issue): String? {
        var url: String? = null

        if (dto.photoLargeUrl != null) {
            url = dto.photoLargeUrl
        } else if (dto.photoSmallUrl != null) {
            url = dto.photoSmallUrl
        } else if (dto.categoryIcon != null) {
            url = dto.categoryIcon
        }

        return url
    }
}
