package support;

import builders.ParamsBuilder;
import consentdebug.DebugSettings;

/** Stand-in for the User Messaging Platform's ConsentRequestParameters. */
public class RequestParams {
    public final DebugSettings debugSettings;

    public RequestParams(ParamsBuilder builder) {
        this.debugSettings = builder.debugSettings;
    }
}
