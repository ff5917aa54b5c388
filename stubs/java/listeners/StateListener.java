/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package listeners;

public interface StateListener {
    void onStateChanged(Object state);
}
