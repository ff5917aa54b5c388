/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package threads;

import futures.SettableResult;

public abstract class TaskFuture implements SettableResult {
}
