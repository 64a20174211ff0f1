/*
 * Dagger module for the login activity that provides per-activity DisplayService and SnackbarUtil
 * instances built around the Activity passed to its constructor. The companion builds a
 * ReduxMachine from LoginViewModel.reducer and wraps it in a ReduxStore that starts from a default
 * LoginActivityState. The nested bindings module registers LoginViewModel in the ViewModel map
 * under its class key.
 */
package com.obmenix.base.login

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.pushNotification.PushTokenManager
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

import kotlin.jvm.JvmStatic

/**
 * Provides the login activity's display, snackbar and redux store dependencies.
 */
@Module(includes = [LoginActivityModule.BindsModule::class])
class LoginActivityModule(private val activity : Activity) {

    /**
     * PerActivity scoping gives one instance per component built with this module.
     */
    @PerActivity
    @Provides
    fun providesDisplayService() : DisplayService = DisplayService(activity)

    /**
     * Both Int parameters must be bound in the graph under exactly these names, or Dagger fails at
     * compile time.
     */
    @PerActivity
    @Provides
    fun providesSnackbarUtil(
        @Named(value = "snackbarLocationResId") snackbarLocationResId : Int,
        @Named(value = "contentResId") contentResId : Int) : SnackbarUtil =
        SnackbarUtil(activity,snackbarLocationResId=snackbarLocationResId, contentResId = contentResId)

    @Module
    companion object {
        // JvmStatic lets Dagger call these companion providers as static methods, without an
        // instance of the module.
        @PerActivity
        @Provides
        @JvmStatic
        fun providesLoginReducer(authManager : AuthManagerHelper,
                                 userProfileRepository: UserProfileRepository,
                                 pushTokenManager: PushTokenManager) : ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> = LoginViewModel.reducer(authManager, userProfileRepository, pushTokenManager)

        // Each store starts from a fresh LoginActivityState() with the scoped reducer.
        @PerActivity
        @Provides
        @JvmStatic
        fun providesLoginReduxStore(loginReduxStore: ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>) : ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> =  ReduxStore(LoginViewModel.LoginActivityState(),loginReduxStore)
    }

    @Module
    interface BindsModule {
        /**
         * Contributes LoginViewModel to a map of ViewModel keyed by LoginViewModel::class.
         */
        @Binds
        @IntoMap
        @ViewModelKey(LoginViewModel::class)
        fun bindMyViewModel(loginViewModel: LoginViewModel) : ViewModel
    }
}
