/*
 * An immutable answer to one report question, holding its text, date-time or multi-select value,
 * whether it is required, and its validation messages. Updates create copies; withErrors and
 * withoutMessages rebuild zonedDateTime so the derived date string carries over. params turns the
 * value into request parameters whose shape depends on the question type.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.objects.Question
import com.obmenix.base.objects.SimpleMultiMap
import com.obmenix.base.util.DateUtil
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Message
import org.threeten.bp.ZonedDateTime
import kotlin.jvm.Transient

data class FieldValue(
        val textValue: String = "",
        @Transient
        val zonedDateTime: ZonedDateTime? = null,
        val multiValue: Set<String> = emptySet(),
        val isRequired: Boolean = false,
        val messages: List<Message> = emptyList()
) {
    val hasNoErrors: Boolean get() = messages.isEmpty()

    /**
     * Computed once at construction, so it is the form of the date that survives when the
     * transient zonedDateTime field is skipped.
     */
    private val datetimeValue: String? = zonedDateTime?.let { DateUtil.toISO8601(it) }

    @delegate:Transient
    val datetime by lazy {
        // A restored instance has no zonedDateTime, so the date is parsed back from the stored
        // ISO-8601 string on first access.
        zonedDateTime ?: datetimeValue?.let { DateUtil.fromISO8601(it) }
    }

    fun isBlank(): Boolean = textValue.isBlank() && (datetimeValue.isNullOrBlank()) && multiValue.isEmpty()

    private val isNeeded: Boolean get() = this.isRequired && this.isBlank()

    fun fieldMessages(): List<Message> {
        return if (messages.isNotEmpty()) {
            messages
        } else {
            when {
                // Explicit messages take precedence; a required field is flagged only when it has
                // none and every value kind is blank.
                isNeeded -> listOf(Message(textId = R.string.rpt_required))
                else -> emptyList()
            }
        }
    }

    fun params(question: Question, keyFormat: String): SimpleMultiMap<String, String> {
        // With a keyFormat of "q[%s]" and primary key 7, the key is "q[7]"; a multivaluelist with
        // two choices adds "q[7][]" twice, and a datetime with no value adds nothing.
        val key = keyFormat.format(question.primaryKey)
        return SimpleMultiMap<String, String>().apply {
            when (question.questionType) {
                "multivaluelist" -> multiValue.forEach { put("$key[]", it) }
                "datetime" -> datetimeValue?.let { put(key, it) }
                else -> put(key, textValue)
            }
        }
    }

    /**
     * New messages are appended to the existing ones.
     */
    infix fun withErrors(messages: List<Message>) = copy(zonedDateTime = datetime, messages = this.messages + messages)

    fun withoutMessages() = copy(zonedDateTime = datetime, messages = emptyList())
}
