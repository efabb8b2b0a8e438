package com.selvono.kaoyanzhijia.comsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LEO_DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selvono.kaoyanzhijia.comsdk";
  @Deprecated
  public static final String APPLICATION_ID = "com.selvono.kaoyanzhijia.comsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.1";
}
