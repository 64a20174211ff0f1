/*
 * Application subclass that builds the app's dependency graph and runs start-up work. The
 * ApplicationComponent is built on first request, and the NetworkComponent is built on top of it.
 * Each provide method hands a screen a new subcomponent, made with plus on that one network
 * component. attachBaseContext installs MultiDex before onCreate. onCreate then deletes a cached
 * maps file once, loads ThreeTen and runs setup, and only after that publishes the static
 * instance. setup injects this object's fields and then uses them for the locale, the rating rules
 * and the debug crash handler.
 */
package com.obmenix.ma.android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.FirebaseApp;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.config.LocaleManager;
import com.obmenix.base.dagger.common.modules.AnalyticsModule;
import com.obmenix.base.dagger.common.modules.AuthModule;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule;
import com.obmenix.base.dagger.common.modules.LocationModule;
import com.obmenix.base.issues.dagger.IssuesFragmentComponent;
import com.obmenix.base.issues.dagger.IssuesFragmentModule;
import com.obmenix.base.issues.dagger.IssuesFragmentProviderComponent;
import com.obmenix.base.issues.filter.FilterIssuesActivity;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityComponent;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent;
import com.obmenix.base.login.LoginActivity;
import com.obmenix.base.login.LoginActivityComponent;
import com.obmenix.base.login.LoginActivityModule;
import com.obmenix.base.login.LoginActivityProviderComponent;
import com.obmenix.base.membership.MembershipActivity;
import com.obmenix.base.membership.dagger.MembershipActivityComponent;
import com.obmenix.base.membership.dagger.MembershipActivityModule;
import com.obmenix.base.membership.dagger.MembershipActivityProviderComponent;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.dagger.common.components.ApplicationComponent;
import com.obmenix.ma.android.dagger.common.components.DaggerApplicationComponent;
import com.obmenix.ma.android.dagger.common.components.DaggerNetworkComponent;
import com.obmenix.ma.android.dagger.common.components.NetworkComponent;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule;
import com.obmenix.ma.android.rating.RatingHandler;
import com.obmenix.ma.android.rating.rules.BootRule;
import com.obmenix.ma.android.rating.rules.DontBotherMeRule;
import com.obmenix.ma.android.rating.rules.OncePerDayRule;
import com.obmenix.ma.android.rating.rules.ReportsRule;
import com.obmenix.ma.android.rating.rules.Rule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class MyApplication extends Application implements
        LoginActivityProviderComponent,
        MembershipActivityProviderComponent,
        IssuesFragmentProviderComponent,
        FilterIssuesActivityProviderComponent {
    private static final String TAG = "MyApplication";

    /**
     * Null until the very end of onCreate, so nothing that runs during setup, including injection,
     * can rely on it.
     */
    public static MyApplication instance;

    public ApplicationComponent applicationComponent;
    protected NetworkComponent networkComponent;
    /**
     * Set at the end of setup from the application context's resources and null before that.
     */
    public static Resources res;
    /**
     * These injected fields stay null until getApplicationComponent().inject(this) runs in setup.
     */
    @Inject AppBuild appBuild;
    @Inject @Named("application_preference") SharedPreferences applicationPreference;
    @Inject RatingHandler obmeNixRatingHandler;
    @Inject BuildInfo buildInfo;
    @Inject PlacesClient googlePlacesClient;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The framework's own handling runs first, and LocaleManager then sees the new
        // configuration.
        LocaleManager.onConfigurationChange(newConfig);
    }

    public ApplicationComponent getApplicationComponent() {
        if (applicationComponent == null) {
            // Built once and cached, so later calls return the same graph.
            applicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .baseApplicationModule(new BaseApplicationModule(this))
                    .locationModule(new LocationModule())
                    .analyticsModule(new AnalyticsModule(this))
                    .build();
        }
        return applicationComponent;
    }

    public NetworkComponent getNetworkComponent() {
        if (networkComponent == null) {
            // Depends on the application component, so the first call here also builds that
            // component if it does not exist yet.
            networkComponent = DaggerNetworkComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .authModule(new AuthModule())
                    .build();
        }
        return networkComponent;

    }

    @Override
    public LoginActivityComponent provideLoginActivityComponent(LoginActivity activity) {
        // Each call builds a new subcomponent for the given screen, sharing the bindings of the
        // one network component.
        return getNetworkComponent().plus(new LoginActivityModule(activity));
    }

    @Override
    public MembershipActivityComponent provideMembershipActivityComponent(MembershipActivity activity) {
        return getNetworkComponent().plus(new MembershipActivityModule(activity));
    }

    @Override
    public IssuesFragmentComponent provideFeedFragComponent(Activity activity) {
        return getNetworkComponent().plus(new IssuesFragmentModule(activity));
    }

    @Override
    public FilterIssuesActivityComponent provideFilterIssuesActivityComponent(FilterIssuesActivity activity) {
        return getNetworkComponent().plus(new FilterIssuesActivityModule(activity));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // One-time removal of the cached maps zoom tables file
        SharedPreferences prefs = getSharedPreferences("google_bug_154855417", MODE_PRIVATE);
        if (!prefs.contains("fixed")) {
            File file = new File(getFilesDir(), "ZoomTables.data");
            file.delete();
            // The flag is written whether or not the file existed or delete succeeded, so this
            // block runs at most once until the app's data is cleared.
            prefs.edit().putBoolean("fixed", true).apply();
        }

        // Runs before setup so the backport's time-zone rules are loaded before injection and the
        // other start-up work.
        initThreeTen();
        setup();

        instance = this;
    }

    // ThreeTen backport
    public void initThreeTen() {
        AndroidThreeTen.init(this);
    }

    protected void setup() {
        FirebaseApp.initializeApp(this);
        // Fills the @Inject fields; every later line that uses applicationPreference,
        // obmeNixRatingHandler or buildInfo depends on this coming first.
        getApplicationComponent().inject(this);

        // App events are activated only if the Facebook SDK has already been initialised;
        // otherwise this step is skipped.
        if (FacebookSdk.isInitialized()) {
            AppEventsLogger.activateApp(this);
        }

        LocaleManager.updateLocale(MyApplication.this, applicationPreference);
        initSCFRatingHandling();
        initCrashReport();

        // res is set last, after injection and the other steps above.
        res = getApplicationContext().getResources();
    }

    private void initSCFRatingHandling() {
        List<Rule> rules = new ArrayList<>();
        rules.add(new OncePerDayRule());
        rules.add(new BootRule());
        rules.add(new ReportsRule());
        rules.add(new DontBotherMeRule());

        obmeNixRatingHandler.setRules(rules);
        // The rules are handed over as a list in this order, and the boot rule is then applied by
        // its name string.
        obmeNixRatingHandler.applyRule("BootRule");
    }

    public MyApplication getInstance() {
        // Returns the static field, so it gives null if called before onCreate finishes.
        return instance;
    }

    public static ComponentName getComponentName(Context context) {
        String packageName = context.getPackageName();
        // The main package opens ObmenixActivity. Any other package must provide a
        // DedicatedActivity class in its own package.
        if (packageName.equals("com.obmenix.ma.android")) {
            return new ComponentName(context, ObmenixActivity.class);
        } else {
            // For example, the package com.example.app gives a component named
            // com.example.app.DedicatedActivity inside that same package.
            return new ComponentName(packageName, packageName + ".DedicatedActivity");
        }
    }

    public static MyApplication from(Context context) {
        // Throws ClassCastException if the application object is not a MyApplication.
        return (MyApplication)context.getApplicationContext();
    }

    // In debug builds, log uncaught exceptions and exit the process
    private void initCrashReport() {
       if (buildInfo.getDebug()) {
            // Replaces any default handler set earlier, and that handler is not called afterwards;
            // exit status 2 ends the process after logging.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    Log.wtf("Alert", ex.getMessage(), ex);
                    System.exit(2);
                }
            });
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes outside the primary dex can load during start-up.
        MultiDex.install(MyApplication.this);
    }
}
