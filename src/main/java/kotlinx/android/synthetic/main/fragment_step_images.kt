/*
 * Typed accessors for the image step fragment's views. Each looks the id up in the fragment's view
 * on every read, and none can be used before onCreateView or after onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_step_images

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.obmenix.ma.android.R

val Fragment.add_image_icon: ImageView get() = requireView().findViewById(R.id.add_image_icon)
val Fragment.add_image_prompt: TextView get() = requireView().findViewById(R.id.add_image_prompt)
val Fragment.clear_media: ImageButton get() = requireView().findViewById(R.id.clear_media)
val Fragment.content: ConstraintLayout get() = requireView().findViewById(R.id.content)
val Fragment.imageNextButton: AppCompatButton get() = requireView().findViewById(R.id.imageNextButton)
val Fragment.image_holder: ConstraintLayout get() = requireView().findViewById(R.id.image_holder)
val Fragment.reportStepperGalleryButton: TextView get() = requireView().findViewById(R.id.reportStepperGalleryButton)
/**
 * A TabLayout, which setupWithViewPager can tie to the pager below so that its tabs follow the
 * pages.
 */
val Fragment.tabDots: TabLayout get() = requireView().findViewById(R.id.tabDots)
val Fragment.textNextButton: TextView get() = requireView().findViewById(R.id.textNextButton)
val Fragment.uploadError: ImageView get() = requireView().findViewById(R.id.uploadError)
val Fragment.uploadingStatus: TextView get() = requireView().findViewById(R.id.uploadingStatus)
/**
 * A ViewPager shows pages only once it has an adapter. PhotoPagerAdapter is such an adapter, and
 * it must also be added as a page change listener for its currentPosition to update.
 */
val Fragment.viewpager: ViewPager get() = requireView().findViewById(R.id.viewpager)
