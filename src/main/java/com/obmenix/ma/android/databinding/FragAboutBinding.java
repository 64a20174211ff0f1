/*
 * Gives typed access to the views of the frag_about layout: the about text, version, device and
 * commit labels, the locale, environment and preset-location spinners, the server and
 * latitude/longitude inputs, the action buttons and a console container. Both inflate overloads
 * end in bind. bind looks up 26 views by id through this module's R class, in field order, and
 * throws on the first one that is absent, naming it by resource name. The ScrollView root is held
 * privately and is reachable only through getRoot. The private constructor assigns every field
 * once.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.LogoTextView;

/**
 * No public field aliases the root; the ScrollView is reachable only through getRoot.
 */
public final class FragAboutBinding implements ViewBinding {
  private final ScrollView rootView;

  @NonNull
  public final Spinner abtChangeEnvironment;

  @NonNull
  public final Button abtClearData;

  @NonNull
  public final TextView abtContent;

  @NonNull
  public final Button abtCrashReport;

  /**
   * Typed as a plain View, so bind accepts any widget class carrying this id, and callers must
   * cast it to use anything beyond View methods.
   */
  @NonNull
  public final View abtDevBtn;

  @NonNull
  public final TextView abtDevice;

  @NonNull
  public final TextView abtEnv;

  @NonNull
  public final TextView abtGitDate;

  @NonNull
  public final TextView abtGitHash;

  /**
   * A plain EditText, like abtLng. This class never reads or parses the text, so any numeric check
   * is up to the code that uses it.
   */
  @NonNull
  public final EditText abtLat;

  @NonNull
  public final EditText abtLng;

  @NonNull
  public final Spinner abtLocaleSpinner;

  @NonNull
  public final TextView abtOs;

  @NonNull
  public final Spinner abtPresetLocationsSpinner;

  @NonNull
  public final Button abtPrivacy;

  @NonNull
  public final Button abtReloadCityData;

  @NonNull
  public final EditText abtServer;

  @NonNull
  public final Button abtSetLatlng;

  @NonNull
  public final Button abtSetServer;

  @NonNull
  public final Button abtStopFakeLocations;

  @NonNull
  public final Button abtTos;

  @NonNull
  public final TextView abtVersionCode;

  @NonNull
  public final TextView abtVersionString;

  /**
   * A custom view type, like dashBgTxt. The lookup's cast fails with ClassCastException if the
   * layout puts a different class under this id.
   */
  @NonNull
  public final LogoTextView appTitle;

  @NonNull
  public final LogoTextView dashBgTxt;

  @NonNull
  public final LinearLayout devModeConsole;

