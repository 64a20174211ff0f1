/*
 * This is the data-layer contract that UserCommentsInteractor is built on. Each call yields a
 * Single that emits one response or an error.
 */
package com.obmenix.ma.android.data

import com.obmenix.base.api.objects.CommentsResponse

import io.reactivex.Single

interface UserCommentsRepository {

    /**
     * One page (from 1) of the comments the signed-in user wrote.
     */
    fun userComments(page: Int): Single<CommentsResponse>
}
