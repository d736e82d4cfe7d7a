package com.fenmelio.appconsent.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.fenmelio.appconsent.ui";
  public static final String BUILD_TYPE = "release";
  // Fields from product flavor: prod
  public static final String FLAVOR_environment = "prod";
  // Fields from product flavor: premium
  public static final String FLAVOR_cmp = "premium";
  // Field from the product flavor build variant
  public static final String FLAVOR = "prodPremium";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.0.14";
}
