package ads;

/** Stand-in for the Google Mobile Ads SDK's ad request (banner path). */
public class BannerRequest {
    public BannerRequest(BannerRequestBuilder builder) {
    }
}
