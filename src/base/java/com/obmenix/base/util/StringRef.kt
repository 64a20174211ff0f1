/*
 * Holds a string resource id plus its format arguments; a Resolver turns an optional reference
 * into text.
 */
package com.obmenix.base.util

import androidx.annotation.StringRes
import java9.util.Optional

/**
 * A string resource and the arguments it is formatted with, resolved later against a Context.
 */
data class StringRef(@StringRes val resId: Int, val args: List<String>) {

    /**
     * Lets callers pass the arguments inline, for example StringRef(id, "3", "km").
     */
    constructor(@StringRes resId: Int, vararg args: String) : this(resId, args.toList())

    interface Resolver {
        fun resolve(stringRef: Optional<StringRef>): String
        fun resolve(stringRef: Optional<StringRef>, onErrorString: String): String
    }
}
