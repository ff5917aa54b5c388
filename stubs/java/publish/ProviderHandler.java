/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package publish;

import providers.ValueProvider;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
