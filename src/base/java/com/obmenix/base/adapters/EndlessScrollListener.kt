/*
 * Requests the next page when a RecyclerView scrolls near its end. After firing once, isLoading
 * blocks further requests, and only the owner can set it back to false.
 */
package com.obmenix.base.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(private val onLoadMoreListener: OnLoadMoreListener?) : RecyclerView.OnScrollListener() {
    var isLoading = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Throws if the layout manager is missing or is not a LinearLayoutManager.
        val mLinearLayoutManager = (recyclerView.layoutManager as LinearLayoutManager?)!!
        val totalItemCount = mLinearLayoutManager.itemCount
        // Example: with 20 items and position 14 last visible this gives 19, so nothing fires; at
        // position 15 it gives 20, and the load fires.
        val lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition() + 5

        // Request the next page once the user is within 5 items of the end
        if (!isLoading && totalItemCount <= lastVisibleItem) {
            onLoadMoreListener?.let {
                recyclerView.post {
                    it.onLoadMore()
                }
            }

            // Set even when the listener is null, so checks stop either way.
            isLoading = true
        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
