/** Stand-in for the Google Mobile Ads SDK's ad request. */
package ads;

public class LoadRequest {
    public LoadRequest(LoadRequestBuilder builder) {
    }
}
