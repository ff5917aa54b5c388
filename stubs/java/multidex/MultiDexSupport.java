/** Stand-in for MultiDex's internals under the name the app uses; the install hands on to androidx.multidex. */
package multidex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;

public final class MultiDexSupport {
    public static final HashSet<File> installedApks = new HashSet<>();
    /** ART (VM version 2 and up) loads secondary dex files itself. */
    public static final boolean vmSupportsMultidex = !System.getProperty("java.vm.version", "1").startsWith("1.");

    public static void install(Context context, File sourceApk, File dataDir) {
        if (installedApks.add(sourceApk)) {
            MultiDex.install(context);
        }
    }
}
