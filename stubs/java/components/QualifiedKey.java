/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
package components;

public final class QualifiedKey {
    public static QualifiedKey of(Class<?> type) {
        return new QualifiedKey();
    }
}
