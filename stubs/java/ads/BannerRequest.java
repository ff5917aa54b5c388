/** Stand-in for the Google Mobile Ads SDK's ad request (banner path). */
package ads;

public class BannerRequest {
    public BannerRequest(BannerRequestBuilder builder) {
    }
}
