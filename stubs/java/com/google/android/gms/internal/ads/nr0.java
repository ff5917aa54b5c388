/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
package com.google.android.gms.internal.ads;

public class nr0 {
    public Object x;
    public Object y;
}
