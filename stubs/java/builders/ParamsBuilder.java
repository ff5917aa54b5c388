/** Stand-in for the User Messaging Platform's ConsentRequestParameters.Builder. */
package builders;

import consentdebug.DebugSettings;

public class ParamsBuilder {
    public DebugSettings debugSettings;

    public ParamsBuilder(int flags) {
    }
}
