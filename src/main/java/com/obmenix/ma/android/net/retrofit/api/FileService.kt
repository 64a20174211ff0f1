/*
 * Binds the Context to FileUtil and SCFServiceUtils helpers used for file uploads. Callers copy a
 * Uri into a temp file, build multipart parts from its path, and later clear the cache directory.
 */
package com.obmenix.ma.android.net.retrofit.api

import android.content.Context
import android.net.Uri

import com.obmenix.base.api.objects.TransientFileResponse
import com.obmenix.ma.android.util.FileUtil

import io.reactivex.FlowableEmitter

import java.io.IOException

import kotlin.Pair

import okhttp3.MultipartBody

class FileService(val context: Context) {

    @Throws(IOException::class)
    fun createTempFile(uri: Uri): String {
        // The extension comes from getExtension, so it is derived from the Uri through the same
        // Context.
        val file = FileUtil.createTempFile(context, uri, getExtension(uri))
        return file.absolutePath
    }

    fun clearTempFiles(): Boolean {
        // Passes the app cache directory and returns the helper's boolean result.
        return FileUtil.deleteImageDir(context.cacheDir)
    }

    @Throws(IOException::class)
    fun multipartBody(paramName: String, filename: String): MultipartBody.Part {
        return SCFServiceUtils.getImageMultipartBody(paramName, filename, context)
    }

    @Throws(IOException::class)
    fun multipartCountingBody(paramName: String, filename: String, emitter: FlowableEmitter<Pair<Double, TransientFileResponse>>): MultipartBody.Part {
        // Unlike multipartBody, no Context is passed; the emitter goes straight to the helper.
        return SCFServiceUtils.getCountingImageMultipartBody(paramName, filename, emitter)
    }

    fun getExtension(uri: Uri): String {
        return SCFServiceUtils.getExtension(uri, context)
    }
}
