/*
 * Shows one image full screen with pinch zoom, under a header title and subtitle. newInstance puts
 * an ImageParcel into the arguments, and onCreate reads it back. onResume then attaches a
 * PhotoViewAttacher to the image view and loads the parcel's URI with Picasso. The attacher must
 * exist before loading starts, because a successful load calls its update so the zoom bounds match
 * the new drawable.
 */
package com.obmenix.ma.android.issues.detail.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule
import com.obmenix.ma.android.objects.media.ImageParcel
import com.obmenix.ma.android.views.StyledTextView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

class ImageViewerFrag : Fragment() {

    fun application(): MyApplication {
        return requireContext().applicationContext as MyApplication
    }

    private var imgParcel: ImageParcel? = null


    private var mAttacher: PhotoViewAttacher? = null

    /**
     * Dependencies are injected through an image viewer subcomponent before the base onAttach
     * runs.
     */
    override fun onAttach(context: Context) {
        application().applicationComponent
                .plus(ImageViewerModule())
                .inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments

        if (args != null) {
            imgParcel = args.getParcelable<ImageParcel>(KEY_IMAGE_PARCEL)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // When there is no parent container, no view is inflated and null is returned.
        val root: ViewGroup = container ?: return null

        return inflater.inflate(R.layout.frag_image_viewer, root, false)
    }

    override fun onResume() {
        super.onResume()

        // A new attacher is built on each resume. onResume relies on imgParcel having been set
        // from the arguments, since it dereferences it with !!.
        mAttacher = PhotoViewAttacher(requireView().findViewById<PhotoView>(R.id.imgviewer_img))
        mAttacher!!.scaleType = ImageView.ScaleType.CENTER_CROP

        val uriPath = imgParcel!!.uriPath

        loadImage(uriPath, requireView().findViewById<PhotoView>(R.id.imgviewer_img))

        requireView().findViewById<StyledTextView>(R.id.img_header_text)
                .text = imgParcel?.title ?: ""


        // The subtitle shows the description or comment under the header.
        requireView().findViewById<TextView>(R.id.img_header_subtitle)
                .text = imgParcel?.subtitle ?: ""


    }


    private fun loadImage(url: String?, imgView: ImageView) {

        // A missing URI, or the literal text null in any letter case, shows the no-image card
        // without calling Picasso.
        if (url == null || url.equals("null", true)) {
            imgView.setImageResource(R.drawable.no_image_card)
            return
        }

        Picasso.with(imgView.context)
                .load(url)
                .placeholder(R.drawable.image_downloading)
                .error(R.drawable.no_image_card)
                .into(imgView, object : Callback {

                    override fun onSuccess() {
                        // Lets the attacher recompute its matrix now that the image view holds the
                        // downloaded drawable.
                        mAttacher!!.update()
                    }

                    // Nothing extra happens on failure, because Picasso already shows the no-image
                    // card set through error.
                    override fun onError() {
                    }
                })
    }

    companion object {

        private const val KEY_IMAGE_PARCEL = "IMAGE_PARCEL"

        fun newInstance(imageParcel: ImageParcel): ImageViewerFrag {
            val frag = ImageViewerFrag()
            val args = Bundle().apply {
                putParcelable(KEY_IMAGE_PARCEL, imageParcel)
            }
            frag.arguments = args
            return frag
        }
    }

}
