/*
 * Activity-scoped subcomponent, built with BootActivityModule, whose inject fills BootActivity's
 * members from that module and its parent.
 */
package com.obmenix.ma.android.dagger.boot;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.boot.presentation.BootActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = BootActivityModule.class)
public interface BootActivityComponent {
    void inject(BootActivity bootActivity);
}
