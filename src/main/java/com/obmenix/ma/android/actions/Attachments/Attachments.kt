/*
 * Turns an Either into an attachment action: an Error's Uri becomes a one-item AddImages, and a
 * Value's String becomes the AddCameraImage filename.
 */
package com.obmenix.ma.android.actions.Attachments

import android.net.Uri
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.InteractorAction

fun Either<out Uri, String>.addImageAction(key: String): InteractorAction =
        when (this) {
            is Either.Error -> AddImages(key, listOf(error))
            is Either.Value -> AddCameraImage(key, value)
        }
