/** Stand-in for the tasks library's cancel listener (Play services tasks): called members only. */
package tasks;

public interface DoneHandler {
    void onDone();
}
