package com.rendalix;

public final class BuildConfig {
  public static final java.lang.String APPLICATION_ID = "com.rendalix.go";
  public static final java.lang.String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final java.lang.String FIELD_USER_ID = "";
  public static final java.lang.String FIELD_PASSWORD = "";
  public static final java.lang.String FLAVOR = "prod";
  public static final int VERSION_CODE = 245;
  public static final java.lang.String VERSION_NAME = "1.16.0";

  public static final SupportedRegion[] SUPPORTED_REGIONS = new SupportedRegion[] {SupportedRegion.DE,SupportedRegion.ES,SupportedRegion.AT,SupportedRegion.FR};
}
