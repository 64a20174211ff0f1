/*
 * Binds the app's data-layer interfaces to their implementations, each scoped @PerApplication so
 * one instance is kept per component that carries that scope. Services, Retrofit, Gson, storage
 * and location helpers come from elsewhere in the graph and are handed to constructors. Some
 * bindings feed others: the DraftDelegateImpl and GeocoderRepository built here are parameters of
 * the report stepper provider, and the geocoder also goes to the attachment repository, so under
 * the scope they share one instance. Two providers are static, so they can be called without a
 * module object.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.location.GeocoderRepositoryImpl;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.data.UserCommentsRepositoryImpl;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.data.UserIssuesRepositoryImpl;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.data.activity.ShareIntentServiceImpl;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepositoryImpl;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.data.board.BoardsRepositoryImpl;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.data.report.AttachmentRepositoryImpl;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.data.report.ReportStepperRepositoryImpl;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepositoryImpl;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.util.ImageUtil;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class RepositoriesModule {

    @PerApplication @Provides
    UserIssuesRepository providesUserIssuesRepository(Context context, SCFServiceV2 scfService, Retrofit retrofit) {
        return new UserIssuesRepositoryImpl(context, scfService, retrofit);
    }

    @PerApplication @Provides
    UserCommentsRepository providesUserCommentsRepository(Context context, SCFServiceV2 scfService, Retrofit retrofit) {
        return new UserCommentsRepositoryImpl(context, scfService, retrofit);
    }

    @PerApplication @Provides
    ApplicationConfigRepository provideApplicationConfigRepository(SCFService scfService, Retrofit retrofit, Context context) {
        return new ApplicationConfigRepositoryImpl();
    }

    @PerApplication @Provides
    ShareIntentService provideShareIntentService(AppBuild buildInfo, Context cxt){
        // The arguments are passed in the reverse of the parameter order, because the constructor
        // takes the context first.
        return new ShareIntentServiceImpl(cxt, buildInfo);
    }

    /**
     * Boards use the V3 service, unlike the V2-based repositories around it.
     */
    @PerApplication @Provides BoardsRepository provideBoardsRepository(SCFServiceV3 scfService) {
        return new BoardsRepositoryImpl(scfService);
    }

    @PerApplication @Provides ReportStepperRepository provideReportStepperRepository(OptionsProvider optionsProvider,
                                                                                     ScopedStorageProvider storageProvider,
                                                                                     Gson gson,
                                                                                     SCFServiceV2 scfService,
                                                                                     PlaceProvider placeProvider,
                                                                                     DraftDelegateImpl draftDelegate,
                                                                                     GeocoderRepository geocoderRepository) {
        // The constructor takes its arguments in a different order from this method's parameters,
        // with the geocoder placed before the draft delegate.
        return new ReportStepperRepositoryImpl(optionsProvider,
                gson,
                scfService,
                placeProvider,
                geocoderRepository,
                draftDelegate
        );
    }

    /**
     * Returns the concrete DraftDelegateImpl type, which is the type
     * provideReportStepperRepository asks for.
     */
    @PerApplication @Provides static DraftDelegateImpl provideDraftDelegate(ScopedStorageProvider storageProvider,
                                                                                       Gson gson, PlaceProvider placeProvider) {
        return new DraftDelegateImpl(
                storageProvider,
                gson,
                placeProvider
        );
    }

    /**
     * Combines the Places client, RxLocation and PlaceProvider into one geocoding repository,
     * which both the report and attachment repositories receive.
     */
    @PerApplication @Provides static GeocoderRepository provideGeocoderRepository(Context cxt, PlacesClient client,
                                                                                RxLocation  rxLocation, PlaceProvider placeProvider){
        return new GeocoderRepositoryImpl(cxt, client, rxLocation, placeProvider);
    };

    @PerApplication @Provides AttachmentRepository provideAttachmentRepository(ScopedStorageProvider  scopedStorageProvider,
                                                                               SCFServiceV2  scfService, FileService fileService, GeocoderRepository geocoderRepository) {
        return new AttachmentRepositoryImpl(
                scopedStorageProvider,
                scfService,
                fileService,
                geocoderRepository,
                ImageUtil::extractLatLongFromImage,
                null,
                null
        );
    }


    @PerApplication @Provides
    IssueDetailRepository issueDetailRepository(SCFServiceV2 restClient, ApiV2 api, Gson gson, IssueActionService issueActionServiceRepository) {
        return new IssueDetailRepositoryImpl(restClient, api, gson, issueActionServiceRepository, null );
    }

    @PerApplication @Provides
    public LocalStorageProvider provideLocalStorageProvider(Context context) {
        return new LocalStorageProvider(context);
    }
}
