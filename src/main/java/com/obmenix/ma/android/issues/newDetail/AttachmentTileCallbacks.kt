/*
 * Builds the two callbacks an attachment tile uses. Both end up calling onClick with the tile's
 * index, so cancelling and failing to load remove an attachment the same way.
 */
package com.obmenix.ma.android.issues.newDetail

import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar
import com.obmenix.ma.android.R
import com.squareup.picasso.Callback

/**
 * The tile's cancel button removes the attachment at index through onClick.
 */
fun cancelClickListener(index: Int, frag: IssueDetailFrag, container: ViewGroup, onClick: (Int) -> Unit): View.OnClickListener =
        View.OnClickListener { onClick(index) }

/**
 * A preview that cannot be rendered is removed like a cancelled one, and the user is told why.
 */
fun uploadCallback(index: Int, frag: IssueDetailFrag, container: ViewGroup, onClick: (Int) -> Unit): Callback =
        object : Callback {
            // A successful load needs no action.
            override fun onSuccess() {
            }

            override fun onError() {
                // The tile is removed first through the same onClick used by cancel, and then the
                // snackbar explains why the image vanished.
                onClick(index)
                frag.snackbarUtil.showSnackbar(R.string.unable_to_load_image, Snackbar.LENGTH_SHORT)
            }
        }
