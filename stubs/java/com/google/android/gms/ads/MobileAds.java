/**
 * Stand-in for the Google Mobile Ads SDK entry point (play-services-ads is not served here): b keeps
 * the request settings, a initialises and tells the listener on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.RequestSettings;
import adsinit.InitListener;

public final class MobileAds {
    public static volatile RequestSettings requestSettings;
    public static volatile boolean initialized;

    public static void a(Context context, InitListener listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(listener::onInitComplete);
    }

    public static void b(RequestSettings settings) {
        requestSettings = settings;
    }
}
