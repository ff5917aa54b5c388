/** Stand-in for Play Core's ReviewInfo implementation: the store's confirmation intent, or a no-op flow. */
package review;

import android.app.PendingIntent;

public class PendingReview extends ReviewToken {
    public final PendingIntent confirmationIntent;
    public final boolean skipDialog;

    public PendingReview(PendingIntent confirmationIntent, boolean skipDialog) {
        this.confirmationIntent = confirmationIntent;
        this.skipDialog = skipDialog;
    }
}
