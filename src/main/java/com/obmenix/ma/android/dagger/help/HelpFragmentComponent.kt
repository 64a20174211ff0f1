/*
 * Declares a fragment-scoped Dagger subcomponent, built from HelpFragmentModule, that injects
 * fields into HelpFrag.
 */
package com.obmenix.ma.android.dagger.help

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.ma.android.help.HelpFrag

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [HelpFragmentModule::class])
interface HelpFragmentComponent {

    fun inject(helpFrag: HelpFrag)
}
