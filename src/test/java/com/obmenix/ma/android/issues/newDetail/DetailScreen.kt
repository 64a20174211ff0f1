/*
 * Drives IssueDetailActivity under Robolectric the way the app reaches it: sign in through
 * AppUser's browser flow, open the screen from a list fragment or from an intent, then click,
 * recreate and return results on the main looper. show must run before any other screen call,
 * because it sets the lateinit activity and controller that everything else reads. recreate and
 * returnFrom keep using the controller that show created. get and issueJson call the backend over
 * HTTP with the current token, so tests can check what the server stored. Each interaction ends
 * with idle, so queued main-thread work runs before a test asserts.
 */
package com.obmenix.ma.android.issues.newDetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.google.gson.JsonParser
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.dagger.common.modules.BaseNetworkModule
import com.obmenix.base.login.LoginActivity
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.AppUser
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Drives IssueDetailActivity as the app opens it, against the stand-in backend of [backend].
 */
class DetailScreen(private val backend: AppBackend) {
    /**
     * The cast throws if the running application is not MyApplication.
     */
    val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * recreate reassigns this, so a view fetched before a recreate still belongs to the old
     * instance.
     */
    lateinit var activity: IssueDetailActivity
    private lateinit var controller: ActivityController<IssueDetailActivity>

    /** Signs in on the login screen and in the browser it opens. */
    fun signIn(email: String, password: String) {
        AppUser.installBrowser()
        AppUser.signInInBrowser(Intent(app, LoginActivity::class.java), email, password)
    }

    /** The screen asked for a sign-in: the user signs in and the login screen's result comes back. */
    fun signInWhenAsked(email: String, password: String) {
        // This needs show to have run and the screen's next started intent to be the login screen;
        // check throws IllegalStateException otherwise.
        val login = AppUser.nextStarted(activity)
        check(login.component!!.className == LoginActivity::class.java.name)
        AppUser.installBrowser()
        val finished = AppUser.signInInBrowser(login, email, password)
        // The result code and intent of the finished login activity go back through returnFrom, so
        // the screen gets them as Android would deliver a login result.
        returnFrom(login, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /** A list row: the issue as the list shows it, opened through the fragment starter the list uses. */
    fun openFromList(id: Int): IssueDetailActivity {
        // The list endpoint is parsed with the app's own Gson, so the Issue matches what the list
        // holds; first throws NoSuchElementException if the id is not in that page of 50.
        val issue = BaseNetworkModule().provideGson()
            .fromJson(get("api/v2/issues?lat=36.5484&lng=-82.5618&per_page=50"), IssuesResponse::class.java)
            .issues.first { it.id == id }
        // An empty Fragment in a bare FragmentActivity lets
        // IssueDetailActivity.startActivityForResult build its intent as the list does; the shadow
        // records that intent instead of launching it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = Fragment()
        host.supportFragmentManager.beginTransaction().add(list, "list").commitNow()
        IssueDetailActivity.startActivityForResult(list, issue)
        return show(shadowOf(host).nextStartedActivity)
    }

    fun show(intent: Intent): IssueDetailActivity {
        // setup takes the activity through create, start and resume before the test touches it.
        controller = Robolectric.buildActivity(IssueDetailActivity::class.java, intent).setup()
        activity = controller.get()
        // This waits until the primary id text is filled, so callers get a screen that already
        // shows the issue.
        AppBackend.waitUntil { text(R.id.dtl_primary_id).isNotEmpty() }
        return activity
    }

    /** Android destroys the screen while another app is in front and makes it anew from its saved state. */
    fun recreate() {
        // recreate returns a new instance, and the same controller keeps driving it.
        activity = controller.recreate().get()
        idle()
    }

    /** Comes back from an activity the screen started for a result, as Android returns to it. */
    fun returnFrom(started: Intent, resultCode: Int, data: Intent?) {
        // The activity is paused and stopped before the result arrives and resumed after it, so
        // the result lands while the screen is in the background.
        controller.pause().stop()
        shadowOf(activity as Activity).receiveResult(started, resultCode, data)
        controller.restart().resume()
        idle()
    }

    /**
     * T is not checked against the real view: a wrong type throws ClassCastException where the
     * caller uses it, and a missing id gives null.
     */
    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun text(id: Int): String = view<TextView>(id).text.toString()

    /** What the screen's fragment container shows. */
    fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.issue_detail_fragment_container)

    /**
     * The click is followed by idle, so work the click posts has run before this returns.
     */
    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** The text of the snackbar the screen shows, if any. */
    fun snackbar(): String? = activity.window.decorView
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** The screen's view model, which the activity made. */
    val viewModel: IssueDetailViewModel
        get() = ViewModelProviders.of(activity).get(IssueDetailViewModel::class.java)

    /** A call to the stand-in as the signed-in user, if any. */
    fun get(path: String): String = OkHttpClient().newCall(Request.Builder().url(backend.server.baseUrl() + path)
        .apply { app.networkComponent.authManagerHelper().provideToken()?.let { header("Authorization", it) } }
        .build()).execute().use { it.body()!!.string() }

    /**
     * This throws if the response is not a JSON object.
     */
    fun issueJson(id: Int) = JsonParser.parseString(get("api/v2/issues/$id")).asJsonObject

    companion object {
        const val CITIZEN = "citizen@example.org"
        const val STAFF = "staff@example.org"
    }
}
