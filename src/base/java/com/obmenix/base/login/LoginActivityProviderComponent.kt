/*
 * Lets the login activity get its subcomponent without knowing the Application class.
 */
package com.obmenix.base.login

/**
 * Implemented by the Application, which builds the login screen's component.
 */
interface LoginActivityProviderComponent {
    fun provideLoginActivityComponent(activity: LoginActivity): LoginActivityComponent
}
