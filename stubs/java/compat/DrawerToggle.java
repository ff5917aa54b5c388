/**
 * Stand-in for AppCompat's drawer toggle internals: it is an ActionBarDrawerToggle on the toolbar,
 * with the fields that the app's own sync code reads.
 */
package compat;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import vr.development.landscape.wallpapers.hd.R;

/**
 * Public fields expose the toggle's parts.
 */
public class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    public final ToggleDelegate toggleDelegate;
    public final DrawerArrowDrawable arrowDrawable;
    public final int openDescriptionRes = R.string.drawer_open;
    public final int closeDescriptionRes = R.string.drawer_close;
    public boolean warnedNavIcon;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout = drawerLayout;
        this.toggleDelegate = new ToggleDelegate(toolbar);
        this.arrowDrawable = getDrawerArrowDrawable();
    }

    /**
     * AppCompat keeps the mirror between 0 and 1; here any value but 1 clears it.
     */
    public void setPosition(float position) {
        arrowDrawable.setVerticalMirror(position == 1.0f);
        arrowDrawable.setProgress(position);
    }
}
