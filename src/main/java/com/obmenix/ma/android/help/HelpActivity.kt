/*
 * Hosts HelpFrag in a single container and acts as its listener for the up arrow and the title.
 * The up arrow closes the activity.
 */
package com.obmenix.ma.android.help

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.obmenix.ma.android.R
import com.obmenix.ma.android.base.BaseFrag

/**
 * Hosts the help screen.
 */
class HelpActivity : AppCompatActivity(), BaseFrag.OnFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        // After recreation the FragmentManager restores the existing HelpFrag. Adding it only on a
        // fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, HelpFrag.newInstance())
                .commit()
        }
    }

    override fun enableUpAction() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun disableUpAction() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun setTitle(title: String) {
        // The cast selects Activity.setTitle(CharSequence) rather than this method, so the call
        // does not recurse.
        setTitle(title as CharSequence)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes this activity instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
