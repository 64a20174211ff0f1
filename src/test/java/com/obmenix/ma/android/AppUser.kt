/*
 * Scripts user actions against Robolectric activities. openApp runs the boot screen until it
 * starts the main screen, tap and showTab click and then drain the main looper, and signIn chains
 * tap, signInInBrowser and returnTo. The framework never launches activities here: each started
 * Intent is taken with nextStarted and built by hand with Robolectric.buildActivity, and results
 * are handed back with receiveResult. The browser step is an OkHttp request to the authorize URL
 * with the credentials added as query parameters, and its Location header becomes the redirect
 * Intent. A login screen's result only reaches its host through returnTo.
 */
package com.obmenix.ma.android

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obmenix.base.login.LoginActivity
import com.obmenix.ma.android.boot.presentation.BootActivity
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * What a user does on the device: opens the app from its launcher, taps, and signs in in the browser the login
 * screen opens (a browser is installed here; the stand-in's authorize page is answered with the user's email and
 * password and its redirect is handed back to the app as Android would, through the manifest's filter).
 */
object AppUser {
    const val CITIZEN = "citizen@example.org"
    const val STAFF = "staff@example.org"

    /**
     * installBrowser registers this component so that http and https view intents resolve. No
     * class is run for it, because the page is fetched with OkHttp instead.
     */
    private val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")

    /** Launcher start: the splash opens the main screen, which is set up and returned. */
    fun openApp(browser: Boolean = true): ActivityController<ObmenixActivity> {
        // Passing false leaves no activity that can handle http or https view intents.
        if (browser) installBrowser()
        val boot = Robolectric.buildActivity(BootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // Waits longer than the 10 s default for the boot screen to start its next activity.
        val main = nextStarted(boot, timeoutMs = 15_000)
        assertEquals(ObmenixActivity::class.java.name, main.component!!.className)
        // The Intent that the boot screen started is replayed into a newly built main activity, as
        // the system would launch it.
        return Robolectric.buildActivity(ObmenixActivity::class.java, main).setup()
    }

    fun showTab(main: ActivityController<ObmenixActivity>, tab: Int) {
        // Setting selectedItemId acts like tapping that bottom bar item, and idle then runs the
        // work the tap posts on the main looper.
        main.get().findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [button] on the main screen and signs in (or up) in the browser; the login screen's result comes back. */
    fun signIn(main: ActivityController<ObmenixActivity>, button: Int, email: String, password: String,
               name: String? = null) {
        tap(main.get(), button)
        val loginIntent = nextStarted(main.get())
        val login = signInInBrowser(loginIntent, email, password, name)
        // RESULT_OK is asserted before returning, so a failed sign-in stops the test here rather
        // than later in the host.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        returnTo(main, loginIntent, login)
    }

    fun installBrowser() {
        // Robolectric's package manager resolves no browser by default, so without this nothing
        // would open the authorize page.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // IfNotPresent keeps repeated calls, one per openApp, from adding the activity twice.
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            // Both schemes are registered, so the authorize URL resolves whichever scheme the base
            // URL uses.
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    fun nextStarted(activity: Activity, timeoutMs: Long = 10_000): Intent {
        var next: Intent? = null
        // Advances the clock 100 ms per round so that delayed posts fire, then pops the activity's
        // queue of started intents.
        AppBackend.waitUntil(timeoutMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // nextStartedActivity removes the Intent from the queue, so each call sees the next
            // start.
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        // next is set here because waitUntil only returns once the condition has seen an Intent;
        // otherwise it throws.
        return next!!
    }

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The login screen the host started ([loginIntent]) opens the browser; the user signs in there and the browser
     * follows the redirect, which [tamper] may change. Returns the finished login screen.
     */
    fun signInInBrowser(loginIntent: Intent, email: String, password: String, name: String? = null,
                        tamper: (String) -> String = { it }): LoginActivity {
        // The login screen is built from the Intent its host started, so it gets the extras the
        // host set.
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup()
        val page = nextStarted(login.get())
        // The page must resolve to the registered browser, which shows the login screen opened an
        // http or https URL.
        assertEquals(browser.packageName, RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(page, 0)!!.activityInfo.packageName)
        // Pausing and stopping the login screen mirrors the app going to the background while the
        // browser is in front. The later restart and resume bring it back.
        login.pause().stop()

        // The authorize page is answered by adding login, password and, when signing up, name as
        // query parameters.
        val url = HttpUrl.parse(page.data.toString())!!.newBuilder()
            .addQueryParameter("login", email).addQueryParameter("password", password)
            .apply { name?.let { addQueryParameter("name", it) } }.build()
        // Redirects are not followed, so the Location header holding the callback URI can be read
        // instead of fetched.
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        // The BROWSABLE category matches how a browser hands a link to an app. The assertion then
        // checks that the app's declared filters send it to LoginActivity.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(tamper(location))).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(LoginActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(redirect, 0)!!.activityInfo.name)

        // newIntent delivers the redirect to the existing login activity before it comes back to
        // the front.
        login.newIntent(redirect).restart().resume()
        // The login screen finishes once it has handled the redirect, with its result already set.
        AppBackend.waitUntil { login.get().isFinishing }
        // Any further started activity would mean the login screen reopened the browser instead of
        // using the redirect.
        assertNull("the browser opened again", shadowOf(login.get()).nextStartedActivity)
        return login.get()
    }

    /** The texts on the screen, snackbars included. */
    fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // Hidden views and everything under them are skipped. isShown also returns false when
            // an ancestor is hidden.
            if (!view.isShown) return
            if (view is TextView) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        // Advances the clock 100 ms first, so that pending text updates and snackbars are in place
        // before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Walking from the decor view covers every view in the window.
        collect(activity.window.decorView)
        return texts
    }

    /** Every fragment on the screen, nested ones included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        // Depth first: each fragment is followed by the fragments of its child manager.
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    /** The host comes back to the front with the login screen's result. */
    fun <T : Activity> returnTo(host: ActivityController<T>, started: Intent, finished: Activity) {
        val result = shadowOf(finished)
        // The host is paused and stopped, receives the result, and is then restarted and resumed,
        // following Android's order of delivering a result just before the host resumes.
        host.pause().stop()
        shadowOf(host.get()).receiveResult(started, result.resultCode, result.resultIntent)
        host.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
