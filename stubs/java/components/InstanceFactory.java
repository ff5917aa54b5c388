/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
package components;

import registry.DependencyContainer;

public interface InstanceFactory {
    Object createComponent(DependencyContainer container);
}
