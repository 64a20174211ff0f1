/*
 * Declares the activity-scoped graph for ReportActivity. It injects the activity and opens
 * ReportStepperComponent, a child graph that can use this graph's bindings.
 */
package com.obmenix.ma.android.dagger.report

import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.ma.android.report.ReportActivity

import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [ReportActivityModule::class])
interface ReportActivityComponent {

    fun inject(reportActivity: ReportActivity)

    /**
     * The steps share this component's report store.
     */
    fun reportStepperComponent(): ReportStepperComponent
}
