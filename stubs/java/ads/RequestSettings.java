/** Stand-in for the Google Mobile Ads SDK's request configuration: the test device ids. */
package ads;

import java.util.List;

public class RequestSettings {
    public final List<String> testDeviceIds;

    public RequestSettings(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
