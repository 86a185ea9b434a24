package com.jalriza.jstxxyb;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
