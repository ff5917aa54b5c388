package threads;

import futures.SettableResult;

/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
public abstract class TaskFuture implements SettableResult {
}
