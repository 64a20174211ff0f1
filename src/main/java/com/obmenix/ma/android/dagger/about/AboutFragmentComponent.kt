/*
 * Per-fragment subcomponent that injects AboutFrag's members from AboutFragmentModule and its
 * parent graph.
 */
package com.obmenix.ma.android.dagger.about

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.ma.android.about.AboutFrag

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [AboutFragmentModule::class])
interface AboutFragmentComponent {

    fun inject(aboutFrag: AboutFrag)
}
