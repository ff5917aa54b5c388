/** Stand-in for the Google Mobile Ads SDK's client singleton. */
package adsclient;

public final class AdsClient {
    private static final AdsClient INSTANCE = new AdsClient();

    public static AdsClient getInstance() {
        return INSTANCE;
    }
}
