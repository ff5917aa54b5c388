/** Stand-in for androidx.core's WindowInsetsCompat under the name the app uses; wraps the real one. */
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper {
    public final WindowInsetsCompat insets;
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }
}
