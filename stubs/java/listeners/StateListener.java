package listeners;

/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
public interface StateListener {
    void onStateChanged(Object state);
}
