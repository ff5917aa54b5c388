/** Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener. */
package adsinit;

public interface InitListener {
    void onInitComplete();
}
