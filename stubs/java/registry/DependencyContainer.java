/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
package registry;

import components.QualifiedKey;

public interface DependencyContainer {
    Object get(Class<?> type);

    Object getAll(QualifiedKey key);

    Object getProvider(Class<?> type);

    Object getQualified(QualifiedKey key);
}
