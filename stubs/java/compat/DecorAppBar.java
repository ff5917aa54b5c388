/** Stand-in for AppCompat's window-decor action bar: wraps the bar the theme supplies. */
package compat;

import androidx.appcompat.app.ActionBar;

import bars.AppBar;

public class DecorAppBar extends AppBar {
    public final ActionBar bar;

    public DecorAppBar(ActionBar bar) {
        this.bar = bar;
    }
}
