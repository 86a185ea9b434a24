package com.jalriza.jstxsuper;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
