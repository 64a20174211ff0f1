/*
 * Declares the fragment-scoped graph for NoticesFragment, whose only entry point fills that
 * fragment's injected fields from NoticeFragmentModule.
 */
package com.obmenix.ma.android.dagger.notice

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.ma.android.notices.NoticesFragment

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [NoticeFragmentModule::class])
interface NoticeFragmentComponent {

    fun inject(noticesFragment: NoticesFragment)
}
