/** Stand-in for the Google Mobile Ads SDK's ad request builder (banner path). */
package ads;

public class BannerRequestBuilder {
    public BannerRequestBuilder(int flags) {
    }
}
