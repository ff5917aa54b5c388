/** Stand-in for androidx.core's OnApplyWindowInsetsListener under the name the app uses. */
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets);
}
