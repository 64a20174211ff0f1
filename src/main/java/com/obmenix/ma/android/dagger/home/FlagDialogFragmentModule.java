package com.obmenix.ma.android.dagger.home;

import dagger.Module;

/**
 * The flag dialog needs nothing beyond the network component's bindings.
 */
@Module
public class FlagDialogFragmentModule {
}
