/*
 * Notices plus optional pagination, defaulting to an empty list and no pagination.
 */
package com.obmenix.base.api.objects

class NoticesResponse(val notices: List<Notice> = emptyList(), val pagination: Pagination? = null)
