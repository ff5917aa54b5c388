/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package components;

import java.util.HashSet;
import java.util.Set;

import providers.ValueProvider;

public class LazySetProvider {
    public Set<Object> values;
    public final Set<ValueProvider> pending = new HashSet<>();
}
