package ads;

/** Stand-in for the Google Mobile Ads SDK's ad request builder. */
public class LoadRequestBuilder {
    public LoadRequestBuilder(int flags) {
    }
}
