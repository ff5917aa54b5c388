/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package app.dispatch;

public final class CallbackTask implements Runnable {
    private final HostCallback callback;
    private final ComponentHost host;

    public CallbackTask(HostCallback callback, ComponentHost host) {
        this.callback = callback;
        this.host = host;
    }

    @Override
    public void run() {
        callback.run(host);
    }
}
