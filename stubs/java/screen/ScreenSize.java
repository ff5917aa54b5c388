/** Stand-in for the Google Mobile Ads SDK's screen measure: the same as AdaptiveHeights. */
package screen;

import android.content.Context;

import sizing.AdaptiveHeights;

public final class ScreenSize {
    public static int measure(Context context, int orientation) {
        return AdaptiveHeights.adaptiveHeight(context, orientation);
    }
}
