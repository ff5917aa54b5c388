/** Stand-in for a library internal that only unused branches of TaskRunner and TaskAdapter name. */
package checks;

public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
