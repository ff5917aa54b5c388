/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package workers;

import work.WorkToken;

public interface WorkLauncher {
    void stopWork(WorkToken token, int reason);
}
