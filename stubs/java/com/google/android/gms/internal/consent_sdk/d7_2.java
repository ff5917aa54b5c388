/** Stand-in for the User Messaging Platform's consent information holder: c gives the information. */
package com.google.android.gms.internal.consent_sdk;

public interface d7_2 {
    a3_2 c();
}
