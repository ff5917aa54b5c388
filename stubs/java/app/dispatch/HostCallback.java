/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package app.dispatch;

public interface HostCallback {
    void run(ComponentHost host);
}
