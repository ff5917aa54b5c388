package listen;

import coroutines.BackgroundJob;
import futures.ResultCompleter;

/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
public class CompletionListener {
    public CompletionListener(int kind, ResultCompleter completer, BackgroundJob job) {
    }
}
