/*
 * Turns push data into a NoticeMessage, or into an InvalidMessage when parsing yields null, and
 * hands it to the renderer keyed by its exact runtime class. A class with no renderer registered
 * is dropped silently.
 */
package com.obmenix.ma.android.notices

class DefaultPushMessageInteractor(
    private val renderers: Map<Class<*>, PushMessageRenderers.Renderer<*>>
) : PushMessageInteractor {

    override fun onMessageReceived(data: Map<String, String>) {
        val message: Any = NoticeMessage.fromData(data) ?: InvalidMessage(data)
        @Suppress("UNCHECKED_CAST")
        (renderers[message.javaClass] as? PushMessageRenderers.Renderer<Any>)?.render(message)
    }
}
