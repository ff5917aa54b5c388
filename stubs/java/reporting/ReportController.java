/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
package reporting;

import android.content.Context;

import java.util.concurrent.Executor;

public class ReportController {
    public ReportController(Context context, Object key, Object consumers, Object publisher, Executor executor) {
    }
}
