package com.obmenix.base.net

/**
 * Body of a 422 reply: messages by field name, e.g. {"errors": {"summary": ["can't be blank"]}}.
 */
class ErrorResponse(val errors: Map<String, Array<String>>? = null) {

    /**
     * Every message, one per line, in the order the server gave them.
     */
    fun errorMessages(): String =
        errors.orEmpty().values.flatMap { it.asList() }.joinToString("\n")
}
