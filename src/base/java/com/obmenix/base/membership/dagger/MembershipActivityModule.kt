/*
 * Dagger module that supplies the per-activity objects for the membership screen. Display and
 * snackbar helpers are built from the held Activity, and the status map from the Application. A
 * Redux-style reducer and store hold the membership state, and the store is built from the
 * provided reducer. The store's initial state is a default MembershipState whose auth status comes
 * from the auth manager. The nested BindsModule, pulled in through includes, adds
 * MembershipViewModel to the graph's ViewModel map.
 */
package com.obmenix.base.membership.dagger

import android.app.Activity
import android.app.Application

import androidx.lifecycle.ViewModel

import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipState
import com.obmenix.base.membership.MembershipViewModel
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module(includes = [MembershipActivityModule.BindsModule::class])
class MembershipActivityModule(private val activity: Activity) {

    @Provides
    @PerActivity
    fun providesDisplayService() = DisplayService(activity)

    @PerActivity
    @Provides
    fun providesSnackbarUtil(@Named("snackbarLocationResId") snackbarLocationResId: Int,
                             @Named("contentResId") contentResId: Int
    ): SnackbarUtil = SnackbarUtil(activity, snackbarLocationResId, contentResId)

    @Provides
    @PerActivity
    internal fun provideStatusMap(application: Application): StatusMap =
            StatusMap(application)

    @Provides
    @PerActivity
    internal fun providesMembershipReducer(authManager: AuthManagerHelper, scfService: SCFService, oAuthService: OAuthService):
            ReduxMachine<MembershipState, PresenterAction> =
            MembershipState.reducer(authManager, scfService, oAuthService)


    /**
     * The auth status is read once, when the store is first created for the activity scope, and
     * set on a fresh default state through the lens.
     */
    @Provides
    @PerActivity
    internal fun providesMembershipStore(reducer: ReduxMachine<MembershipState, PresenterAction>,
                                         authManager: AuthManagerHelper):
            ReduxStore<MembershipState, PresenterAction> =
        ReduxStore(
            MembershipState.authStatusLens.set(
                MembershipState(),
                authManager.isAuthenticated()),
            reducer)


    @Module
    interface BindsModule {

        // The map key is the view model class, so a factory that reads the ViewModel map can look
        // up MembershipViewModel by its class.
        @Binds
        @IntoMap
        @ViewModelKey(MembershipViewModel::class)
        @PerActivity
        fun bindMyViewModel(membershipViewModel: MembershipViewModel): ViewModel

    }
}
