/*
 * Builds UI error actions around a Message from plain text, a string resource with format or
 * plural arguments, or a caught Throwable. A Throwable goes through messageFromException, which
 * turns network and I/O failures into the disconnected or timeout string and HTTP errors into a
 * resource looked up by status code.
 */
package com.obmenix.ma.android.actions

import com.obmenix.base.R
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

data class ErrorDetails(val message: Message): UIAction() {

    constructor(text: String) : this(Message(text = text))
    constructor(textId: Int, vararg args: Any) : this(Message(textId = textId, args = listOf(*args)))
    constructor(textId: Int, quantity: Int? = null, vararg args: Any) : this(Message(textId = textId, quantity = quantity, args = listOf(*args)))
    /**
     * An empty codeMap sends every HttpException to err_unknown; with 404 mapped to a resource, a
     * 404 gives that resource while a 500 still gives err_unknown.
     */
    constructor(error: Throwable, codeMap: Map<Int, Int> = emptyMap()) : this(messageFromException(error, codeMap))

    companion object {
        // Pairs the retry button text with the RetryImages action so the message offers a retry.
        fun retryImages() = ErrorDetails(
                Message(
                        actionId = R.string.err_retry_btn_text,
                        action = RetryImages,
                        textId = R.string.retry_images_message
                )
        )

        // Maps network and HTTP failures to user-facing messages; HTTP codes are looked up in codeMap first
        fun messageFromException(error: Throwable, codeMap: Map<Int, Int> = emptyMap()): Message =
                when (error) {
                    is SocketTimeoutException -> Message(textId = R.string.err_disconnected_warning)
                    is TimeoutException -> Message(textId = R.string.err_timeout)
                    is UnknownHostException -> Message(textId = R.string.err_disconnected_warning)
                    is ConnectException -> Message(textId = R.string.err_disconnected_warning)
                    is SocketException -> Message(textId = R.string.err_disconnected_warning)
                    is IOException -> Message(textId = R.string.err_disconnected_warning)
                    is HttpException -> Message(textId = codeMap[error.code()] ?: R.string.err_unknown)
                    else -> Message(text = error.localizedMessage)
                }

    }

}
