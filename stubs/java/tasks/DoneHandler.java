package tasks;

/** Stand-in for the tasks library's cancel listener (Play services tasks): called members only. */
public interface DoneHandler {
    void onDone();
}
