/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package work;

import java.util.ArrayList;

public class JobProcessor {
    public final Object lock = new Object();
    public final ArrayList observers = new ArrayList();
}
