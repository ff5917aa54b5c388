package layoutinsets;

import graphics.InsetValues;

/** Stand-in for a layout library's insets target: a view that lays itself out by the insets. */
public abstract class InsetsTarget {
    public InsetValues systemInsets;
    public InsetValues stableInsets;

    public abstract void onInsetsChanged();
}
