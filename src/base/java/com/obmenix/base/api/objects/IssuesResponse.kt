/*
 * Issues plus optional pagination; by default an empty list and null pagination.
 */
package com.obmenix.base.api.objects

import com.obmenix.base.objects.Issue

class IssuesResponse(val issues: List<Issue> = emptyList(), val pagination: Pagination? = null)
