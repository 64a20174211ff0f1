/*
 * Stores the issue filter as JSON in SharedPreferences and publishes through a BehaviorSubject
 * whether the filter is default. The subject is seeded in init and pushed again after each write,
 * and filterStatusObservable re-reads storage on each emission, ignoring the emitted value.
 */
package com.obmenix.base.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.obmenix.base.objects.IssueFilter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Named

class SearchFilterRepositoryImpl(
    @Named("issue_filter")
    private val sharedPreferences: SharedPreferences,
    internal val authenticatedBehaviorSubject: BehaviorSubject<Boolean>
) : SearchFilterRepository {

    val authenticatedObservable: Observable<Boolean>
        get() = authenticatedBehaviorSubject

    init {
        // Seeds the subject from storage so new subscribers get a value at once.
        authenticatedBehaviorSubject.onNext(searchFilter.checkIfDefault())
    }

    override var searchFilter: IssueFilter
        get() = sharedPreferences
            .getString(ISSUE_FILTER_KEY, EMPTY_STRING)
            .let {
                // A missing or empty entry yields a fresh IssueFilter instead of parsing empty
                // JSON.
                if (it!!.isEmpty()) IssueFilter()
                else Gson().fromJson<IssueFilter>(it, IssueFilter::class.java)
            }
        set(value) =
            sharedPreferences
                .edit()
                .putString(ISSUE_FILTER_KEY, Gson().toJson(value))
                .apply()
                .also {
                    authenticatedBehaviorSubject.onNext(searchFilter.checkIfDefault())
                }

    override val filterStatusObservable: Observable<Boolean>
        get() = authenticatedObservable.map { searchFilter.checkIfDefault() }

    companion object {
        private const val ISSUE_FILTER_KEY = "SharedPreferences:String:IssueFilter"
        private const val EMPTY_STRING = ""
    }
}
