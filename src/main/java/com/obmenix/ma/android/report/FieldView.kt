package com.obmenix.ma.android.report

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obmenix.base.objects.Question
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.R
import io.reactivex.Observable
import org.threeten.bp.ZonedDateTime

/**
 * Base view item for [Field] members of a report. This handles the view management
 * collaboration.
 *
 * Subclasses should be responsible for their own data results via an [Observable]
 */
abstract class FieldView(val container: ViewGroup,
                         val question: Question,
                         val value: FieldValue
                         ) {

  /** Layout resource ID of the View these will inflate, used to populate [layout] */
  abstract val layoutId: Int

  /** Question keys paired with their field values, on an Observable */
  abstract val values: Observable<Pair<String, FieldValue>>

  open val validColor = R.color.transparent
  open val validBorderDrawableId = R.drawable.grey1_stroke_background
  open val errorBorderDrawableId = R.drawable.grey1_stroke_background_error
  protected val errorColor = R.color.scf_alert_danger
  protected val normalColor = R.color.scf_gray1
  abstract val errorView: View

  /**
   * mutate() gives this view its own drawable state, so the color filter set in indicateError does
   * not tint other views sharing the same resource.
   */
  protected val validBorderDrawable: Drawable by lazy {
    ContextCompat.getDrawable(context,
        validBorderDrawableId)!!.mutate()
  }

  /**
   * Also mutated so its error tint stays local to this view; the non-null assertion throws if the
   * resource is missing.
   */
  private val errorBorderDrawable: Drawable by lazy {
    ContextCompat.getDrawable(context,
        errorBorderDrawableId)!!.mutate()
  }

  abstract fun render(item: FieldValue)

  /**
   * Common template for views to draw the Q header/hints/errors using a View.layoutId layout,
   * then to inflate an inner layout for their UI.
   *
   * To run fully, implementing Views need to call inflateFieldView() in their init() with their
   * own layout to inflate.
   *
   * @return the Viewgroup to inflate the views internals onto
   */
  protected fun inflateFieldView(fieldContentId: Int? = null): ViewGroup {
    // This touches [layout], so the first call here inflates the outer layout without attaching it
    // to [container].
    val questionLabel = layout.findViewById<TextView>(R.id.q_label)
    questionLabel.text = question.questionText ?: ""
    fieldContainer = layout.findViewById(R.id.q_container)
    fieldContentId?.let {
      // Only inflated when an id is given; attached straight into fieldContainer.
      LayoutInflater.from(context).inflate(fieldContentId, fieldContainer, true)
    }
    // Must run before indicateError, which uses the TextViews this assigns.
    buildHints()
    return fieldContainer
  }

  protected lateinit var fieldContainer: ViewGroup

  val layout: View by lazy {
    LayoutInflater.from(context).inflate(layoutId, container, false)
  }

  val context: Context
    get() = container.context

  val type: String
    get() = question.questionType

  /**
   * Set the Q message for the views
   */
  private fun buildHints() {
    fieldMessageText = layout.findViewById(R.id.q_text_required)
    fieldHintText = layout.findViewById(R.id.q_text_hints)
    visibilityText = layout.findViewById(R.id.q_text_visibility)

    // The visibility note is only shown for private questions; otherwise it keeps its layout
    // default.
    if (question.isKeptPrivate) {
      val visibilityView = layout.findViewById<TextView>(R.id.q_text_visibility)
      visibilityView.text = context.getString(R.string.rpt_not_public)
      visibilityView.visibility = View.VISIBLE
    }
  }

  // Views to display messages
  private lateinit var fieldMessageText: TextView
  private lateinit var fieldHintText: TextView
  private lateinit var visibilityText: TextView

  /**
   * Draws the error state for the view: message text and color, hint visibility and the
   * border of [errorView].
   */
  protected fun indicateError(item: FieldValue) {
    // One hasNoErrors check drives text color, hint visibility and border, so they always switch
    // together.
    val textColor = if (item.hasNoErrors) normalColor else errorColor
    fieldMessageText.setTextColor(ContextCompat.getColor(context, textColor))
    // Each message is resolved against resources and put on its own line; with no messages the
    // text becomes empty.
    fieldMessageText.text = item.fieldMessages().joinToString(separator = "\n") { it.toString(context.resources) }
    // Hints are hidden while errors show, leaving the message text in their place.
    fieldHintText.makeGoneUnless(item.hasNoErrors)
    val borderColor = if (item.hasNoErrors) validColor else errorColor
    // The chosen drawable must be assigned before the filter is applied, because the filter is set
    // on whatever background is current.
    val drawableId = if (item.hasNoErrors) validBorderDrawable else errorBorderDrawable
    errorView.background = drawableId
    // SRC_IN recolors the border with the valid or error color while keeping the drawable's shape.
    errorView.background
        .setColorFilter(ContextCompat.getColor(context, borderColor), PorterDuff.Mode.SRC_IN)
  }
}

fun Question.fieldPair(textValue: String) = Pair(primaryKey,
    FieldValue(textValue = textValue, isRequired = isRequired))

fun Question.fieldPair(zonedDateTime: ZonedDateTime?) = Pair(primaryKey,
    FieldValue(zonedDateTime = zonedDateTime, isRequired = isRequired))

fun Question.fieldPair(multiValue: Set<String>) = Pair(primaryKey,
    FieldValue(multiValue = multiValue, isRequired = isRequired))
