/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
package coroutines;

import listen.CompletionListener;

public class CompletionCallback {
    public CompletionCallback(int kind, CompletionListener listener) {
    }
}
