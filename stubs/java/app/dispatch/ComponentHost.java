/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package app.dispatch;

import execution.SerialRunner;

public abstract class ComponentHost {
    public SerialRunner executor;
}
