package tasks;

/** Stand-in for the tasks library's failure listener (Play services tasks). */
public interface ErrorHandler {
    void onError(Exception exception);
}
