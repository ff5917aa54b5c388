/**
 * Stand-in for the Google Mobile Ads SDK's banner view (no ads library is served here): a plain
 * placeholder showing the word "Ad". A load reports to the listener on the main looper, so a
 * listener set right after the call still gets it; it fails while failLoads is set (tests).
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
    public static boolean failLoads;
    private AdListener listener;
    public BannerSize adSize;
    public String adUnitId;

    public BannerView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(LoadRequest request) {
        load();
    }

    public void loadRequest(BannerRequest request) {
        load();
    }

    private void load() {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onAdFailedToLoad(3);
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
