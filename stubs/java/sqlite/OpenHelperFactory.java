/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
package sqlite;

import com.google.android.gms.internal.ads.nr0;

public interface OpenHelperFactory {
    OpenHelper createDatabase(nr0 configuration);
}
