/** Stand-in for the Google Mobile Ads SDK's version info. */
package ads;

public class SdkVersion {
    private final int major;
    private final int minor;
    private final int micro;

    public SdkVersion(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
