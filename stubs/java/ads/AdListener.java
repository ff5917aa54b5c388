/** Stand-in for the Google Mobile Ads SDK's AdListener: told when a banner has loaded or failed. */
package ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
