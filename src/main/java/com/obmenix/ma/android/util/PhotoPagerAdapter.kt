/*
 * Backs a ViewPager of attachment photos and listens to its page changes. Each new page hides its
 * extra views, loads its photo with Picasso and records its bar and label in the shared map. Every
 * item reports POSITION_NONE, so replaceAll makes the pager rebuild all of its pages.
 */
package com.obmenix.ma.android.util

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obmenix.base.objects.Attachment
import com.obmenix.ma.android.R
import com.squareup.picasso.Picasso

import java.io.File

import kotlin.Pair

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Pages of attachment photos. Each page's progress bar and label are put into bars under the
 * attachment's filename, so the host can show upload progress; a tap on a photo reports its
 * position.
 */
class PhotoPagerAdapter(
        private val context: Context,
        attachments: List<Attachment>,
        private val bars: Map<String, Pair<MaterialProgressBar, TextView>> = mutableMapOf(),
        private val photoViewCallback: (Int) -> Unit
) : PagerAdapter(), ViewPager.OnPageChangeListener {

    /**
     * Read-only from outside; change it through replaceAll so that the pager gets notified.
     */
    var attachments: List<Attachment> = attachments
        private set

    /**
     * Set only by onPageSelected, so it tracks the pager only while this adapter is registered as
     * the pager's page change listener.
     */
    var currentPosition = 0
        private set

    fun replaceAll(newAttachments: List<Attachment>) {
        attachments = newAttachments
        notifyDataSetChanged()
    }

    override fun getCount(): Int = attachments.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * Pages are rebuilt on every data change, since attachments are replaced as a whole.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val attachment = attachments[position]
        val page = LayoutInflater.from(context).inflate(R.layout.issue_detail_image_preview_tile, container, false)
        val image = page.findViewById<ImageView>(R.id.preview_image)
        val bar = page.findViewById<MaterialProgressBar>(R.id.determinateBar)
        val label = page.findViewById<TextView>(R.id.progressText)
        // The safe calls let the layout leave out these two views, but the bar and the label must
        // exist.
        page.findViewById<View>(R.id.preview_image_cancel)?.visibility = View.GONE
        page.findViewById<View>(gov.kingsporttn.obmenix.R.id.uploadError)?.visibility = View.GONE
        bar.visibility = View.GONE
        label.visibility = View.GONE

        load(attachment, image)
        // The click reports the position this page was built for.
        image.setOnClickListener { photoViewCallback(position) }
        // Entries go only into a mutable map, and only for attachments with a filename; a later
        // page with the same filename replaces the earlier entry.
        attachment.filename?.let { (bars as? MutableMap)?.put(it, Pair(bar, label)) }

        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun load(attachment: Attachment, image: ImageView) {
        val picasso = Picasso.with(context)
        // Picks a source in this order: a nonblank url, then the filename as a local file path,
        // then a non-empty uri, else the placeholder drawable. For example, an attachment with
        // both a url and a filename loads from the url.
        val request = when {
            !attachment.url.isNullOrBlank() -> picasso.load(attachment.url)
            !attachment.filename.isNullOrBlank() -> picasso.load(File(attachment.filename!!))
            attachment.uri != null && attachment.uri != Uri.EMPTY -> picasso.load(attachment.uri)
            else -> picasso.load(R.drawable.no_image_card)
        }
        // fit waits until the view has its size, and centerCrop fills the view and trims whatever
        // overflows.
        request.fit().centerCrop().into(image)
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
