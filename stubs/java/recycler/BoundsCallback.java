/** Stand-in for a library internal that only an unused branch of CallbackAdapter names: called members only. */
package recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildView(int index);

    int getChildCount();

    int getViewLeftWithMargin(View child);

    int getViewRightWithMargin(View child);

    int getRemainingSpace();
}
