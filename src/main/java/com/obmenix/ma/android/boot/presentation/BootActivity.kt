/*
 * Shows a splash fragment, then either forwards an incoming share, deep-link or notice intent to
 * its target screen or opens ObmenixActivity. onCreate injects dependencies, registers the push
 * endpoint, adds the splash, starts the delay timer and then waits on the presenter's
 * configuration stream. The timer, the configuration callback and showDefaultLocation all call
 * startObmeNixActivity, whose proceed flag acts as the gate. Forwarding finishes the activity, so
 * any later gate calls return early. Pending subscriptions share one CompositeDisposable that is
 * cleared in onStop.
 */
package com.obmenix.ma.android.boot.presentation

import android.content.Intent
import android.os.Bundle

import com.obmenix.base.base.BaseActivity
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.dagger.boot.BootActivityModule
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.report.ReportActivity
import com.obmenix.ma.android.util.IntentUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Launches only after two signals, the splash timer and configuration completing;
 * startObmeNixActivity opens the main screen on its second call.
 */
class BootActivity : BaseActivity(), BootView, BaseFrag.OnFragmentInteractionListener {

    @JvmField
    @Inject
    var presenter: BootPresenter? = null

    @JvmField
    @Inject
    var pushTokenManager: PushTokenManager? = null

    @JvmField
    @Inject
    var splashDelay: Long = 0

    /**
     * Lets other code set the gate directly; with true, the next startObmeNixActivity call opens
     * the main screen at once.
     */
    fun setProceed(_proceed: Boolean) {
        proceed = _proceed
    }

    private val disposables = CompositeDisposable()

    private var proceed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as MyApplication).networkComponent
                .plus(BootActivityModule(this))
                .inject(this)

        pushTokenManager!!
                .registerPushEndpoint()


        // Injection and push registration happen before super.onCreate, so the injected fields are
        // already set while the base class initialises.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_boot)

        presenter?.let {
            it.setView(this)


            loadFragment()

            // onErrorComplete turns a configuration failure into completion, so the launch still
            // goes ahead; the result is handled on the main thread.
            disposables.add(it.configurationComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    // A recreated activity skips intent routing and only counts as a signal.
                    if (savedInstanceState == null) {
                        val intent = intent
                        if (IntentUtil.isShareImageIntent(intent)
                            || IntentUtil.isDeepLink(intent, "/report")
                        ) {
                            forwardIntent(ReportActivity::class.java, intent)
                        } else if (IntentUtil.isDeepLink(intent, "/issues/*")) {
                            forwardIntent(IssueDetailActivity::class.java, intent)
                        } else if (IntentUtil.isNoticeIntent(intent)) {
                            forwardIntent(ObmenixActivity::class.java, intent)
                        } else {
                            startObmeNixActivity()
                        }
                    } else {
                        startObmeNixActivity()
                    }
                })
        }
    }

    private fun forwardIntent(
        c: Class<*>,
        intent: Intent
    ) {
        // Retargets the original intent so its action, data and extras reach the new screen; after
        // finish, a pending timer call to startObmeNixActivity returns early.
        intent.setClass(this, c)
        startActivity(intent)
        finish()
        setIntent(null)
    }

    override fun onStop() {
        super.onStop()

        // Cancels the splash timer and the configuration subscription if they have not fired yet.
        disposables.clear()
    }

    override fun setTitle(title: String) {}

    private fun startAlarm() {
        // The timer emits once and completes; only the completion callback counts the splash delay
        // as a signal.
        val d = Observable.timer(splashDelay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { }) { this.startObmeNixActivity() }

        disposables.add(d)
    }

    /**
     * The first call only arms the gate and the second starts the main screen and closes the
     * splash, so a later call does nothing.
     */
    fun startObmeNixActivity() {
        if (isFinishing) return
        if (proceed) {
            startActivity(Intent(this, ObmenixActivity::class.java))
            finish()
        } else {
            proceed = true
        }

    }

    private fun loadFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, SplashFrag.newInstance(), "FragmentTags:SPLASH")
            .commit()

        startAlarm()
    }

    /**
     * Counts toward the same gate as the timer and the configuration.
     */
    override fun showDefaultLocation() {
        startObmeNixActivity()
    }
}
