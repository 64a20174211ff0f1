/*
 * Loads all of the signed-in user's notices one page of PER_PAGE at a time; each request starts
 * only after the previous page arrives. The growing list and a NetworkState are published through
 * LiveData. refresh is the entry point, and onPage decides whether to fetch the next page. Every
 * request sits in one CompositeDisposable that refresh and onCleared clear, so a pending page is
 * dropped on either.
 */
package com.obmenix.ma.android.notices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.Notice
import com.obmenix.base.api.objects.NoticesResponse
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.ma.android.objects.apiv2.NetworkState

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import java.net.HttpURLConnection

import javax.inject.Inject

/**
 * The signed-in user's notices, fetched page by page; each page is shown as it arrives.
 */
class NoticeViewModel @Inject constructor(
    private val authManagerHelper: AuthManagerHelper,
    private val scfServiceV2: SCFServiceV2
) : ViewModel() {

    private val notices = MutableLiveData<List<Notice>>()
    private val networkState = MutableLiveData<NetworkState>()
    private val disposables = CompositeDisposable()

    fun getNotices(): LiveData<List<Notice>> = notices

    fun getNetworkState(): LiveData<NetworkState> = networkState

    fun isUserAuthenticated(): LiveData<Boolean> = authManagerHelper.getisAuthenticatedState()

    fun refresh() {
        // Clearing first cancels any fetch from an earlier refresh, so its pages cannot mix into
        // the new list.
        disposables.clear()
        if (!authManagerHelper.isAuthenticated()) {
            notices.value = emptyList()
            networkState.value = NetworkState.NOT_AUTHENTICATED
            return
        }
        networkState.value = NetworkState.LOADING
        loadPage(1, emptyList())
    }

    private fun loadPage(page: Int, loaded: List<Notice>) {
        // The Retrofit call runs blocking on the io scheduler, and its result arrives on the main
        // thread, where the LiveData values are set. Any thrown error marks the load as failed,
        // while notices keep the pages already shown.
        disposables.add(Single.fromCallable { scfServiceV2.myNotices(page, PER_PAGE).execute() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPage(page, loaded, it) }, { networkState.value = NetworkState.FAILED }))
    }

    private fun onPage(page: Int, loaded: List<Notice>, response: Response<NoticesResponse>) {
        val body = response.body()
        // 401 is checked before success, so it maps to NOT_AUTHENTICATED rather than FAILED.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            networkState.value = NetworkState.NOT_AUTHENTICATED
            return
        }
        if (!response.isSuccessful || body == null) {
            networkState.value = NetworkState.FAILED
            return
        }
        val all = loaded + body.notices
        notices.value = all
        // Uses the server's nextPage when pagination is present; without it, a full page suggests
        // more. For example, 20 notices without pagination fetches page 2, while 7 stops.
        val hasNext = body.pagination?.let { it.nextPage != null } ?: (body.notices.size == PER_PAGE)
        when {
            // An empty page ends the chain even when more pages are claimed, so requests do not
            // repeat endlessly.
            hasNext && body.notices.isNotEmpty() -> loadPage(page + 1, all)
            all.isEmpty() -> networkState.value = NetworkState.EMPTY
            else -> networkState.value = NetworkState.SUCCESS
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        const val PER_PAGE = 20
    }
}
