package com.obmenix.ma.android.dagger.help

import dagger.Module

/**
 * Everything the help screen injects comes from the parent graph.
 */
@Module
class HelpFragmentModule
