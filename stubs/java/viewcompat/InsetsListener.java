package viewcompat;

import android.view.View;

/** Stand-in for androidx.core's OnApplyWindowInsetsListener under the name the app uses. */
public interface InsetsListener {
    WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets);
}
