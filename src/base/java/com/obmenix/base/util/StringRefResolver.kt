/*
 * Resolves StringRef values against the Context it is given.
 */
package com.obmenix.base.util

import android.content.Context
import android.content.res.Resources
import java9.util.Optional

class StringRefResolver(private val context: Context) : StringRef.Resolver {

    /**
     * The one-argument form returns an empty string when resolution fails.
     */
    override fun resolve(stringRef: Optional<StringRef>): String = resolve(stringRef, "")

    // An absent reference or a missing resource gives onErrorString.
    override fun resolve(stringRef: Optional<StringRef>, onErrorString: String): String =
        stringRef.map { ref ->
            try {
                // The arguments fill the resource's format placeholders in list order.
                context.getString(ref.resId, *ref.args.toTypedArray())
            } catch (e: Resources.NotFoundException) {
                onErrorString
            }
        }.orElse(onErrorString)
}
