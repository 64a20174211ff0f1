package com.obmenix.ma.android.dagger.about

import dagger.Module

/**
 * Everything the about screen injects comes from the parent graph.
 */
@Module
class AboutFragmentModule
