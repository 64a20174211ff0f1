/*
 * Wires the login layer for Dagger at application scope. It provides a profile controller backed
 * by the named application preferences, a token repository built from the context, the OAuth state
 * service fed with the base URL and three client ids, and an auth manager that combines them.
 * Dagger resolves the order itself: the auth manager needs the OAuth service, profile controller
 * and token repository, so their providers run first.
 */
package com.obmenix.base.dagger.common.modules

import android.content.Context
import android.content.SharedPreferences

import com.obmenix.base.config.BuildInfo
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.AuthManagerImpl
import com.obmenix.base.login.ProfileController
import com.obmenix.base.login.TokenRepository
import com.obmenix.base.login.TokenRepositoryImpl
import com.obmenix.base.login.UserProfileController
import com.obmenix.base.service.AppBuild
import com.obmenix.base.service.OAuthStateService
import com.obmenix.ma.android.actions.ErrorDetails

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Named

@Module
class AuthModule() {



    @PerApplication
    @Provides
    internal fun provideProfileController(@Named("application_preference") sharedPreferences: SharedPreferences): ProfileController {
        return UserProfileController(sharedPreferences)
    }

    @PerApplication
    @Provides
    internal fun provideTokenRepository(context : Context): TokenRepository {
        return TokenRepositoryImpl(context)
    }

    @PerApplication
    @Provides
    internal fun provideAuthManagerHelper(context: Context, service: OAuthStateService,
                                          profileController: ProfileController, tokenRepository: TokenRepository,
                                          @Named("baseUrl") baseUrl: String, buildInfo: BuildInfo, appBuild: AppBuild): AuthManagerHelper {
        // A BehaviorSubject replays the latest login state to each new subscriber, and it stays
        // empty until the auth manager emits a value.
        val loggedInSubject = BehaviorSubject.create<Boolean>()
        // A PublishSubject delivers OAuth error details only to subscribers that are present when
        // they are emitted; earlier values are not replayed.
        val upstreamOAuthStateSubject = PublishSubject.create<ErrorDetails>()
        // Both subjects are created inside this provider, and the @PerApplication scope means this
        // happens once per scoped component.
        return AuthManagerImpl(service,
            profileController,
            tokenRepository,
            loggedInSubject,
            baseUrl,
            buildInfo,
            upstreamOAuthStateSubject)
    }

    @PerApplication
    @Provides
    internal fun provideOAuthStateService(context: Context, buildInfo: BuildInfo, appBuild: AppBuild,
                                          @Named("baseUrl") baseUrl: String,
                                          @Named("testClientId") testClientId: String,
                                          @Named("prodClientId") prodClientId: String,
                                          @Named("intClientId") intClientId: String): OAuthStateService {
        return OAuthStateService(
            context = context,
            buildInfo = buildInfo,
            appBuild = appBuild,
            baseUrl = baseUrl,
            testClientId = testClientId,
            prodClientId = prodClientId,
            intClientId = intClientId
        )
    }



}
