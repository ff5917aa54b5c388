/** Stand-in for AppCompat's toolbar delegate of the drawer toggle: sets the toolbar's navigation icon. */
package compat;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public class ToggleDelegate {
    private final Toolbar toolbar;

    public ToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isNavigationVisible() {
        return true;
    }

    public void setUpIndicator(Object drawable, int contentDescriptionRes) {
        toolbar.setNavigationIcon((Drawable) drawable);
        toolbar.setNavigationContentDescription(contentDescriptionRes);
    }
}
