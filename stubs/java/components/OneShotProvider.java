/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package components;

import providers.ValueProvider;
import publish.ProviderHandler;

public class OneShotProvider {
    public static final ValueProvider EMPTY = () -> null;
    public ValueProvider delegate = EMPTY;
    public ProviderHandler handler;
}
