/*
 * Abstract base activity. Its five protected fields have no value of their own and stay null until
 * BaseActivity_MembersInjector or a subclass injector sets them. A subclass must therefore be
 * injected before calling handleSnackBar or anything else that reads them. The up-action methods
 * toggle the home-as-up arrow and do nothing when the activity has no support action bar.
 */
package com.obmenix.base.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.TypedValue;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.base.R;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.actions.SnackBarDuration;
import com.obmenix.ma.android.actions.SnackBarEvent;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Base of the app's activities: the injected display, string, snackbar and build services, the up
 * action and snackbar events.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected DisplayService displayService;

    @Inject
    protected StringRefResolver resolver;

    @Inject
    protected SnackbarUtil snackbarUtil;

    @Inject
    @Named("application_preference")
    protected SharedPreferences applicationPreference;

    @Inject
    protected AppBuild appBuild;

    public DisplayService getDisplayService() {
        return displayService;
    }

    public void enableUpAction() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void disableUpAction() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Shows the event's text, or its string resource; with neither, the unknown-error text.
     */
    protected void handleSnackBar(SnackBarEvent event) {
        String text = event.getMessage();
        if (text == null) {
            // A non-null message is always used first. A non-zero messageId is used only when the
            // message is null, and a null message with messageId 0 shows err_unknown.
            text = getString(event.getMessageId() != 0 ? event.getMessageId() : R.string.err_unknown);
        }
        snackbarUtil.showSnackbar(text, snackbarLength(event.getLength()));
    }

    private static int snackbarLength(SnackBarDuration duration) {
        // SHORT and INDEFINITE map directly; every other duration falls through to LENGTH_LONG.
        switch (duration) {
            case SHORT:
                return Snackbar.LENGTH_SHORT;
            case INDEFINITE:
                return Snackbar.LENGTH_INDEFINITE;
            default:
                return Snackbar.LENGTH_LONG;
        }
    }

    // Resolves a theme attribute such as colorPrimary to its value.
    protected int getThemeAttribute(int attr) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows resource references to a final value. If the theme lacks the
        // attribute, the new TypedValue's data stays 0 and 0 is returned.
        getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    protected boolean isIntentAvailable(Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities with the default category, which are the ones
        // startActivity can reach for an implicit intent.
        return !getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
