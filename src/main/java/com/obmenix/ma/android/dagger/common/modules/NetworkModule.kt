/*
 * Builds the application-scoped networking graph: a Retrofit instance named "jsonapi" that parses
 * JSON:API payloads through Moshi, the SCFServiceV3 API created from it, an OptionsProvider over
 * the app configuration repository, and push message handling. The two renderers are registered by
 * message class into PushMessageRenderers, whose renderers are passed to
 * DefaultPushMessageInteractor. The OkHttpClient and base URL are supplied by other parts of the
 * graph, and the same client also backs an Espresso idling resource.
 */
package com.obmenix.ma.android.dagger.common.modules

import android.app.Application

import androidx.test.espresso.IdlingResource

import com.jakewharton.espresso.OkHttp3IdlingResource
import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3
import com.obmenix.ma.android.notices.DefaultPushMessageInteractor
import com.obmenix.ma.android.notices.InvalidMessage
import com.obmenix.ma.android.notices.InvalidMessageRenderer
import com.obmenix.ma.android.notices.NoticeMessage
import com.obmenix.ma.android.notices.NoticeMessageRenderer
import com.obmenix.ma.android.notices.PushMessageInteractor
import com.obmenix.ma.android.notices.PushMessageRenderers
import com.obmenix.ma.android.providers.OptionsProvider
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import javax.inject.Named

import moe.banana.jsonapi2.JsonApiConverterFactory
import moe.banana.jsonapi2.ResourceAdapterFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
@Suppress("BlockingMethodInNonBlockingContext")
open class NetworkModule {

    /**
     * Only BulletinBoard is added to the resource adapter factory, so it is the one JSON:API
     * resource type this converter is set up to map.
     */
    @PerApplication
    @Provides
    @Named("jsonapi")
    fun provideJsonRetrofit(
        okHttpClient: OkHttpClient,
        @Named("baseUrl") baseUrl: String
    ): Retrofit {
        //TODO can I provide these factories somehow?
        val factory = ResourceAdapterFactory.builder()
            .add(BulletinBoard::class.java)
            .build()

        val moshi = Moshi.Builder()
            .add(factory)
            .build()

        // createWithScheduler(Schedulers.io()) subscribes each generated call on the io scheduler,
        // so callers need not add subscribeOn.
        return Retrofit.Builder()
            .addConverterFactory(JsonApiConverterFactory.create(moshi))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }

    @PerApplication
    @Provides
    fun provideSCFServiceV3(
        @Named("jsonapi") retrofit: Retrofit
    ): SCFServiceV3 {
        // @PerApplication keeps a single generated service implementation for the app's lifetime.
        return retrofit.create(SCFServiceV3::class.java)
    }

    @PerApplication
    @Provides
    @Suppress("FunctionName")
    fun provideOptionsProvider(
        applicationConfigRepository: ApplicationConfigRepository
    ) = OptionsProvider(applicationConfigRepository)

    @PerApplication
    @Provides
    fun provideNoticeMessageRenderer(application: Application): NoticeMessageRenderer {
        return NoticeMessageRenderer(application)
    }

    @PerApplication
    @Provides
    fun provideInvalidMessageRenderer(): InvalidMessageRenderer {
        return InvalidMessageRenderer()
    }

    @PerApplication
    @Provides
    fun provideMessageRenderers(
        invalidMessageRenderer: InvalidMessageRenderer,
        noticeMessageRenderer: NoticeMessageRenderer
    ): PushMessageRenderers {
        // Each addRenderer call keys a renderer by the message class it handles.
        val messageRenderers = PushMessageRenderers()
        messageRenderers.addRenderer(InvalidMessage::class.java, invalidMessageRenderer)
        messageRenderers.addRenderer(NoticeMessage::class.java, noticeMessageRenderer)
        return messageRenderers
    }

    @PerApplication
    @Provides
    fun providePushMessageInteractor(messageRenderers: PushMessageRenderers): PushMessageInteractor {
        return DefaultPushMessageInteractor(messageRenderers.renderers)
    }

    /**
     * Being open lets a subclassed module supply its own IdlingResource; OkHttp3IdlingResource
     * reports idle to Espresso only while the client has no calls running.
     */
    @Provides
    @PerApplication
    open fun provideIdlingResource(client: OkHttpClient): IdlingResource {
        return OkHttp3IdlingResource.create("OkHttp", client)
    }

    companion object {
        private val READ_TIMEOUT = 35
    }
}
