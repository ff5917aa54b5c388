/** Stand-in for a layout library's insets target: a view that lays itself out by the insets. */
package layoutinsets;

import androidx.core.graphics.Insets;

public abstract class InsetsTarget {
    public Insets systemInsets;
    public Insets stableInsets;

    public abstract void onInsetsChanged();
}
