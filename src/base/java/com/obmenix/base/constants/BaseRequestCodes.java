package com.obmenix.base.constants;

/**
 * Request codes passed with activity results; each screen matches on these values.
 */
public class BaseRequestCodes {

    public static final int REQUEST_LOGIN = 1805;
    public static final int REQUEST_MEMBERSHIP = 1806;
    public static final int REQUEST_ISSUES_PLACE = 1803;


    // place picker
    public static final int PLACE_PICKER_COMMUNITY_REQUEST = 1814;
    public static final int PLACE_PICKER_ISSUE_REQUEST = 1813;

}
