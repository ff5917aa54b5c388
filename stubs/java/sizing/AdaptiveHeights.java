/** Stand-in for the Google Mobile Ads SDK's adaptive banner sizing: the screen height in dp, or -1 when unknown. */
package sizing;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdaptiveHeights {
    public static int adaptiveHeight(Context context, int orientation) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics.heightPixels <= 0 || metrics.density <= 0) {
            return -1;
        }
        return Math.round(metrics.heightPixels / metrics.density);
    }
}
