package com.rendavik.fitness_trainer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rendavik.fitness_trainer";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.34";
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String API_KEY_GeoCode = "YOUR_GEOCODE_API_KEY";
  public static final String GMP_KEY = "YOUR_GMP_KEY";
}
