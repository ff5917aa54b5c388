package ads;

/** Stand-in for the Google Mobile Ads SDK's ad request builder (banner path). */
public class BannerRequestBuilder {
    public BannerRequestBuilder(int flags) {
    }
}
