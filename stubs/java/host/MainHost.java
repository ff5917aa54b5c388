package host;

import app.dispatch.ComponentHost;

/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
public abstract class MainHost extends ComponentHost {
}
