/*
 * Domain layer for the user's comments. It asks AuthManagerHelper whether the user is signed in
 * and fetches one numbered page from UserCommentsRepository as a Single, with no logic of its own.
 */
package com.obmenix.ma.android.usercomments.domain

import com.obmenix.base.api.objects.CommentsResponse
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.ma.android.data.UserCommentsRepository

import io.reactivex.Single

class UserCommentsInteractor(
    private val userCommentsRepository: UserCommentsRepository,
    private val authManagerHelper: AuthManagerHelper
) {

    fun isAuthenticated() = authManagerHelper.isAuthenticated()

    fun userComments(page: Int): Single<CommentsResponse> = userCommentsRepository.userComments(page)
}
