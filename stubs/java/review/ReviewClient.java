/**
 * Stand-in for Play Core's review manager client: the binder to the store's review service exists
 * only when the store app is installed.
 */
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import playcore.CoreLogger;
import playcore.ServiceBinder;

public class ReviewClient {
    public static final CoreLogger LOGGER = new CoreLogger("ReviewService");
    public final String packageName;
    public final ServiceBinder binder;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.binder = storeInstalled(context) ? new ServiceBinder() : null;
    }

    private static boolean storeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
