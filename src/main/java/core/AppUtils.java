package core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import vr.development.landscape.wallpapers.hd.R;

/**
 * Small helpers of the app: the banner step, writing an int setting, whether a network is
 * connected, and the card colour of a colour index (1 to 10, wrapping).
 */
public final class AppUtils {
    private static final int[] CARD_COLORS = {R.color.card_1, R.color.card_2, R.color.card_3, R.color.card_4,
            R.color.card_5, R.color.card_6, R.color.card_7, R.color.card_8, R.color.card_9, R.color.card_10};

    public static int bannerStep(Context context) {
        return context.getResources().getInteger(R.integer.banner_step);
    }

    public static void saveInt(String key, int value, Context context, String fileName) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static int cardColor(int colorIndex) {
        return CARD_COLORS[Math.floorMod(colorIndex - 1, CARD_COLORS.length)];
    }
}
