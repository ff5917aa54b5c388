/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package host;

import app.dispatch.ComponentHost;

public abstract class MainHost extends ComponentHost {
}
