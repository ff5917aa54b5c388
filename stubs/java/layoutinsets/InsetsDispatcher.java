/** Stand-in for a layout library's insets dispatcher: the last insets seen and the targets told of changes. */
package layoutinsets;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

public class InsetsDispatcher {
    public final ArrayList<InsetsTarget> targets = new ArrayList<>();
    public Insets systemInsets;
    public Insets stableInsets;
}
