package sqlite;

import com.google.android.gms.internal.ads.nr0;

/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
public interface OpenHelperFactory {
    OpenHelper createDatabase(nr0 configuration);
}
