package com.obmenix.ma.android.data.report

import android.app.Application
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.issues.fake
import com.obmenix.base.location.Geo
import com.obmenix.base.location.LocationProviderAdapter
import com.obmenix.base.objects.Issue
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepositoryImpl
import com.obmenix.ma.android.providers.OptionsProvider
import io.reactivex.Single
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import kotlin.reflect.KProperty

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportStepperRepositoryImplTest {
    private val draftDelegate = object : DraftDelegate {
        var draft = Draft(location = Geo.Point(36.549, -82.56))
        override fun getValue(thisRef: Any?, property: KProperty<*>) = draft
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Draft) { draft = value }
    }

    private fun repository(scf: SCFServiceV2 = fake()): ReportStepperRepositoryImpl {
        val context = RuntimeEnvironment.getApplication()
        return ReportStepperRepositoryImpl(OptionsProvider(ApplicationConfigRepositoryImpl()), Gson(), scf,
                PlaceProvider(context, LocationProviderAdapter(context)), fake(), draftDelegate)
    }

    @Test
    fun aRejectionWithoutABodyIsStillARejection() {
        val scf = fake<SCFServiceV2> { name, _ ->
            if (name == "createIssueFromMap") Single.just(Response.error<Issue>(422, ResponseBody.create(null, ""))) else null
        }

        val response = repository(scf).submitReport(listOf()).blockingGet()

        assertEquals(IssueStatus.UNPROCESSABLE, response.status)
        assertEquals(emptyMap<String, Array<String>>(), response.validationErrors.errors)
    }

    @Test
    fun twoDraftUpdatesAtOnceBothLand() {
        val repository = repository()
        repeat(10) {
            draftDelegate.draft = Draft(location = Geo.Point(36.549, -82.56))
            val naming = repository.updateDraft { it.copy(address = "120 Main St") }.test()
            repository.updateDraft { it.copy(disguiseReporter = true) }.blockingGet()
            naming.awaitTerminalEvent()

            assertEquals("120 Main St", draftDelegate.draft.address)
            assertTrue(draftDelegate.draft.disguiseReporter)
        }
    }
}
