/*
 * Picasso load callback for a comment image: on failure it hides the image and shows the error
 * text, while on success it only hides the error text and leaves the image's visibility as it was.
 */
package com.obmenix.ma.android.issues.newDetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Callback

class CommentImageCallback(private val commentImageView: ImageView, private val commentImageError: TextView) : Callback {
    override fun onError() {
        commentImageView.visibility = View.GONE
        commentImageError.visibility = View.VISIBLE
    }

    override fun onSuccess() {
        commentImageError.visibility = View.GONE
    }

}

fun imageLoadCallback(image: ImageView, error: TextView): Callback = CommentImageCallback(image, error)
