package com.obmenix.ma.android.util

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Keeps an images folder under the app cache. createTempFile copies a content uri's bytes into a
 * new uniquely named file there, and deleteImageDir removes the folder and everything in it.
 */
object FileUtil {

    private const val IMAGE_DIR = "images"

    /**
     * Copies the content behind the uri into a new file in the cache's image folder.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createTempFile(context: Context, uri: Uri, extension: String): File {
        val dir = File(context.cacheDir, IMAGE_DIR)
        dir.mkdirs()
        // Adds the dot when it is missing, so "jpg" and ".jpg" both give ".jpg".
        val suffix = if (extension.isEmpty() || extension.startsWith(".")) extension else ".$extension"
        val file = File.createTempFile("img", suffix, dir)
        // A null stream from the resolver becomes an IOException, the same as a failed open.
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        input.use { source ->
            FileOutputStream(file).use { source.copyTo(it) }
        }
        return file
    }

    @JvmStatic
    fun deleteImageDir(cacheDir: File): Boolean {
        val dir = File(cacheDir, IMAGE_DIR)
        // A folder that does not exist counts as deleted; the result is false only when some
        // deletion fails.
        return !dir.exists() || dir.deleteRecursively()
    }
}
