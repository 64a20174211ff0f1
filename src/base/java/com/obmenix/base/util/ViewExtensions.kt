/*
 * View helpers for visibility toggles, theme-resolved ripple backgrounds, Picasso image loading
 * and RxBinding click streams. Visibility, ripple and expand helpers take a boolean so callers can
 * bind state directly. Click streams are throttled or debounced and delivered on the main thread.
 * The Disposable from throttle belongs to the caller, who must dispose it to stop the click
 * subscription.
 */
package com.obmenix.base.util

import android.content.Context
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import net.cachapa.expandablelayout.ExpandableLayout

fun EditText.synchronize(text: String) {
    // Skipping setText when the text matches avoids moving the cursor and firing TextWatchers,
    // which could otherwise loop when this field feeds the stream that supplies the text.
    val isSame = this.text.toString() == text
    if (!isSame) {
        setText(text)
    }
}

/**
 * fit defers loading until the view is measured, and centerCrop fills its bounds. placeholder
 * shows while loading; error shows on failure.
 */
fun ImageView.loadImage(url: String, placeholder: Int, error: Int) =
    Picasso.with(this.context).load(url).placeholder(placeholder).error(error).fit().centerCrop()
        .into(this)

fun ImageView.loadImage(drawableId: Int) =
    Picasso.with(this.context).load(drawableId).fit().centerCrop().into(this)

fun View.makeGoneUnless(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun View.makeInvisibleUnless(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.INVISIBLE
}

/**
 * A false condition clears the background; otherwise borderless picks the ripple variant.
 */
fun View.makeRippleIf(condition: Boolean, borderless: Boolean = false) {
    if (condition) {
        if (borderless) {
            rippleBorderless()
        } else {
            ripple()
        }
    } else {
        defaultBackground()
    }
}

/**
 * Resource id 0 removes the background.
 */
fun View.defaultBackground() = setBackgroundResource(0)

fun View.ripple() {
    val outValue = TypedValue()
    // With resolveRefs true, resourceId holds the drawable the theme assigns to the attribute.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun View.rippleBorderless() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun ExpandableLayout.expandIf(condition: Boolean) {
    when {
        // expand or collapse runs only on a state change, so repeating the same condition does
        // nothing.
        condition && !isExpanded -> expand()
        !condition && isExpanded -> collapse()
    }
}

const val DEFAULT_THROTTLE_TIME_MILLISECONDS = 2000L

inline fun View.throttle(
    duration: Long = DEFAULT_THROTTLE_TIME_MILLISECONDS,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    crossinline onClicked: () -> Unit
): Disposable {
    // The caller owns the returned Disposable.
    return throttledClicks(duration = duration, unit = unit).subscribe { onClicked() }
}

fun View.throttledClicks(
    duration: Long = DEFAULT_THROTTLE_TIME_MILLISECONDS,
    unit: TimeUnit = TimeUnit.MILLISECONDS
): Observable<Any> {
    // throttleFirst passes the first click and drops the rest of the window; with the 2000 ms
    // default, clicks at 0, 500 and 2100 ms deliver those at 0 and 2100.
    return RxView.clicks(this)
        .throttleFirst(duration, unit)
        .observeOn(AndroidSchedulers.mainThread())
}

fun View.debounceClicks(
    debounceInMillis: Long = 200
): Observable<Any> {
    // debounce emits only after 200 ms with no new click, so a burst yields its last click,
    // delivered late, and handed back to the main thread.
    return RxView.clicks(this)
        .subscribeOn(AndroidSchedulers.mainThread())
        .debounce(debounceInMillis, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}

fun View.longClicks(): Observable<Any> {
    // Both subscription and delivery happen on the main thread.
    return RxView.longClicks(this)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
}

// A max length of 0 leaves the existing filters untouched.
fun EditText.setMaxLength(maxLength: Int) {
    if (maxLength != 0) {
        // The new LengthFilter is appended, keeping any filters already set.
        filters = filters + InputFilter.LengthFilter(maxLength)
    }
}

inline fun Context.getColorFromAttr(
    attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // typedValue can be passed in to reuse one instance.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    // data holds the packed color value when the attribute resolves to a color.
    return typedValue.data
}
