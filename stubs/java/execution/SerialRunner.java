/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package execution;

public interface SerialRunner {
    void enqueue(Runnable task);

    void next();
}
