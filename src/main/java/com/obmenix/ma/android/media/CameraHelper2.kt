/*
 * Takes a photo through the system camera app after camera and storage permissions are granted.
 * The lazy chain intent, uri, photoFile creates the temp file and grants URI access on first use.
 * launchCamera records the file path in cameraPath, which survives recreation through the save and
 * restore methods, and the parent must then pass its activity result to receiveIntent. Below Q the
 * caller receives the file path, while on Q and later the photo is copied into MediaStore, the
 * caller receives the Uri and the private file is deleted.
 */
package com.obmenix.ma.android.media

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.core.content.FileProvider

import com.obmenix.base.config.BuildInfo
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherValue
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.util.PermissionGuard

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.apache.commons.io.IOUtils

class CameraHelper2(private val activity: Activity,
                    val buildInfo: BuildInfo,
                    var cameraCode: Int = RequestCodes.REPORT_CAMERA,
                    var permissionCode: Int = RequestCodes.PERMISSIONS_REPORT_REQUEST_CAMERA) {

    /**
     * Non-null only between a started capture and receiveIntent delivering its result.
     */
    private var cameraPath: String? = null

    /**
     * Both guards are built once at construction, so assigning permissionCode later does not
     * change the request code they use.
     */
    private val guard: PermissionGuard = PermissionGuard.cameraGuard(
            R.string.report_camera_permission_rationale, permissionCode, activity)
            .merge(PermissionGuard.storageGuard(
                    R.string.report_write_permission_rationale, permissionCode, activity))


    /**
     * Lazy so getString runs only when an error is first reported; shared by every failure path.
     */
    private val errorMessage: Either<Message, Nothing> by lazy {
        Message(activity.getString(R.string.image_not_captured)).eitherError()
    }

    /**
     * Reading this forces uri and therefore photoFile, so the photo file is created on first
     * access. Every activity resolving the capture intent gets read and write access so it can
     * write to the content Uri.
     */
    private val intent: Intent by lazy {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri).apply {
            activity.applicationContext.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY).forEach {
                activity.grantUriPermission(it.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
    }

    private val uri: Uri by lazy {
        FileProvider.getUriForFile(activity,
                buildInfo.fileProviderAuthority,
                photoFile)
    }

    private val photoFile: File by lazy {
        createPhotoFile()
    }

    /**
     * From Q the app-specific pictures directory is used, otherwise the public one, in both cases
     * inside the album subfolder.
     */
    private fun createPhotoFile(): File {
        val albumName = resources.getString(R.string.scf_album_name)
        var file: File?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            file = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            @Suppress("DEPRECATION")
            file = Environment.
                    getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }
        val storageDir = File(file, albumName)
        // The result is ignored, so an already existing folder is fine.
        storageDir.mkdirs()


        val imageFileName = getImageFileName()

        // createTempFile adds a random part between the timestamp prefix and ".jpg", so two
        // captures in the same second still get distinct files.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    val resources: Resources
        get() = activity.getResources()

    /**
     * Returns true when the camera was started, false when no app handles the intent or an
     * IOException occurs, and null while permission is still pending.
     */
    fun launchCamera(snackbar: View): Boolean? {
        if (guard.permitted(snackbar)) {
            try {
                val takePictureIntent = intent

                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    val photoFile : File = photoFile
                    // Stored before starting the activity so receiveIntent knows which file to
                    // read or delete.
                    cameraPath = photoFile.absolutePath

                    activity.startActivityForResult(takePictureIntent, cameraCode)
                    return true
                }
            } catch (e: IOException) {
            }
            return false
        } else {
            return null // Pending perms...
        }
    }


    /**
     * Copies the captured file into a new MediaStore entry and returns its Uri. A null insert
     * gives errorMessage and any exception becomes a message. Both streams are closed in finally,
     * output first.
     */
    private fun storeImageToPublicDirectory(filePath: String): Either<Message, Uri> {

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            val uri = buildImageUri() ?: return errorMessage

            outputStream = activity.contentResolver.openOutputStream(uri)
            inputStream = FileInputStream(File(filePath))

            IOUtils.copy(inputStream, outputStream)

            return uri.eitherValue()
        } catch (e: Exception) {
            return ErrorDetails.messageFromException(e).eitherError()
        } finally {
            outputStream?.close()
            inputStream?.close()
        }
    }


    /**
     * RELATIVE_PATH is a Q-and-later column, and the only caller is the Q-and-later branch of
     * receiveIntent.
     */
    private fun buildImageUri(): Uri? {
        val collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val fileName = getImageFileName()

        val contextValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/ObmeNix")
        }

        val resolver = activity.contentResolver
        return resolver.insert(collection, contextValues)
    }

    private fun getImageFileName(): String {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return "SCF__$timeStamp"
    }

    /**
     * Call from parent's `onActivityResult` to process results.
     *
     */
    fun receiveIntent(resultCode: Int, completion: (Either<Message, Either<Uri, String>>) -> Unit) {
        // With no pending path nothing happens and completion is never called.
        cameraPath.let { imageFilePath ->
            if (imageFilePath != null) {
                resultCode.let {
                    if (it == Activity.RESULT_OK) {
                        // Below Q the file already sits in the public pictures directory, so its
                        // path is returned as the inner value.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            imageFilePath.eitherValue().eitherValue()
                        } else {
                            val ret: Either<Message, Either<Uri, String>> = storeImageToPublicDirectory(imageFilePath).let { stored ->
                                when (stored) {
                                    is Either.Error -> stored
                                    is Either.Value -> stored.value.eitherLeft().eitherValue()
                                }
                            }

                            // The private cached copy is no longer needed
                            cleanup(imageFilePath)
                            ret
                        }
                    } else { //IFF photo-take fails, clean up dummy file, etc.
                        // A cancelled or failed capture deletes the empty file and reports the
                        // shared errorMessage.
                        cleanup(imageFilePath)
                        errorMessage
                    }
                }.let {
                    // Cleared before the callback so a repeated result does not process the same
                    // file twice.
                    cameraPath = null
                    completion(it)
                }
            }
        }
    }

    fun cleanup() {
        // Deletes the pending file but leaves cameraPath set.
        cameraPath?.let { cleanup(it) }
    }

    companion object {
        /**
         * Failures, including a false return from delete, are silently ignored.
         */
        private fun cleanup(filename: String) {
            try {
                File(filename).delete()
            } catch (ig: Exception) {
            }
        }

        const val STATE_CAMERA_PATH = ":State:CameraPath:String"
    }

    fun restoreInstanceState(savedInstanceState: Bundle) {
        // If the key is absent or holds null, this yields an empty string rather than null.
        cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH, "")
    }

    fun onSaveInstanceState(outState: Bundle) {
        // May store null when no capture is pending.
        outState.putString(STATE_CAMERA_PATH, cameraPath)
    }

}
