package com.obmenix.ma.android.about

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.obmenix.ma.android.R
import com.obmenix.ma.android.base.BaseFrag

/**
 * Hosts the about screen.
 */
class AboutActivity : AppCompatActivity(), BaseFrag.OnFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, AboutFrag.newInstance())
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
        setTitle(title as CharSequence)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
