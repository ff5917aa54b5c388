/** Stand-in for AppCompat's toolbar-backed action bar: the toolbar that setSupportActionBar takes. */
package compat;

import androidx.appcompat.widget.Toolbar;

import bars.AppBar;

public class ToolbarAppBar extends AppBar {
    public final Toolbar toolbar;
    public final Object menuCallback;

    public ToolbarAppBar(Toolbar toolbar, CharSequence title, CompatDelegateImpl.WindowCallback callback) {
        this.toolbar = toolbar;
        this.menuCallback = callback;
    }
}
