/** Stand-in for the User Messaging Platform's ConsentRequestParameters. */
package support;

import builders.ParamsBuilder;
import consentdebug.DebugSettings;

public class RequestParams {
    public final DebugSettings debugSettings;

    public RequestParams(ParamsBuilder builder) {
        this.debugSettings = builder.debugSettings;
    }
}
