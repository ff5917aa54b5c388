package gallery;

import vr.development.landscape.wallpapers.hd.HelperActivity;

/**
 * Kind 0 scrolls the favorites grid to the position; kind 1 starts the banner loads from it.
 */
public final class ScrollToPositionTask implements Runnable {
    public final HelperActivity activity;
    public final int position;
    public final int kind;

    public ScrollToPositionTask(HelperActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.recyclerView.scrollToPosition(position);
        } else {
            activity.loadAdAt(position, activity.items);
        }
    }
}
