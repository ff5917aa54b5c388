/**
 * Stand-in for the User Messaging Platform's consent client (the consent SDK is not served here):
 * one per application, with its consent information (h) and the executor that runs update requests
 * (c_3). Its settings say whether the user's region requires a consent form (default: no) and
 * whether the next update fails; the forms are answered at once.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import consent.ConsentError;
import consent.ConsentListener;

public class c_2 {
    public static volatile boolean formRequired;
    public static volatile ConsentError updateError;
    private static c_2 instance;

    public final d7_2 h;
    public final Executor c_3 = Executors.newSingleThreadExecutor();
    private final Context context;

    private c_2(Context context) {
        this.context = context;
        a3_2 information = new a3_2(this);
        this.h = () -> information;
    }

    public static synchronized c_2 c(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new c_2(application);
        }
        return instance;
    }

    /** The consent form, shown only while consent is required; answering it lets ads be requested. */
    public static void showFormIfRequired(Activity activity, ConsentListener listener) {
        a3_2 information = c(activity).h.c();
        if (information.status == a3_2.REQUIRED) {
            information.status = a3_2.OBTAINED;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResultReady(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResultReady(null));
    }
}
