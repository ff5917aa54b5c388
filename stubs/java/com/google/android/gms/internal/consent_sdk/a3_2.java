/**
 * Stand-in for the User Messaging Platform's ConsentInformation: a() is canRequestAds, b() the
 * privacy-options requirement (3: required, 1: not required). d is the request lock, g the request
 * flag, i the last request's parameters, f the request times, b the client.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import support.RequestParams;

public class a3_2 {
    static final int UNKNOWN = 0;
    static final int NOT_REQUIRED = 1;
    static final int REQUIRED = 2;
    static final int OBTAINED = 3;

    public final Object d = new Object();
    public boolean g;
    public RequestParams i;
    public final RequestTimes f = new RequestTimes();
    public final c_2 b;
    volatile int status = UNKNOWN;
    volatile int privacyStatus;

    a3_2(c_2 client) {
        this.b = client;
    }

    public boolean a() {
        return status == NOT_REQUIRED || status == OBTAINED;
    }

    public int b() {
        return privacyStatus;
    }

    /** The times of the update requests made. */
    public static final class RequestTimes {
        public final AtomicReference<Queue<Long>> f = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    }
}
