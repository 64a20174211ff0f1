/*
 * Dagger subcomponent, scoped per activity, that fills the login activity's injected fields.
 */
package com.obmenix.base.login

import com.obmenix.base.dagger.common.scopes.PerActivity
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [LoginActivityModule::class])
interface LoginActivityComponent {
    fun inject(loginActivity: LoginActivity)
}
