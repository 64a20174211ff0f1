/*
 * Dagger module that wires the filter-issues screen at activity scope, so each provided object is
 * created once per activity component. The constructor's activity feeds the display and snackbar
 * services. The companion builds the reducer from the search filter repository, then wraps that
 * reducer in a store seeded with a default FilterIssuesState. The nested interface puts
 * FilterIssuesViewModel into the ViewModel map keyed by its class. A factory can then build it
 * there.
 */
package com.obmenix.base.issues.filter.dagger

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.issues.filter.FilterIssuesState
import com.obmenix.base.issues.filter.FilterIssuesViewModel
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

@Module(includes = [FilterIssuesActivityModule.BindsModule::class])
class FilterIssuesActivityModule(private val activity: Activity) {

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService = DisplayService(activity)

    /**
     * Both Int qualifiers must be bound by some module in the graph, or Dagger fails at compile
     * time.
     */
    @PerActivity
    @Provides
    fun providesSnackbarUtil(
        @Named("snackbarLocationResId") snackbarLocationResId: Int,
        @Named("contentResId") contentResId: Int
    ): SnackbarUtil =
        SnackbarUtil(activity, snackbarLocationResId, contentResId)

    @Module
    interface BindsModule {
        @Binds
        @IntoMap
        @ViewModelKey(FilterIssuesViewModel::class)
        fun bindMyViewModel(filterIssuesViewModel: FilterIssuesViewModel): ViewModel
    }

    /**
     * Companion providers are static and need no module instance, so the graph can call them
     * without the activity.
     */
    @Module
    companion object {
        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesFilterIssuesReducer(searchFilterRepository: SearchFilterRepository): ReduxMachine<FilterIssuesState, PresenterAction> =
            FilterIssuesState.reducer(searchFilterRepository)

        /**
         * Every new store starts from the no-argument FilterIssuesState, and the reducer turns
         * PresenterActions into later states.
         */
        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesFilterIssuesReduxStore(filterIssuesReduxStore: ReduxMachine<FilterIssuesState, PresenterAction>): ReduxStore<FilterIssuesState, PresenterAction> =
            ReduxStore(FilterIssuesState(), filterIssuesReduxStore)
    }
}
