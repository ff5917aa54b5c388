/*
 * Scrolls a ScrollView vertically until the bottom of a descendant view lines up with the bottom
 * of the visible area, either smoothly or at once.
 */
package tasks;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

/**
 * Kind 9: scrolls the ScrollView just far enough that the target view shows, smoothly if asked.
 */
public final class ScrollRunnable implements Runnable {
    public final ScrollView scrollView;
    public final View target;
    public final boolean smooth;

    public ScrollRunnable(ScrollView scrollView, View target, int kind, boolean smooth) {
        this.scrollView = scrollView;
        this.target = target;
        this.smooth = smooth;
    }

    @Override
    public final void run() {
        Rect bounds = new Rect();
        target.getDrawingRect(bounds);
        scrollView.offsetDescendantRectToMyCoords(target, bounds);
        // bounds is now in the ScrollView's content coordinates. For example, a bottom of 1800
        // with a height of 1200 gives a scroll of 600, and a target inside the first screen gives
        // 0.
        int y = Math.max(0, bounds.bottom - scrollView.getHeight());
        if (smooth) {
            scrollView.smoothScrollTo(0, y);
        } else {
            scrollView.scrollTo(0, y);
        }
    }
}
