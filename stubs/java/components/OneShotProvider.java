package components;

import providers.ValueProvider;
import publish.ProviderHandler;

/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
public class OneShotProvider {
    public static final ValueProvider EMPTY = () -> null;
    public ValueProvider delegate = EMPTY;
    public ProviderHandler handler;
}
