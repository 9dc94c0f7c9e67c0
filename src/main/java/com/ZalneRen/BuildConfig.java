package com.ZalneRen;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.ZalneRen";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String ENVIRONMENT = "REL";
    public static final String SERVER_URL = "https://api.backend.example/Services/";
    public static final int VERSION_CODE = 42;
    public static final String VERSION_NAME = "1.3-rel";
}
