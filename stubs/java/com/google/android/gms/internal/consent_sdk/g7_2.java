/**
 * Stand-in for the User Messaging Platform's consent update request: run on the client's executor,
 * it sets the consent status from the client's settings and tells one listener on the main looper.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentError;
import consent.ConsentListener;
import consent.UpdateListener;
import support.RequestParams;

public class g7_2 implements Runnable {
    private final c_2 client;
    private final UpdateListener success;
    private final ConsentListener failure;

    public g7_2(c_2 client, Activity activity, RequestParams params, UpdateListener success, ConsentListener failure, int kind) {
        this.client = client;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        a3_2 information = client.h.c();
        ConsentError error = c_2.updateError;
        if (error == null) {
            boolean required = c_2.formRequired;
            if (!required || information.status != a3_2.OBTAINED) {
                information.status = required ? a3_2.REQUIRED : a3_2.NOT_REQUIRED;
            }
            information.privacyStatus = required ? 3 : 1;
        }
        synchronized (information.d) {
            information.g = false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                success.onConsentInfoUpdateSuccess();
            } else {
                failure.onResultReady(error);
            }
        });
    }
}
