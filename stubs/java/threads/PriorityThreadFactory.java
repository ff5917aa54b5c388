/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package threads;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
