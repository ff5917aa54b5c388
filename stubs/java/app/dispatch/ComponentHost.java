package app.dispatch;

import execution.SerialRunner;

/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
public abstract class ComponentHost {
    public SerialRunner executor;
}
