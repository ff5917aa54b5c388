/** Stand-in for the tasks library's success listener (Play services tasks). */
package tasks;

public interface ResultHandler {
    void onResult(Object result);
}
