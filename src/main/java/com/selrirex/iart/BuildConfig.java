package com.selrirex.iart;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selrirex.iart";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ying_yong_bao";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "2.0.0";
  public static final int SERVER_TYPE = 2;
}
