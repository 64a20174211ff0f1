package com.obmenix.ma.android.about

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obmenix.base.config.BuildInfo
import com.obmenix.base.config.UrlConfig
import com.obmenix.base.location.LocationProviderAdapter
import com.obmenix.base.service.AppBuild
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.R
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.dagger.about.AboutFragmentModule
import com.obmenix.ma.android.databinding.FragAboutBinding
import com.squareup.otto.Bus

import javax.inject.Inject
import javax.inject.Named

/**
 * App, build and device details. The developer console shows only in debug builds.
 */
class AboutFrag : BaseFrag() {

    @Inject
    lateinit var mLocationAdapter: LocationProviderAdapter

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var buildInfo: BuildInfo

    @field:[Inject Named("application_preference")]
    lateinit var applicationPreference: SharedPreferences

    @Inject
    lateinit var appBuild: AppBuild

    override fun onAttach(context: Context) {
        application().networkComponent.plus(AboutFragmentModule()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootFrag = FragAboutBinding.inflate(inflater, container, false).root
        return rootFrag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentInteractionListener.enableUpAction()
        onFragmentInteractionListener.setTitle(getString(R.string.abt_title))
        FragAboutBinding.bind(view).apply {
            appTitle.text = buildInfo.appTitle
            abtVersionString.text = buildInfo.versionName
            abtVersionCode.text = buildInfo.versionCode.toString()
            abtDevice.text = "${Build.MANUFACTURER} ${Build.MODEL}"
            abtOs.text = Build.VERSION.RELEASE
            abtEnv.text = UrlConfig.getRetrofitEndpoint(appBuild)
            devModeConsole.makeGoneUnless(buildInfo.debug)
        }
    }

    override fun getCanonicalStringName() = "About"

    companion object {
        @JvmStatic
        fun newInstance() = AboutFrag()
    }
}
