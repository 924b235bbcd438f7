package com.lz.wcdzz;

public final class BuildConfig {
    //while to test in debug or other
    public final static boolean DEBUG = true;
}
