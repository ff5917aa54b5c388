package builders;

import consentdebug.DebugSettings;

/** Stand-in for the User Messaging Platform's ConsentRequestParameters.Builder. */
public class ParamsBuilder {
    public DebugSettings debugSettings;

    public ParamsBuilder(int flags) {
    }
}
