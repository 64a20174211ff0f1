package com.obmenix.base.issues.dagger

import android.app.Activity

/**
 * Builds the feed fragments' subcomponent for the activity that hosts them.
 */
interface IssuesFragmentProviderComponent {
    fun provideFeedFragComponent(activity: Activity): IssuesFragmentComponent
}
