/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package com.google.android.gms.internal.ads;

public class iq {
    public Object c;
}
