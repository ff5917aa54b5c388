/**
 * Stand-in for AppCompat's delegate internals: it holds the state that the app's toolbar block
 * writes and hands the chosen bar on to AppCompatActivity.setSupportActionBar.
 */
package compat;

import androidx.appcompat.app.AppCompatActivity;

import bars.AppBar;

public class CompatDelegateImpl {
    public final Object host;
    public AppBar actionBar;
    public Object menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback = new WindowCallback();

    public CompatDelegateImpl(AppCompatActivity host) {
        this.host = host;
        this.title = host.getTitle();
    }

    /** The bar that the window decor supplies, if the theme gives one. */
    public void initDecorActionBar() {
        AppCompatActivity activity = (AppCompatActivity) host;
        if (actionBar == null && activity.getSupportActionBar() != null) {
            actionBar = new DecorAppBar(activity.getSupportActionBar());
        }
    }

    public void invalidateMenu() {
        AppCompatActivity activity = (AppCompatActivity) host;
        activity.setSupportActionBar(actionBar instanceof ToolbarAppBar ? ((ToolbarAppBar) actionBar).toolbar : null);
        activity.invalidateOptionsMenu();
    }

    /** The window callback, whose bar callback receives the toolbar's menu callback. */
    public static class WindowCallback {
        public Object barCallback;
    }
}
