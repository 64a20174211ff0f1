/*
 * Tells Dagger how to build the UserIssuesInteractor for the user-issues fragment graph. It makes
 * one instance per @PerFragment scope from the UserIssuesRepository and AuthManagerHelper already
 * in the graph.
 */
package com.obmenix.ma.android.dagger.myreports

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.ma.android.data.UserIssuesRepository
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor

import dagger.Module
import dagger.Provides

@Module
class UserIssuesFragmentModule {

    @PerFragment
    @Provides
    fun providesUserIssuesInteractor(
        userIssuesRepository: UserIssuesRepository,
        authManagerHelper: AuthManagerHelper
    ) = UserIssuesInteractor(userIssuesRepository, authManagerHelper)
}
