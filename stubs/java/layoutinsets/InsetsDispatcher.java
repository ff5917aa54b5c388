/** Stand-in for a layout library's insets dispatcher: the last insets seen and the targets told of changes. */
package layoutinsets;

import java.util.ArrayList;

import graphics.InsetValues;

public class InsetsDispatcher {
    public final ArrayList<InsetsTarget> targets = new ArrayList<>();
    public InsetValues systemInsets;
    public InsetValues stableInsets;
}
