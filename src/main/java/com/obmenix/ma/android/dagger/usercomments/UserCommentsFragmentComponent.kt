/*
 * Declares the fragment-scoped graph for UserCommentsFragment, whose only entry point fills its
 * injected fields from UserCommentsFragmentModule.
 */
package com.obmenix.ma.android.dagger.usercomments

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [UserCommentsFragmentModule::class])
interface UserCommentsFragmentComponent {

    fun inject(userCommentsFragment: UserCommentsFragment)
}
