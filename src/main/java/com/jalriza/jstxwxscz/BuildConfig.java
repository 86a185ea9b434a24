package com.jalriza.jstxwxscz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
