package com.google.android.gms.internal.ads;

/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
public class iq {
    public Object c;
}
