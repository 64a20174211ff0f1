/*
 * Holds a page of comments; when constructed without one, the list is empty.
 */
package com.obmenix.base.api.objects

import com.obmenix.base.objects.CommentV2

class CommentsResponse(val comments: List<CommentV2> = emptyList())
