/*
 * Holds attachment lists grouped by string key in a mutable map.
 */
package com.obmenix.ma.android.data.report

import com.obmenix.base.objects.Attachment

data class AttachmentCollection(
    val attachments: MutableMap<String, List<Attachment>> = HashMap()
) {
}
