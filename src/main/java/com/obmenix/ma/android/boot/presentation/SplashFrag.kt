/*
 * Inflates the splash layout and, once its view exists, asks the host to disable the up action.
 * The host must implement BaseFrag.OnFragmentInteractionListener, or the cast in onAttach throws
 * ClassCastException. The reference is dropped on detach so the fragment does not keep a detached
 * host.
 */
package com.obmenix.ma.android.boot.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obmenix.ma.android.R
import com.obmenix.ma.android.base.BaseFrag

/**
 * The splash screen shown while the app boots.
 */
class SplashFrag : Fragment() {

    private var listener: BaseFrag.OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as BaseFrag.OnFragmentInteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.disableUpAction()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /**
         * Takes no arguments, so every instance starts alike.
         */
        @JvmStatic
        fun newInstance(): SplashFrag = SplashFrag()
    }
}
