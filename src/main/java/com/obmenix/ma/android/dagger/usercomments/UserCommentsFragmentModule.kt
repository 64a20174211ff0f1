/*
 * Tells Dagger how to build the user-comments chain for one fragment scope. The repository and
 * AuthManagerHelper form the interactor, and the interactor forms the presenter.
 */
package com.obmenix.ma.android.dagger.usercomments

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.ma.android.data.UserCommentsRepository
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter

import dagger.Module
import dagger.Provides

@Module
class UserCommentsFragmentModule {

    @PerFragment
    @Provides
    fun provideUserCommentsInteractor(
        userCommentsRepository: UserCommentsRepository,
        authManagerHelper: AuthManagerHelper
    ) = UserCommentsInteractor(userCommentsRepository, authManagerHelper)

    /**
     * The presenter's interactor comes from the method above, so within one fragment scope the
     * presenter and any other user share the same interactor.
     */
    @PerFragment
    @Provides
    fun provideUserCommentsPresenter(userCommentsInteractor: UserCommentsInteractor) =
        UserCommentsPresenter(userCommentsInteractor)
}
