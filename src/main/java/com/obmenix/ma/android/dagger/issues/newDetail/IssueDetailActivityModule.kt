/*
 * Wires the issue-detail screen into Dagger for one activity. The module instance holds the
 * activity and supplies the helpers that need it, while static companion providers build
 * everything else from the application graph. IssueDetailViewModel is added to a class-keyed
 * ViewModel map. The store is built from the reducer provided here, plus an initial state stamped
 * with the current login status. Most providers are activity-scoped, so the reducer, store, status
 * map and status color are shared within that scope.
 */
package com.obmenix.ma.android.dagger.issues.newDetail

import android.app.Activity
import android.app.Application

import androidx.lifecycle.ViewModel

import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository
import com.obmenix.ma.android.issues.newDetail.IssueDetailState
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import gov.kingsporttn.obmenix.R

//
// Dagger Construction
//
//--------------------------

@Module(includes = [IssueDetailActivityModule.BindsModule::class])
class IssueDetailActivityModule(private val activity: Activity) {

    @Module
    interface BindsModule {

        @Binds
        @IntoMap
        @ViewModelKey(IssueDetailViewModel::class)
        fun bindMyViewModel(myViewModel: IssueDetailViewModel): ViewModel
    }

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {

        return DisplayService(activity)
    }


    /**
     * Unscoped, so each injection site gets its own SnackbarUtil built on the same activity.
     */
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil {

        return SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)
    }

    @Module
    companion object {

        @PerActivity
        @Provides
        @JvmStatic
        internal fun provideStatusMap(application: Application): StatusMap {
            return StatusMap(application)
        }


        //
        //Stores/Reducers/ect
        //--------------------------------------

        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesStatusColor(application: Application, statusMap: StatusMap): StatusColor {
            return StatusColor(application, statusMap)
        }

        /**
         * Dagger matches parameters by type, so their declared order is free. Only the argument
         * order in the call to IssueDetailState.reducer matters, and it differs from the parameter
         * list.
         */
        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesIssueDetailReducer(
            attachmentRepository: AttachmentRepository,
            issueDetailRepository: IssueDetailRepository,
            authManager: AuthManagerHelper,
            scfService: SCFService,
            oAuthService: OAuthService
        ): ReduxMachine<IssueDetailState, PresenterAction> = IssueDetailState.reducer(
            issueDetailRepository,
            attachmentRepository,
            scfService,
            oAuthService,
            authManager
        )



        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesIssueDetailStore(
            reducer: ReduxMachine<IssueDetailState, PresenterAction>,
            authManager: AuthManagerHelper
        ): ReduxStore<IssueDetailState, PresenterAction> = IssueDetailState().run {

            // Auth status is read once, when the store is created. The store starts from a default
            // IssueDetailState with only that field changed.
            val withAuthStatus = IssueDetailState.authStatusLens.set(this, authManager.isAuthenticated())

            return@run ReduxStore(withAuthStatus, reducer)
        }


    }

}
