// Stand-in for com.google.firebase:firebase-perf's
// com.google.firebase.perf.network.FirebasePerfUrlConnection, which no registry serves here.
// The library wraps the connection to time network requests; the stand-in returns it unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection itself: no network metrics are collected by the stand-in. */
    public static Object instrument(Object connection) {
        return connection;
    }

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
