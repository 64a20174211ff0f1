/*
 * Turns a FilterMachine.FilterState into the saved IssueFilter and serves it from an in-memory
 * SearchFilterRepository. It then captures the map FeedRepositoryImpl passes to
 * SCFServiceV2.issueList and checks the query built from it.
 */
package com.obmenix.base.issues

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.objects.IssueFilter
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The filter as the filter screen saves it becomes the list query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedQueryTest {

    @Test
    fun theSavedFilterIsSentEncodedWithThePage() {
        // With both status flags set, the status is expected to become "open,closed". The keywords
        // contain a space and an ampersand to test encoding.
        val saved = FilterMachine.FilterState(
            sortFilter = "rating", isOpenFilter = true, isCloseFilter = true, keywords = "pot hole & sign"
        ).issueFilter
        var sent: Any? = null
        // Keeps the first argument of issueList and returns a Single that never completes, so only
        // the request itself is observed.
        val scf = fake<SCFServiceV2> { name, args ->
            if (name == "issueList") sent = args!![0]
            Single.never<Any>()
        }
        val filters = object : SearchFilterRepository {
            override var searchFilter: IssueFilter = saved
            override val filterStatusObservable: Observable<Boolean> = Observable.never()
        }

        FeedRepositoryImpl(scf, Gson(), fake(), filters).getIssues(2, LatLng(36.55, -82.56))

        // The map must hold exactly these four entries. Spaces become %20, the ampersand becomes
        // %26, and page 2 becomes the string "2".
        assertEquals(
            mapOf("status" to "open,closed", "sort" to "rating", "search" to "pot%20hole%20%26%20sign", "page" to "2"),
            sent
        )
    }
}
