package com.obmenix.ma.android.dagger.profile

import dagger.Module

/**
 * MeFrag's fields all come from the parent graph.
 */
@Module
class ProfileFragmentModule
