/** Stand-in for the Play services Tasks.forResult: a task already complete with the value. */
package com.google.android.gms.internal.measurement;

import tasks.AsyncResult;

public final class y3 {
    public static AsyncResult l(Object value) {
        AsyncResult task = new AsyncResult();
        task.setResult(value);
        return task;
    }
}
