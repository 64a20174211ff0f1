/*
 * Domain layer for the user's reports. It asks AuthManagerHelper whether the user is signed in and
 * fetches one numbered page from UserIssuesRepository as a Single, adding nothing of its own.
 */
package com.obmenix.ma.android.userissues.domain

import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.ma.android.data.UserIssuesRepository

import io.reactivex.Single

class UserIssuesInteractor(
    private val userIssuesRepository: UserIssuesRepository,
    private val authManagerHelper: AuthManagerHelper
) {

    fun isAuthenticated() = authManagerHelper.isAuthenticated()

    fun userIssues(page: Int): Single<IssuesResponse> = userIssuesRepository.userIssues(page)
}
