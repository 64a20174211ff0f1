/*
 * Declares how two per-fragment objects are made: a StatusMap built from the Application, and a
 * StatusColor built from the Application together with that StatusMap.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.Module;
import dagger.Provides;

/**
 * Status names and colours for fragments that list issues.
 */
@Module
public class FragmentModule {

    /**
     * Scoped per fragment, so within one fragment scope the same StatusMap is reused.
     */
    @PerFragment
    @Provides
    public StatusMap provideStatusMap(Application application) {
        return new StatusMap(application);
    }

    /**
     * Takes the StatusMap provided above, so the map must be available before the colour can be
     * built.
     */
    @PerFragment
    @Provides
    public StatusColor providesStatusColor(Application application, StatusMap statusMap) {
        return new StatusColor(application, statusMap);
    }
}
