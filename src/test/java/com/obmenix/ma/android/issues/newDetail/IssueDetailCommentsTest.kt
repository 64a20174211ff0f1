/*
 * Tests the comments part of the issue screen: reading the list, flagging a comment, and posting
 * with a gallery or camera photo. It also covers staff closing an issue and posting internal
 * comments. Helpers read the comment rows, type into the form and wait for the view model's
 * commentFormState to match. Other helpers submit once the button is enabled and return a JPEG
 * from the gallery through returnFrom. Assertions combine the on-screen rows, commentFormState and
 * the server's issue JSON. MediaStoreStandIn is a ContentProvider registered under
 * MediaStore.AUTHORITY that records what the app inserts.
 */
package com.obmenix.ma.android.issues.newDetail

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.R
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Reading, flagging and posting comments on IssueDetailActivity, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class IssueDetailCommentsTest {
    private val backend = AppBackend()
    private val screen = DetailScreen(backend)

    @After
    fun stop() = backend.stop()

    /**
     * The rows come back in the container's child order, and the list is empty when there are no
     * comments.
     */
    private fun rows(): List<View> = screen.view<LinearLayout>(R.id.dtl_comments_container).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Each row must contain cmt_comment_txt; a row without it throws when its text is read.
     */
    private fun commentTexts() = rows().map { it.findViewById<TextView>(R.id.cmt_comment_txt).text.toString() }

    /** Focuses the comment field, as a tap does, and types into it. */
    private fun type(text: String) {
        val field = screen.view<EditText>(R.id.dtl_addcomment_editext)
        field.requestFocusFromTouch()
        field.setText(text)
        // The typed text must reach the view model's form state before later steps run; !! throws
        // if the state has no value yet.
        AppBackend.waitUntil { screen.viewModel.commentFormState.value!!.text == text }
    }

    private fun submit() {
        // The button may not be enabled yet when the text is set, so this waits for it before
        // clicking.
        AppBackend.waitUntil { screen.view<View>(R.id.dtl_addcomment_btn).isEnabled }
        screen.click(R.id.dtl_addcomment_btn)
    }

    /** Picks a photo in the gallery the comment form opens. */
    private fun pickPhoto() {
        screen.click(R.id.camera_button)
        AppBackend.waitUntil { screen.view<View>(R.id.bottom_sheet_gallery).isShown }
        screen.click(R.id.bottom_sheet_gallery)
        val picker = shadowOf(screen.activity).nextStartedActivity
        // The gallery choice must start an ACTION_GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "photo.jpg")
        // An 8x8 bitmap is written as a JPEG at quality 90 to filesDir/photo.jpg.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The file's Uri goes back as the picker's RESULT_OK data.
        screen.returnFrom(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    @Test
    fun staffReadPublicAndInternalCommentsInOrder() {
        screen.signIn(DetailScreen.STAFF, "staff")
        screen.openFromList(101)
        // A signed-in staff user gets two comments for issue 101.
        AppBackend.waitUntil { rows().size == 2 }

        assertEquals(listOf("Thanks, a crew is scheduled.", "Needs cold patch, two bags."), commentTexts())
        assertEquals(listOf("Sam Staff", "Robin Crew"), rows().map { it.findViewById<TextView>(R.id.cmt_title_txt).text.toString() })
        // The second row, by Robin Crew, shows no flag control.
        assertEquals(View.GONE, rows()[1].findViewById<View>(R.id.flag_comment).visibility)
        // The header is the comment_list_header string formatted with the count 2.
        assertEquals(screen.activity.resources.getString(R.string.comment_list_header, 2), screen.text(R.id.dtl_comments_header_txt))
    }

    @Test
    fun aCommentIsFlaggedWithAMessage() {
        screen.signIn(DetailScreen.CITIZEN, "citizen")
        screen.openFromList(103)
        AppBackend.waitUntil { rows().size == 1 }

        // The flag control is on the first and only row.
        rows()[0].findViewById<View>(R.id.flag_comment).performClick()
        AppBackend.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_input).setText("Rude")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        AppBackend.waitUntil { screen.snackbar() == screen.activity.getString(R.string.flag_accepted) }
    }

    @Test
    fun aPublicCommentWithAGalleryPhotoIsPostedAndListed() {
        screen.signIn(DetailScreen.CITIZEN, "citizen")
        screen.openFromList(104)

        type("Still flickering")
        pickPhoto()
        // A url on the single attachment means the upload has finished.
        AppBackend.waitUntil { screen.viewModel.commentFormState.value!!.imageState.attachments.singleOrNull()?.url != null }
        // The screen goes to the map fragment and comes back, and the wait that follows needs the
        // detail fragment again with one attachment preview child.
        screen.click(R.id.location_button)
        AppBackend.waitUntil { screen.fragment() is IssueDetailsMapFrag }
        screen.activity.onBackPressed()
        AppBackend.waitUntil { screen.fragment() is IssueDetailFrag && screen.view<ViewGroup>(R.id.issue_detail_attachment_preview)?.childCount == 1 }
        submit()

        AppBackend.waitUntil { commentTexts() == listOf("Still flickering") }
        // After posting, the form collapses and clears the field.
        AppBackend.waitUntil { !screen.viewModel.commentFormState.value!!.isFormExpanded }
        Thread.sleep(700)
        screen.idle()
        // The form must still be collapsed after the sleep and a further idle.
        assertFalse(screen.viewModel.commentFormState.value!!.isFormExpanded)
        assertEquals("", screen.text(R.id.dtl_addcomment_editext))
        val image = rows()[0].findViewById<View>(R.id.cmt_comment_img)
        assertEquals(View.VISIBLE, image.visibility)
        // The server's first comment carries image_full_url, so the photo was stored with it.
        assertTrue(screen.issueJson(104).getAsJsonArray("comments")[0].asJsonObject.has("image_full_url"))

        image.performClick()
        // Tapping the row's image opens ImageViewerFrag, whose subtitle is the comment text.
        AppBackend.waitUntil { screen.fragment() is ImageViewerFrag }
        assertEquals("Still flickering", screen.text(R.id.img_header_subtitle))
    }

    @Test
    fun aCameraPhotoTakenWhileTheScreenIsRecreatedIsAttachedAsAJpeg() {
        screen.signIn(DetailScreen.CITIZEN, "citizen")
        screen.openFromList(104)
        val app = RuntimeEnvironment.getApplication()
        val camera = android.content.ComponentName("org.example.camera", "org.example.camera.CameraActivity")
        // A camera activity is registered with ACTION_IMAGE_CAPTURE and CATEGORY_DEFAULT, so the
        // capture intent resolves to it.
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The provider answers MediaStore.AUTHORITY, so the app's media insert lands in it.
        val gallery = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)

        screen.click(R.id.camera_button)
        screen.click(R.id.bottom_sheet_camera)
        val request = shadowOf(screen.activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(android.Manifest.permission.CAMERA))
        // The first camera tap only requests the CAMERA permission and starts no capture yet.
        assertFalse(MediaStore.ACTION_IMAGE_CAPTURE == shadowOf(screen.activity).nextStartedActivity?.action)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // The grant is delivered by hand, with every requested permission marked
        // PERMISSION_GRANTED.
        screen.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val capture = shadowOf(screen.activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file name is the output path after "app_pictures/", written under the external
        // Pictures dir, as the camera would. substringAfter keeps the whole path if that prefix is
        // missing.
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.path!!.substringAfter("app_pictures/")).outputStream()
            .use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The screen is recreated before the capture result arrives, so a new instance must still
        // attach the photo.
        screen.recreate()
        screen.returnFrom(capture, Activity.RESULT_OK, null)

        AppBackend.waitUntil { screen.viewModel.commentFormState.value!!.imageState.attachments.singleOrNull()?.url != null }
        // The media store copy was inserted as image/jpeg.
        assertEquals("image/jpeg", gallery.values.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    /** The device's media store, keeping the one picture the app copies in. */
    class MediaStoreStandIn : android.content.ContentProvider() {
        /**
         * Each insert replaces this, so it holds only the last inserted values.
         */
        var values = android.content.ContentValues()
        /**
         * The temp file is created on the first openFile, and every Uri shares it.
         */
        private val file by lazy { File.createTempFile("media", ".jpg") }

        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri {
            this.values = values!!
            // Every insert returns the given Uri with id 1.
            return android.content.ContentUris.withAppendedId(uri, 1)
        }

        override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode))

        /**
         * This is null before any insert.
         */
        override fun getType(uri: Uri) = values.getAsString(MediaStore.Images.Media.MIME_TYPE)
        override fun onCreate() = true
        /**
         * query returns no cursor, and update and delete report 0 rows.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun staffCloseTheIssueWithAPublicComment() {
        screen.signIn(DetailScreen.STAFF, "staff")
        screen.openFromList(104)
        type("Bulb replaced")
        screen.click(R.id.public_comment_tab)
        // The public tab brings up the status change button, and the test waits until it is shown.
        AppBackend.waitUntil { screen.view<View>(R.id.status_change_button).isShown }

        screen.click(R.id.status_change_button)
        val sheet = screen.view<ViewGroup>(R.id.bottom_sheet_status_container)
        val closed = (0 until sheet.childCount).map { sheet.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.text_view).text == screen.activity.getString(R.string.status_closed) }
        closed.performClick()
        screen.idle()
        submit()

        AppBackend.waitUntil { screen.text(R.id.status_indicator_text) == "closed" }
        // The server stores the status as "closed".
        assertEquals("closed", screen.issueJson(104).get("status").asString)
        AppBackend.waitUntil { commentTexts() == listOf("Bulb replaced") }
        assertTrue(screen.text(R.id.closed_text).isNotBlank())
    }

    @Test
    fun staffPostAnInternalComment() {
        screen.signIn(DetailScreen.STAFF, "staff")
        screen.openFromList(104)
        type("Order a ballast")
        // For staff, a comment typed without switching tabs is internal, and the status change
        // button stays hidden.
        assertTrue(screen.viewModel.commentFormState.value!!.isInternalComment())
        assertFalse(screen.view<View>(R.id.status_change_button).isShown)

        submit()

        AppBackend.waitUntil { commentTexts() == listOf("Order a ballast") }
        // The screen lists the new comment, yet the server's issue JSON still returns an empty
        // comments array.
        assertEquals(0, screen.issueJson(104).getAsJsonArray("comments").size())
    }
}
