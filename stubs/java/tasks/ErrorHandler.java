/** Stand-in for the tasks library's failure listener (Play services tasks). */
package tasks;

public interface ErrorHandler {
    void onError(Exception exception);
}
