/*
 * Shows notices in a RecyclerView through ListAdapter, which diffs each submitted list against the
 * previous one off the main thread and rebinds only the rows that changed. Each row is inflated
 * from row_notice and shows the title, the body and a relative creation time.
 */
package com.obmenix.ma.android.notices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obmenix.base.api.objects.Notice
import com.obmenix.base.util.DateUtil
import com.obmenix.ma.android.R

class NoticeAdapter : ListAdapter<Notice, NoticeAdapter.NoticeViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoticeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_notice, parent, false))

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class NoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.notice_title)
        private val body: TextView = itemView.findViewById(R.id.notice_body)
        private val date: TextView = itemView.findViewById(R.id.notice_date)

        fun bindTo(notice: Notice) {
            title.text = notice.title
            body.text = notice.body
            // A null creation time sets the date text to null, which clears any date left from a
            // recycled row.
            date.text = notice.createdAt?.let { DateUtil.getRelativeTimeSpanString(DateUtil.fromISO8601(it)) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Notice>() {
            // Rows are matched by id and then compared with equals, so an edited notice with the
            // same id updates in place instead of being removed and re-inserted.
            override fun areItemsTheSame(oldItem: Notice, newItem: Notice) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Notice, newItem: Notice) = oldItem == newItem
        }
    }
}
