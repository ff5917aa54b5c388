/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
package framework;

import android.content.Context;

import database.OpenCallback;
import sqlite.OpenHelper;

public class PlatformOpenHelper implements OpenHelper {
    public PlatformOpenHelper(Context context, String name, OpenCallback callback, boolean useNoBackup, boolean allowDataLoss) {
    }
}
