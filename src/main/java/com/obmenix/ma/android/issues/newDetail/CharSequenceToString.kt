/*
 * Adapts any CharSequence to its String form as an RxJava mapping function.
 */
package com.obmenix.ma.android.issues.newDetail

import io.reactivex.functions.Function

object CharSequenceToString : Function<CharSequence, String> {
    @Throws(Exception::class)
    override fun apply(charSequence: CharSequence): String {
        return charSequence.toString()
    }

}
