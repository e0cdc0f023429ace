package com.lorvolin.zhst;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvolin.zhst";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "32443946424432";
  public static final int VERSION_CODE = 303;
  public static final String VERSION_NAME = "3.0.3";
}
