/*
 * Maps each message class to its renderer. addRenderer ties the two by type, and a later add for
 * the same class replaces the earlier one.
 */
package com.obmenix.ma.android.notices

/**
 * The renderer of each push message class.
 */
class PushMessageRenderers {

    interface Renderer<in T> {
        fun render(message: T)
    }

    val renderers: MutableMap<Class<*>, Renderer<*>> = mutableMapOf()

    fun <T> addRenderer(messageClass: Class<T>, renderer: Renderer<T>) {
        renderers[messageClass] = renderer
    }
}
