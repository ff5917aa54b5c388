/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
package listen;

import coroutines.BackgroundJob;
import futures.ResultCompleter;

public class CompletionListener {
    public CompletionListener(int kind, ResultCompleter completer, BackgroundJob job) {
    }
}
