/*
 * Shows help text as HTML from the "mobile_config_options" preferences, with a fallback message
 * when none is stored. The fragment injects itself on attach, inflates frag_help, and on view
 * creation asks its host to show the up arrow and the title. The fields are filled by
 * HelpFrag_MembersInjector.
 */
package com.obmenix.ma.android.help

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.obmenix.ma.android.R
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.dagger.help.HelpFragmentModule

import javax.inject.Inject
import javax.inject.Named

/**
 * Shows the help text the boot step stored from the mobile app config.
 */
class HelpFrag : BaseFrag() {

    @field:[Inject Named("mobile_config_options")]
    lateinit var sharedPreferences: SharedPreferences

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so BaseFrag's injected fields and
        // sharedPreferences are already set when the base class's attach code runs.
        application().networkComponent.plus(HelpFragmentModule()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is kept in rootFrag as well as returned.
        rootFrag = inflater.inflate(R.layout.frag_help, container, false) as ViewGroup
        return rootFrag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentInteractionListener.enableUpAction()
        onFragmentInteractionListener.setTitle(getString(R.string.hlp_title))
        // The key must match the writer's key exactly, including case. A missing entry yields the
        // null default.
        val helpHtml = sharedPreferences.getString(HTML_HELP_TEXT_KEY, null)
        view.findViewById<TextView>(R.id.help_text).apply {
            // isNullOrBlank routes null, empty and whitespace-only text to the fallback string.
            // Anything else is parsed as HTML.
            text = if (helpHtml.isNullOrBlank()) getString(R.string.hlp_unavailable)
                   else HtmlCompat.fromHtml(helpHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Without a movement method, links in the parsed HTML would render but not respond to
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getCanonicalStringName() = "Help"

    companion object {
        /**
         * The key BootApplicationInteractorImpl writes the help text under.
         */
        private const val HTML_HELP_TEXT_KEY = "SharedPreferences:String:HtmlHelpTExt"

        @JvmStatic
        fun newInstance() = HelpFrag()
    }
}
