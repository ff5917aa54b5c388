/** Stand-in for the Google Mobile Ads SDK's ad request builder. */
package ads;

public class LoadRequestBuilder {
    public LoadRequestBuilder(int flags) {
    }
}
