/*
 * Holds fixed integer request codes for runtime permission prompts and activity results, so a
 * callback can compare the returned code against one named constant. The Permission annotation
 * restricts the parameters it marks to the seven permission codes. It is checked by lint only,
 * since its retention is SOURCE.
 */
package com.obmenix.ma.android.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contains request codes used throughout the app. This in part helps prevent request code 
 * duplication
 */

public class RequestCodes {

	//each type of permission you need needs its own request code
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(flag=true, value = {
			PERMISSIONS_REPORT_REQUEST_CAMERA,
			PERMISSIONS_REPORT_REQUEST_WRITE_STORAGE,
			PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION,
			PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION_AND_NEW_REPORT,
			PERMISSIONS_SEARCH_PLACE_REQUEST_FINE_LOCATION,
			PERMISSIONS_ISSUE_DETAIL_REQUEST_CAMERA,
			PERMISSIONS_ISSUE_DETAIL_REQUEST_WRITE_STORAGE
	})
	public @interface Permission{}
	//Request codes for permissions
	public static final int PERMISSIONS_REPORT_REQUEST_CAMERA = 1000;
	/**
	 * Permission codes are grouped by screen: the 1000 range for the report flow, the 2000 range
	 * for issue detail and 3000 for place search.
	 */
	public static final int PERMISSIONS_REPORT_REQUEST_WRITE_STORAGE = 1002;
	public static final int PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION = 1003;
	public static final int PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION_AND_NEW_REPORT = 1004;
	public static final int PERMISSIONS_SEARCH_PLACE_REQUEST_FINE_LOCATION = 3000;
	public static final int PERMISSIONS_ISSUE_DETAIL_REQUEST_CAMERA = 2000;
	public static final int PERMISSIONS_ISSUE_DETAIL_REQUEST_WRITE_STORAGE = 2001;

	//Request codes for photo selection
	public static final int REPORT_GALLERY = 1801;
	public static final int REPORT_CAMERA = 1802;

	/**
	 * Activity-result codes sit in the 1800 range, apart from the permission codes, so a screen
	 * handling both kinds of callback never sees the same number for two meanings.
	 */
	public static final int REQUEST_ISSUE_DETAIL = 1807;

	public static final int REQUEST_LOGIN_AND_SHOW_PROFILE = 1808;

	public static final int REQUEST_COMMUNITY_PLACE = 1810;
	public static final int REQUEST_ISSUE_DETAIL_WITH_REFRESH = 1811;
	public static final int REQUEST_ABOUT = 1812;

	public static final int REPORT_STEPPER_DRAFT = 1815;
	public static final int REQUEST_LOGIN_FOR_CATEGORIES = 1816;

	/**
	 * 2600 lies outside both the permission ranges and the 1800 result range, so it matches no
	 * other code here.
	 */
	public static final int CONNECTION_FAILURE_RESOLUTION = 2600;

}
