package navigation;

import com.google.android.material.navigation.NavigationView;

/**
 * Receives the drawer menu's choices.
 */
public interface NavItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
