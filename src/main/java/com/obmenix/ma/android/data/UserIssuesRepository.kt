/*
 * This is the data-layer contract that UserIssuesInteractor is built on. Each call yields a Single
 * that emits one response or an error.
 */
package com.obmenix.ma.android.data

import com.obmenix.base.api.objects.IssuesResponse

import io.reactivex.Single

interface UserIssuesRepository {

    /**
     * One page (from 1) of the issues the signed-in user reported.
     */
    fun userIssues(page: Int): Single<IssuesResponse>
}
