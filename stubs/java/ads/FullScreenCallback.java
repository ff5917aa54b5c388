/** Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: told when a full-screen ad closes. */
package ads;

public abstract class FullScreenCallback {
    public abstract void onAdDismissed();
}
