/*
 * Describes a snackbar message as literal text or a string resource, with an optional action
 * button. Literal text wins over textId, a set quantity reads the resource as a plural, and args
 * become format arguments. With neither text nor textId, optionalString gives null and toString
 * falls back to err_unknown.
 */
package com.obmenix.ma.android.actions

import android.content.res.Resources
import com.obmenix.base.R

data class Message(
        val text: String? = null,
        val length: SnackBarDuration = SnackBarDuration.LONG,
        val actionId: Int? = null,
        val action: PresenterAction? = null,
        val textId: Int? = null,
        val quantity: Int? = null,
        val args: List<Any> = emptyList()
) {

    fun toString(resources: Resources) =
            optionalString(resources) ?: resources.getString(R.string.err_unknown)

    fun optionalString(resources: Resources): String? {
        val text = if (this.text != null) {
            this.text
        } else {
            val id = this.textId
            if (id != null) {
                if (this.quantity != null) {
                    resources.getQuantityString(id, this.quantity, *args.toTypedArray())
                } else {
                    resources.getString(id, *args.toTypedArray())
                }
            } else {
                null
            }

        }
        return text
    }

}
