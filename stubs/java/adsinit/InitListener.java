package adsinit;

/** Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener. */
public interface InitListener {
    void onInitComplete();
}
