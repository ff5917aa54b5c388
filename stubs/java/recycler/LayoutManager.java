/** Stand-in for a library internal that only an unused branch of CallbackAdapter names: called members only. */
package recycler;

import android.view.View;

public abstract class LayoutManager {
    public int totalSpace;

    public abstract int getUsedSpace();

    public abstract View getChildAt(int index);

    public abstract int getChildCount();
}
