/** Stand-in for androidx.core's Insets under the name the app uses; wraps the real value. */
package graphics;

import androidx.core.graphics.Insets;

public final class InsetValues {
    public final Insets insets;

    public InsetValues(Insets insets) {
        this.insets = insets;
    }

    public static InsetValues combine(InsetValues a, InsetValues b) {
        return new InsetValues(Insets.max(a.insets, b.insets));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetValues && insets.equals(((InsetValues) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
