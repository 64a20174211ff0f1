/*
 * getItemOffsets reserves space above rows, and below the last row when asked; onDraw then paints
 * the divider drawable into that space. Both use the same position rules, so a divider appears
 * only where room was made.
 */
package com.obmenix.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable between the rows of a vertical list, and optionally above the first row and
 * below the last one.
 */
class DividerItemDecoration(
    context: Context?,
    @DrawableRes dividerRes: Int,
    private val showFirstDivider: Boolean,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Null when the context is null; then no space is reserved and nothing is drawn.
     */
    private val divider: Drawable? = context?.let { ContextCompat.getDrawable(it, dividerRes) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val height = divider?.intrinsicHeight ?: return
        val position = parent.getChildAdapterPosition(view)
        // Skips views with no adapter position, such as rows being removed.
        if (position == RecyclerView.NO_POSITION) return
        // Every row except the first gets room above it; showFirstDivider adds that room to the
        // first row too.
        if (position > 0 || showFirstDivider) outRect.top = height
        if (showLastDivider && position == state.itemCount - 1) outRect.bottom = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position > 0 || showFirstDivider) {
                // The divider ends at the top edge of the row's margin. For example, top 100,
                // margin 4 and height 2 give bounds 94 to 96.
                val bottom = child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin
                divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
                divider.draw(canvas)
            }
            if (showLastDivider && position == state.itemCount - 1) {
                // The divider starts just below the last row's bottom margin.
                val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                divider.setBounds(left, top, right, top + divider.intrinsicHeight)
                divider.draw(canvas)
            }
        }
    }
}
