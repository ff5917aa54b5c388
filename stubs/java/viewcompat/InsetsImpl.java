/** Stand-in for WindowInsetsCompat's implementation: hands both look-ups on to the real insets. */
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

import graphics.InsetValues;

public class InsetsImpl {
    private final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public InsetValues getInsets(int typeMask) {
        return new InsetValues(insets.getInsets(typeMask));
    }

    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        return new InsetValues(insets.getInsetsIgnoringVisibility(typeMask));
    }
}
