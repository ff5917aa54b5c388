/** Stand-in for a layout library's insets target: a view that lays itself out by the insets. */
package layoutinsets;

import graphics.InsetValues;

public abstract class InsetsTarget {
    public InsetValues systemInsets;
    public InsetValues stableInsets;

    public abstract void onInsetsChanged();
}