  /**
   * Private, taking the root plus 26 views in field order; within this class, only bind calls it,
   * after its null checks.
   */
  private FragAboutBinding(@NonNull ScrollView rootView, @NonNull Spinner abtChangeEnvironment,
      @NonNull Button abtClearData, @NonNull TextView abtContent, @NonNull Button abtCrashReport,
      @NonNull View abtDevBtn, @NonNull TextView abtDevice, @NonNull TextView abtEnv,
      @NonNull TextView abtGitDate, @NonNull TextView abtGitHash, @NonNull EditText abtLat,
      @NonNull EditText abtLng, @NonNull Spinner abtLocaleSpinner, @NonNull TextView abtOs,
      @NonNull Spinner abtPresetLocationsSpinner, @NonNull Button abtPrivacy,
      @NonNull Button abtReloadCityData, @NonNull EditText abtServer,
      @NonNull Button abtSetLatlng, @NonNull Button abtSetServer,
      @NonNull Button abtStopFakeLocations, @NonNull Button abtTos,
      @NonNull TextView abtVersionCode, @NonNull TextView abtVersionString,
      @NonNull LogoTextView appTitle, @NonNull LogoTextView dashBgTxt,
      @NonNull LinearLayout devModeConsole) {
    this.rootView = rootView;
    this.abtChangeEnvironment = abtChangeEnvironment;
    this.abtClearData = abtClearData;
    this.abtContent = abtContent;
    this.abtCrashReport = abtCrashReport;
    this.abtDevBtn = abtDevBtn;
    this.abtDevice = abtDevice;
    this.abtEnv = abtEnv;
    this.abtGitDate = abtGitDate;
    this.abtGitHash = abtGitHash;
    this.abtLat = abtLat;
    this.abtLng = abtLng;
    this.abtLocaleSpinner = abtLocaleSpinner;
    this.abtOs = abtOs;
    this.abtPresetLocationsSpinner = abtPresetLocationsSpinner;
    this.abtPrivacy = abtPrivacy;
    this.abtReloadCityData = abtReloadCityData;
    this.abtServer = abtServer;
    this.abtSetLatlng = abtSetLatlng;
    this.abtSetServer = abtSetServer;
    this.abtStopFakeLocations = abtStopFakeLocations;
    this.abtTos = abtTos;
    this.abtVersionCode = abtVersionCode;
    this.abtVersionString = abtVersionString;
    this.appTitle = appTitle;
    this.dashBgTxt = dashBgTxt;
    this.devModeConsole = devModeConsole;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without a container's layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root; with true it would return the parent
    // instead, so attaching happens on the next lines and bind still receives the root.
    View root = inflater.inflate(R.layout.frag_about, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAboutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it identifies the missing view for the
    // message below.
    int id;
    // Any break jumps past the return to the throw. Because the checks run in field order, only
    // the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.abt_change_environment;
      Spinner abtChangeEnvironment = rootView.findViewById(id);
      if (abtChangeEnvironment == null) {
        break missingId;
      }

      id = R.id.abt_clear_data;
      Button abtClearData = rootView.findViewById(id);
      if (abtClearData == null) {
        break missingId;
      }

      id = R.id.abt_content;
      TextView abtContent = rootView.findViewById(id);
      if (abtContent == null) {
        break missingId;
      }

      id = R.id.abt_crash_report;
      Button abtCrashReport = rootView.findViewById(id);
      if (abtCrashReport == null) {
        break missingId;
      }

      id = R.id.abt_dev_btn;
      // Assigned without a narrower type, so any View subclass under this id passes.
      View abtDevBtn = rootView.findViewById(id);
      if (abtDevBtn == null) {
        break missingId;
      }

      id = R.id.abt_device;
      TextView abtDevice = rootView.findViewById(id);
      if (abtDevice == null) {
        break missingId;
      }

      id = R.id.abt_env;
      TextView abtEnv = rootView.findViewById(id);
      if (abtEnv == null) {
        break missingId;
      }

      id = R.id.abt_git_date;
      TextView abtGitDate = rootView.findViewById(id);
      if (abtGitDate == null) {
        break missingId;
      }

      id = R.id.abt_git_hash;
      TextView abtGitHash = rootView.findViewById(id);
      if (abtGitHash == null) {
        break missingId;
      }

      id = R.id.abt_lat;
      EditText abtLat = rootView.findViewById(id);
      if (abtLat == null) {
        break missingId;
      }

      id = R.id.abt_lng;
      EditText abtLng = rootView.findViewById(id);
      if (abtLng == null) {
        break missingId;
      }

      id = R.id.abt_locale_spinner;
      Spinner abtLocaleSpinner = rootView.findViewById(id);
      if (abtLocaleSpinner == null) {
        break missingId;
      }

      id = R.id.abt_os;
      TextView abtOs = rootView.findViewById(id);
      if (abtOs == null) {
        break missingId;
      }

      id = R.id.abt_preset_locations_spinner;
      Spinner abtPresetLocationsSpinner = rootView.findViewById(id);
      if (abtPresetLocationsSpinner == null) {
        break missingId;
      }

      id = R.id.abt_privacy;
      Button abtPrivacy = rootView.findViewById(id);
      if (abtPrivacy == null) {
        break missingId;
      }

      id = R.id.abt_reload_city_data;
      Button abtReloadCityData = rootView.findViewById(id);
      if (abtReloadCityData == null) {
        break missingId;
      }

      id = R.id.abt_server;
      EditText abtServer = rootView.findViewById(id);
      if (abtServer == null) {
        break missingId;
      }

      id = R.id.abt_set_latlng;
      Button abtSetLatlng = rootView.findViewById(id);
      if (abtSetLatlng == null) {
        break missingId;
      }

      id = R.id.abt_set_server;
      Button abtSetServer = rootView.findViewById(id);
      if (abtSetServer == null) {
        break missingId;
      }

      id = R.id.abt_stop_fake_locations;
      Button abtStopFakeLocations = rootView.findViewById(id);
      if (abtStopFakeLocations == null) {
        break missingId;
      }

      id = R.id.abt_tos;
      Button abtTos = rootView.findViewById(id);
      if (abtTos == null) {
        break missingId;
      }

      id = R.id.abt_version_code;
      TextView abtVersionCode = rootView.findViewById(id);
      if (abtVersionCode == null) {
        break missingId;
      }

      id = R.id.abt_version_string;
      TextView abtVersionString = rootView.findViewById(id);
      if (abtVersionString == null) {
        break missingId;
      }

      id = R.id.app_title;
      LogoTextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.dash_bg_txt;
      LogoTextView dashBgTxt = rootView.findViewById(id);
      if (dashBgTxt == null) {
        break missingId;
      }

      id = R.id.dev_mode_console;
      LinearLayout devModeConsole = rootView.findViewById(id);
      if (devModeConsole == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new FragAboutBinding((ScrollView) rootView, abtChangeEnvironment, abtClearData,
          abtContent, abtCrashReport, abtDevBtn, abtDevice, abtEnv, abtGitDate, abtGitHash, abtLat,
          abtLng, abtLocaleSpinner, abtOs, abtPresetLocationsSpinner, abtPrivacy, abtReloadCityData,
          abtServer, abtSetLatlng, abtSetServer, abtStopFakeLocations, abtTos, abtVersionCode,
          abtVersionString, appTitle, dashBgTxt, devModeConsole);
    }
    // Converts the integer id into its resource name for the message. If the id is unknown to
    // these resources, this call throws Resources.NotFoundException itself.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout lacking a required view; no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
