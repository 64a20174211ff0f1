package com.obmenix.ma.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "gov.examplecity.obmenix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "examplecity";
  public static final int VERSION_CODE = 4600;
  public static final String VERSION_NAME = "5.3.3.4600";
  public static final String APP_ID = "examplecity";
  public static final String APP_TITLE = "ConnectExampleCity";
}
