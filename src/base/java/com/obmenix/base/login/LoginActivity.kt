/*
 * Runs a login flow that is started for a result and ends with RESULT_OK on sign-in success or
 * RESULT_CANCELED on sign-in failure. Dependencies are injected in onCreate, and onStart obtains
 * the view model and observes its busy count, its login state and its UI events. Each resume
 * dispatches validation of the current intent's data URI as the OAuth callback, and onNewIntent
 * swaps in a redirect intent first. An IDLE state triggers authentication with the "auth_type"
 * extra. A LaunchUri event opens the URI in a custom tab when a package is found, else in a
 * browser.
 */
package com.obmenix.base.login

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.R
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.util.CustomTabsHelper
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction

import javax.inject.Inject

class LoginActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var loginViewModel: LoginViewModel

    companion object {
        /**
         * Starts the login flow from a fragment; the result is delivered to the fragment.
         */
        fun startActivity(fragment : Fragment, requestCode: Int) {
            val intent = Intent(fragment.context, LoginActivity::class.java)
            fragment.startActivityForResult(intent,requestCode)
        }

        /**
         * Starts the login flow from an activity; the result is delivered to the activity.
         */
        fun startActivity(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivityForResult(intent,requestCode)
        }
    }

    /**
     * The application context must implement LoginActivityProviderComponent or the cast throws
     * ClassCastException. Injection runs before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as LoginActivityProviderComponent)
            .provideLoginActivityComponent(this)
            .inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_authenticate)
    }

    override fun onStart() {
        super.onStart()

        // The view model and its observers are set up on the first start only; observers bound to
        // this lifecycle stay registered across later stops and starts.
        if (::loginViewModel.isInitialized) return
        loginViewModel = ViewModelProviders.of(this, viewModelFactory)[LoginViewModel::class.java]

        // A null value is ignored. makeGoneUnless gets true only for a count above zero, so a
        // count of 2 gives true and a count of 0 gives false.
        loginViewModel.busyStateLiveData.observe(this, Observer {
            it?.let {
                findViewById<View>(R.id.progressbar).makeGoneUnless(it > 0)
            }
        })

        loginViewModel.loginStateLiveData.observe(this, Observer {
            it?.let {    handle(it) }
        })

        loginViewModel.uiEvents.observe(this, Observer {
            it?.let { handle(it) }
        })
    }

    /**
     * Validates the OAuth callback carried by the current intent, if any.
     */
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so validation is dispatched again each time, even with a null
        // callback when the intent carries no data URI.
        loginViewModel.dispatch(LoginMachine.Actions.ValidateOAuth(oauthCallback))
    }

    /**
     * Keeps the latest intent so onResume can read the OAuth callback from it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would keep returning the launching intent, and
        // oauthCallback would read its stale data.
        setIntent(intent)
    }

    /**
     * Only the IDLE auth state starts authentication, and every other state is ignored here.
     * authType is null when the intent has no "auth_type" extra.
     */
    fun handle(loginState: LoginMachine.LoginState) {
        when(loginState.authState) {
            LoginMachine.AuthenticationState.IDLE -> loginViewModel.dispatch(LoginMachine.Actions.Authenticate(authType))
            else -> {}
        }
    }

    private fun handle(event: UIAction) = when (event) {
        is LoginMachine.Actions.SignInFailure -> {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        is LoginMachine.Actions.SignInSuccess -> {
            // react to the authentication response
            setResult(Activity.RESULT_OK)
            finish()
        }
        is LoginMachine.Actions.LaunchUri -> {
            // performLogin returns false only when the plain-browser path finds no handler. The
            // custom tab path always reports true.
            if (!performLogin(event.uri)) {
                // The snackbar stays up until its OK action is pressed, which dispatches
                // SignInFailure to the view model.
                handleSnackBarMessage(Message(textId = R.string.err_login_impossible, actionId = R.string.ok, length = SnackBarDuration.INDEFINITE, action = LoginMachine.Actions.SignInFailure))
            } else {}
        }
        is SnackBarEvent -> handleSnackBar(event)
        is ErrorDetails -> handleSnackBarMessage(event.message)
        else -> {}
    }

    private fun handleSnackBarMessage(message: Message) {
        // MED has no Snackbar equivalent and shares LENGTH_LONG.
        val length = when(message.length) {
            SnackBarDuration.LONG -> Snackbar.LENGTH_LONG
            SnackBarDuration.SHORT -> Snackbar.LENGTH_SHORT
            SnackBarDuration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
            SnackBarDuration.MED -> Snackbar.LENGTH_LONG
        }
        var snackbar = snackbarUtil.createSnackbar(message.toString(resources), length)
        // Any message with an action id becomes indefinite whatever its length, so a SHORT message
        // with an action still stays on screen. Tapping the action dispatches message.action only
        // when it is non-null.
        message.actionId?.let {
            snackbar = snackbar.setDuration(Snackbar.LENGTH_INDEFINITE).setAction(it) {
                message.action?.let {
                    loginViewModel.dispatch(it)
                }
            }
        }
        snackbar.show()
    }

    private val oauthCallback: Uri? get() = intent?.data
    private val authType: String? get() = intent?.extras?.getString("auth_type")

    private fun performLogin(uri: Uri) : Boolean {
        // The custom tab path is taken whenever CustomTabsHelper returns a non-null package name.
        return if(CustomTabsHelper.getPackageNameToUse(this) != null) launchChromeTab(uri)
        else launchAnyBrowser(uri)
    }

    private fun launchChromeTab(uri: Uri) : Boolean {
        val closeIcon: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_action_arrow_back)
        CustomTabsIntent.Builder()
            .setToolbarColor(getThemeAttribute(R.attr.colorPrimary))
            .setShowTitle(true)
            .setCloseButtonIcon(closeIcon)
            .setStartAnimations(this, R.anim.fade_in, R.anim.fade_out)
            .setExitAnimations(this, R.anim.fade_in, R.anim.fade_out)
            .build().launchUrl(this,uri)
        return true
    }

    private fun launchAnyBrowser(uri: Uri) : Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Browser.EXTRA_APPLICATION_ID lets the browser reuse one window for every launch from
        // this package.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // When isIntentAvailable rejects the intent, nothing is started and false goes back to the
        // caller.
        return if (isIntentAvailable(intent)) {
            startActivity(intent)
            true
        } else false
    }

}
