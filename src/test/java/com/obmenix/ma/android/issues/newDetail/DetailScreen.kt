package com.obmenix.ma.android.issues.newDetail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.dagger.common.modules.BaseNetworkModule
import com.obmenix.base.objects.User
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.MyApplication
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Drives IssueDetailActivity as the app opens it, against the stand-in backend of [backend].
 */
class DetailScreen(private val backend: AppBackend) {
    val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    private var token: String? = null
    lateinit var activity: IssueDetailActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<IssueDetailActivity>

    /** What the sign-in page and the login screen do: authorize, keep the token, store the profile. */
    fun signIn(email: String, password: String) {
        val component = app.networkComponent
        val url = HttpUrl.parse(component.oauthStateService().buildUri("choose").toString())!!.newBuilder()
            .addQueryParameter("login", email).addQueryParameter("password", password).build()
        val redirect = http.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        token = Uri.parse(redirect.replace('#', '?')).getQueryParameter("access_token")
        val auth = component.authManagerHelper()
        check(auth.validateOAuthUriSingle(Uri.parse(redirect)).blockingGet())
        auth.setUser(BaseNetworkModule().provideGson().fromJson(get("api/v2/profile"), User::class.java))
    }

    /** A list row: the issue as the list shows it, opened through the fragment starter the list uses. */
    fun openFromList(id: Int): IssueDetailActivity {
        val issue = BaseNetworkModule().provideGson()
            .fromJson(get("api/v2/issues?lat=36.5484&lng=-82.5618&per_page=50"), IssuesResponse::class.java)
            .issues.first { it.id == id }
        return open { IssueDetailActivity.startActivityForResult(it, issue) }
    }

    /** A map pin or a notice: the issue by id. */
    fun openById(id: Int): IssueDetailActivity = open { IssueDetailActivity.startActivityForResult(it, id) }

    private fun open(start: (Fragment) -> Unit): IssueDetailActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "list").commitNow()
        start(fragment)
        return show(shadowOf(host).nextStartedActivity)
    }

    fun show(intent: Intent): IssueDetailActivity {
        controller = Robolectric.buildActivity(IssueDetailActivity::class.java, intent).setup()
        activity = controller.get()
        AppBackend.waitUntil { text(com.obmenix.ma.android.R.id.dtl_primary_id).isNotEmpty() }
        return activity
    }

    /** Comes back from an activity the screen started for a result, as Android returns to it. */
    fun returnFrom(started: Intent, resultCode: Int, data: Intent?) {
        controller.pause().stop()
        shadowOf(activity).receiveResult(started, resultCode, data)
        controller.restart().resume()
        idle()
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** What the screen's fragment container shows. */
    fun fragment() = activity.supportFragmentManager.findFragmentById(com.obmenix.ma.android.R.id.issue_detail_fragment_container)

    fun text(id: Int): String = view<android.widget.TextView>(id).text.toString()

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** The text of the snackbar the screen shows, if any. */
    fun snackbar(): String? = activity.window.decorView
        .findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** The screen's view model, which the activity made. */
    val viewModel: IssueDetailViewModel
        get() = androidx.lifecycle.ViewModelProviders.of(activity).get(IssueDetailViewModel::class.java)

    /** A call to the stand-in as the signed-in user. */
    fun get(path: String): String = http.newCall(Request.Builder().url(backend.server.baseUrl() + path)
        .apply { token?.let { header("Authorization", "Bearer $it") } }.build()).execute().use { it.body()!!.string() }

    fun issueJson(id: Int) = JsonParser.parseString(get("api/v2/issues/$id")).asJsonObject

    companion object {
        const val CITIZEN = "citizen@example.org"
        const val STAFF = "staff@example.org"
    }
}
