/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package futures;

public interface SettableResult {
    void set(Object value);

    void setError(Exception error);
}
