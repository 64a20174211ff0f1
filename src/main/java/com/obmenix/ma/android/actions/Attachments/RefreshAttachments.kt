/*
 * Presenter action with a cache key, a max defaulting to 5 and attachments, plus two flags
 * computed lazily from them.
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.base.objects.Attachment
import com.obmenix.ma.android.actions.PresenterAction

data class RefreshAttachments(val cacheKey: String,
                              val max: Int = 5,
                              val attachments: List<Attachment> = emptyList()) : PresenterAction() {
    /**
     * The transient delegate is left out by serializers that honour transient; empty attachments
     * make this false.
     */
    @delegate:Transient
    val isUploading by lazy { attachments.any { it.isUploading } }

    /**
     * Empty attachments make this true, since all() holds vacuously.
     */
    @delegate:Transient
    val isValid by lazy { attachments.all { it.isValid } }
}
