package com.ixleria.english.Mybig;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
