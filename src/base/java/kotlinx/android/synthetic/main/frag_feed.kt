/*
 * Extension properties that find the feed list and its swipe refresh layout by id on every read,
 * with no caching.
 */
package kotlinx.android.synthetic.main.frag_feed.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obmenix.base.R

val View.feed_list: RecyclerView get() = findViewById(R.id.feed_list)
val View.my_list_swipe_refresh: SwipeRefreshLayout get() = findViewById(R.id.my_list_swipe_refresh)
