/*
 * Aliases DaggerViewModelFactory to ViewModelProvider.Factory, so requests for the factory type
 * resolve to that class without a method body.
 */
package com.obmenix.base.factories

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelFactoryModule {

    @Binds
    abstract fun bindViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory
}
