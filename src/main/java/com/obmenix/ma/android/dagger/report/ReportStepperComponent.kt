/*
 * Declares a fragment-scoped child of ReportActivityComponent that fills the injected fields of
 * each report step. It lists no modules of its own, so every binding a step needs must come from
 * the parent graph. A new step type has nothing to inject into until a matching overload is added
 * here.
 */
package com.obmenix.ma.android.dagger.report

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.ma.android.report.DetailsStep
import com.obmenix.ma.android.report.DuplicateIssueStep
import com.obmenix.ma.android.report.ImageStep
import com.obmenix.ma.android.report.LocationStep
import com.obmenix.ma.android.report.PersonalInformationStep
import com.obmenix.ma.android.report.RequestCategoryStep

import dagger.Subcomponent

@PerFragment
@Subcomponent
interface ReportStepperComponent {

    /**
     * One overload per step, since Dagger resolves members injection by the exact parameter type.
     */
    fun inject(locationStep: LocationStep)

    fun inject(requestCategoryStep: RequestCategoryStep)

    fun inject(imageStep: ImageStep)

    fun inject(duplicateIssueStep: DuplicateIssueStep)

    fun inject(detailsStep: DetailsStep)

    fun inject(personalInformationStep: PersonalInformationStep)
}
