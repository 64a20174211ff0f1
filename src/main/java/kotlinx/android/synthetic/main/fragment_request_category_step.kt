/*
 * Typed accessors for the request category step fragment. Each runs findViewById on the fragment's
 * view every time it is read. requireView makes them throw IllegalStateException outside the span
 * from onCreateView to onDestroyView, and the non-null types mean the layout must hold every id
 * listed.
 */
package kotlinx.android.synthetic.main.fragment_request_category_step

import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.obmenix.ma.android.R
import com.obmenix.ma.android.views.EditTextWithBackDetect

/**
 * The query field is an EditTextWithBackDetect, so it drops focus when back closes the keyboard.
 */
val Fragment.category_query: EditTextWithBackDetect get() = requireView().findViewById(R.id.category_query)
val Fragment.category_signin: Button get() = requireView().findViewById(R.id.category_signin)
/**
 * content is also defined, with the same id and type, for the image step fragment, so a file using
 * both packages must alias one of them.
 */
val Fragment.content: ConstraintLayout get() = requireView().findViewById(R.id.content)
val Fragment.introduce_us: MaterialCardView get() = requireView().findViewById(R.id.introduce_us)
/**
 * This Space comes from androidx.legacy, not from android.widget.
 */
val Fragment.marginSpacer: Space get() = requireView().findViewById(R.id.marginSpacer)
val Fragment.no_request_body: TextView get() = requireView().findViewById(R.id.no_request_body)
val Fragment.no_request_explanation: TextView get() = requireView().findViewById(R.id.no_request_explanation)
val Fragment.no_request_label1: TextView get() = requireView().findViewById(R.id.no_request_label1)
val Fragment.no_request_label2: TextView get() = requireView().findViewById(R.id.no_request_label2)
val Fragment.no_request_signin: LinearLayout get() = requireView().findViewById(R.id.no_request_signin)
val Fragment.no_request_title: TextView get() = requireView().findViewById(R.id.no_request_title)
/**
 * This is a LinearLayout, while other_request_view is a ScrollView, so only the latter scrolls its
 * content.
 */
val Fragment.no_request_view: LinearLayout get() = requireView().findViewById(R.id.no_request_view)
val Fragment.orSeparator: TextView get() = requireView().findViewById(R.id.orSeparator)
val Fragment.other_request_body: TextView get() = requireView().findViewById(R.id.other_request_body)
val Fragment.other_request_card_one: MaterialCardView get() = requireView().findViewById(R.id.other_request_card_one)
val Fragment.other_request_card_three: MaterialCardView get() = requireView().findViewById(R.id.other_request_card_three)
val Fragment.other_request_card_two: MaterialCardView get() = requireView().findViewById(R.id.other_request_card_two)
val Fragment.other_request_title: TextView get() = requireView().findViewById(R.id.other_request_title)
val Fragment.other_request_view: ScrollView get() = requireView().findViewById(R.id.other_request_view)
val Fragment.privateRequestExplanation: TextView get() = requireView().findViewById(R.id.privateRequestExplanation)
/**
 * The ptn groups repeat the same four views for the indexes 1 to 3, so code filling them must use
 * the accessors for each index.
 */
val Fragment.ptn_1_body: TextView get() = requireView().findViewById(R.id.ptn_1_body)
val Fragment.ptn_1_label1: TextView get() = requireView().findViewById(R.id.ptn_1_label1)
val Fragment.ptn_1_label2: TextView get() = requireView().findViewById(R.id.ptn_1_label2)
val Fragment.ptn_1_title: TextView get() = requireView().findViewById(R.id.ptn_1_title)
val Fragment.ptn_2_body: TextView get() = requireView().findViewById(R.id.ptn_2_body)
val Fragment.ptn_2_label1: TextView get() = requireView().findViewById(R.id.ptn_2_label1)
val Fragment.ptn_2_label2: TextView get() = requireView().findViewById(R.id.ptn_2_label2)
val Fragment.ptn_2_title: TextView get() = requireView().findViewById(R.id.ptn_2_title)
val Fragment.ptn_3_body: TextView get() = requireView().findViewById(R.id.ptn_3_body)
val Fragment.ptn_3_label1: TextView get() = requireView().findViewById(R.id.ptn_3_label1)
val Fragment.ptn_3_label2: TextView get() = requireView().findViewById(R.id.ptn_3_label2)
val Fragment.ptn_3_title: TextView get() = requireView().findViewById(R.id.ptn_3_title)
val Fragment.query: MaterialCardView get() = requireView().findViewById(R.id.query)
/**
 * A ConstraintLayout Group: its visibility and elevation apply to every view it references, so
 * hiding it hides all of those views together.
 */
val Fragment.request_category_list: Group get() = requireView().findViewById(R.id.request_category_list)
/**
 * Shares its name, id and type with the location step accessor.
 */
val Fragment.searchLocationCancel: ImageButton get() = requireView().findViewById(R.id.searchLocationCancel)
/**
 * A RecyclerView shows nothing until it has both an adapter and a layout manager.
 */
val Fragment.service_request_types_list: RecyclerView get() = requireView().findViewById(R.id.service_request_types_list)
val Fragment.signin_explanation: TextView get() = requireView().findViewById(R.id.signin_explanation)
