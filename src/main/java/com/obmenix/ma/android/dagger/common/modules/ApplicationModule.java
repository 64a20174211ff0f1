/*
 * Supplies application-wide singletons to the dependency graph, most built from the MyApplication
 * held by the module or from an injected Context or Application. Three SharedPreferences files are
 * bound under distinct @Named qualifiers so callers can pick one by name, and the rating handler
 * is wired to the "ratings" file. Some providers here depend on others: AppBuild takes the
 * BuildInfo from provideBuildInfo, and ScopedStorageProvider takes that AppBuild. Each method is
 * @Singleton, so the component builds each value at most once.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.util.StringRef;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.issues.CrmNavigator;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.rating.ObmeNixRatingHandler;
import com.obmenix.ma.android.rating.RatingHandler;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    /**
     * The application passed in when the module is constructed, so providers that read it need no
     * Context from the graph.
     */
    private final MyApplication application;

    public ApplicationModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton public StringRef.Resolver provideResolver(Context context){
        return new StringRefResolver(context);
    }

    @Provides
    @Singleton
    public AccountManager provideAccountManagerService(){
        // getSystemService returns Object, so the result is cast to AccountManager.
        return (AccountManager) application.getSystemService(Context.ACCOUNT_SERVICE);
    }

    @Provides
    @Singleton public FirebaseAnalytics provideFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(application);
    }

    @Provides
    @Named("ratings")
    @Singleton public SharedPreferences sharedRatingsPreferences() {
        // MODE_PRIVATE keeps the file readable only by this app, and the same name always maps to
        // the same file, so every caller shares its data.
        return application.getSharedPreferences("RATING_PREFERENCES", Context.MODE_PRIVATE) ;
    }

    @Provides
    @Singleton public RatingHandler provideRatingHandler(@Named("ratings") SharedPreferences preferences) {
        return new ObmeNixRatingHandler(preferences);
    }

    @Provides
    @Named("comments")
    @Singleton public SharedPreferences sharedCommentsPreferences() {
        return application.getSharedPreferences("Pref:comments", Context.MODE_PRIVATE) ;
    }

    @Provides
    @Named("mobile_config_options")
    @Singleton public SharedPreferences sharedMobileConfigOptionsPreferences(){
        return application.getSharedPreferences("Pref:mobile_app_config", Context.MODE_PRIVATE) ;
    }

    @Provides
    @Singleton
    public PlaceProvider providePlaceProvider(Context context, LocationProviderAdapter locationProviderAdapter){
        return new PlaceProvider(context, locationProviderAdapter);
    }

    @Provides
    @Singleton public BoardSelectionProvider provideBoardSelectionProvider(){
        return new BoardSelectionProvider(application);
    }

    @Provides @Singleton
    public CrmNavigator provideCrmNavigator(Context context){return new CrmNavigator(context);}

    @Provides @Singleton public ScopedStorageProvider provideScopedStorageProvider(Context context, AppBuild buildInfo){
        // The string literal is passed to the companion factory unchanged, together with the build
        // details.
        return ScopedStorageProvider.Companion.envPreferences(context, "V4521", buildInfo);
    }

    @Provides @Singleton public FileService provideFileService(Context context){
        return new FileService(context);
    }

    @Provides @Singleton
    public PlacesClient providePlaceClient(Application application){
        // Places must be initialized with the key from resources before createClient is called.
        // The singleton scope means initialization runs once per component.
        Places.initialize(application, application.getString(R.string.google_maps_api_key));
        return Places.createClient(application);
    }

    @Provides @Singleton public BuildInfo provideBuildInfo() {
        // The build details are fixed literals rather than values read at run time, and
        // provideAppBuild wraps this object.
        return new BuildInfo(false, "gov.examplecity.app", "release", "examplecity", 4600 , "5.3.3.4600", "examplecity", "ExampleCityApp");
    }

    /**
     * The preferences come from a binding named application_preference, not from any of the three
     * named files above.
     */
    @Provides @Singleton public AppBuild provideAppBuild(BuildInfo buildInfo, Context context, @Named("application_preference") SharedPreferences preferences){
        return new AppBuild(buildInfo,context,preferences);
    }

    @Provides @Named("testClientId") @Singleton
    public String provideTestClientId(Application application){ return application.getString(R.string.test_client_id); }

    @Provides @Named("prodClientId") @Singleton
    public String provideProdClientId(Application application){ return application.getString(R.string.prod_client_id); }

    @Provides @Named("intClientId") @Singleton
    public String provideIntClientId(Application application){ return application.getString(R.string.int_client_id); }

    @Provides @Named("snackbarLocationResId") @Singleton
    public int provideSnackbarLocationResId() {
        return gov.kingsporttn.obmenix.R.id.snackbarlocation;
    }
}
