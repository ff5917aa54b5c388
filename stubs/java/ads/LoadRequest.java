package ads;

/** Stand-in for the Google Mobile Ads SDK's ad request. */
public class LoadRequest {
    public LoadRequest(LoadRequestBuilder builder) {
    }
}
