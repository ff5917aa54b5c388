package app.dispatch;

/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
public interface HostCallback {
    void run(ComponentHost host);
}
