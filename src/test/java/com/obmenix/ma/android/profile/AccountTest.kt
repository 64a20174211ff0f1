package com.obmenix.ma.android.profile

import android.view.View
import android.widget.TextView
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.AppUser
import com.obmenix.ma.android.AppUser.CITIZEN
import com.obmenix.ma.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun signingInFromTheProfileTabShowsTheUser() {
        val main = AppUser.openApp()
        main.get().findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.tab_profile
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.profile_onboarding).visibility)

        AppUser.tap(main.get(), R.id.onboarding_button_sign_in)
        val loginIntent = AppUser.nextStarted(main.get())
        val login = AppUser.signInInBrowser(loginIntent, CITIZEN, "citizen")
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        AppUser.returnTo(main, loginIntent, login)

        assertEquals("Casey Citizen", main.get().findViewById<TextView>(R.id.me_name_text).text.toString())
    }
}
