/*
 * Wraps another request body and counts the bytes that pass through it while it writes, reporting
 * the running total and the total length to a listener. Each writeTo call wraps the given sink in
 * a fresh CountingSink, so the count restarts at zero on every pass. With ignoreFirst, the first
 * pass is silent and only later passes report progress.
 */
package com.obmenix.ma.android.net.retrofit.api

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink

class CountingRequestBody(private val delegate: RequestBody, private val ignoreFirst: Boolean, private val listener: Listener) : RequestBody() {

    /**
     * Incremented before the delegate writes, so during the first pass the sinks see 1; with
     * ignoreFirst set, reporting starts when the value reaches 2.
     */
    var writeToCount = 0

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun contentLength(): Long {
        try {
            return delegate.contentLength()
        }
        catch (e: IOException) {
            e.printStackTrace()
        }

        // Returns -1, meaning unknown length, when the delegate throws; listeners receive this
        // value as the total too.
        return -1
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {

        val countingSink = CountingSink(sink)
        val bufferedSink = Okio.buffer(countingSink)
        writeToCount++
        delegate.writeTo(bufferedSink)
        // The flush is needed: without it, bytes still held in the buffer would neither reach the
        // real sink nor be counted.
        bufferedSink.flush()
    }

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {

        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // Optionally skip reporting progress for the first write pass
            if (!ignoreFirst || writeToCount > 1) {
                // The length is read from the delegate again on every chunk written.
                listener.onRequestProgress(bytesWritten, contentLength())
            }
        }
    }

    interface Listener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }
}
