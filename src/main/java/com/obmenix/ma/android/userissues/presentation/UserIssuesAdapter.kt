/*
 * RecyclerView adapter for the user's issues. Each row shows the issue's summary, address and
 * readable status, plus an indicator tinted by status. A tap hands the issue to the callback
 * supplied by the owner. StatusMap and StatusColor come from the constructor and are read at bind
 * time. ListAdapter diffs each submitted list with DIFF and matches rows by issue id.
 */
package com.obmenix.ma.android.userissues.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.objects.StatusMap
import com.obmenix.ma.android.R

class UserIssuesAdapter(
    private val statusMap: StatusMap,
    private val statusColor: StatusColor,
    private val onIssueClicked: (Issue) -> Unit
) : ListAdapter<Issue, UserIssuesAdapter.IssueViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        IssueViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_user_issue, parent, false))

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    /**
     * The holder is an inner class so bindTo can reach the adapter's statusMap, statusColor and
     * onIssueClicked.
     */
    inner class IssueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val summary: TextView = itemView.findViewById(R.id.user_issue_summary)
        private val address: TextView = itemView.findViewById(R.id.user_issue_address)
        private val status: TextView = itemView.findViewById(R.id.user_issue_status)
        private val statusIndicator: ImageView = itemView.findViewById(R.id.user_issue_status_indicator)

        fun bindTo(issue: Issue) {
            summary.text = issue.summary
            address.text = issue.address
            // Falls back to the raw status string when stateMap has no entry for it.
            status.text = statusMap.stateMap[issue.status] ?: issue.status
            // setColorFilter tints the indicator image with the colour int returned for this
            // status.
            statusIndicator.setColorFilter(statusColor.getStatusColor(issue.status))
            // The listener is set on every bind, so a recycled row reports the issue it now shows,
            // not the one it showed before.
            itemView.setOnClickListener { onIssueClicked(issue) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Issue>() {
            override fun areItemsTheSame(oldItem: Issue, newItem: Issue) = oldItem.id == newItem.id

            // Relies on Issue's equals, so a changed issue with the same id is rebound in place.
            override fun areContentsTheSame(oldItem: Issue, newItem: Issue) = oldItem == newItem
        }
    }
}
