/*
 * Routes a submitted toolbar query to each gallery fragment attached to the activity, then takes
 * focus off the search field. Text changes alone start no search, because onQueryTextChange
 * returns false and leaves them to the SearchView.
 */
package support;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import gallery.GalleryFragment;

/**
 * The toolbar search: a submitted query that is not blank becomes the gallery page's search.
 */
public final class QueryListener implements SearchView.OnQueryTextListener {
    public final FragmentActivity activity;
    public final SearchView searchView;

    public QueryListener(FragmentActivity activity, SearchView searchView, int kind, boolean flag) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Trimming first means a query of only spaces counts as blank. Returning true still marks
        // the submit as handled.
        if (query.trim().isEmpty()) {
            return true;
        }
        // Every attached GalleryFragment gets the trimmed query. With none attached, only the
        // focus change happens.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryFragment) {
                ((GalleryFragment) fragment).search(query.trim());
            }
        }
        searchView.clearFocus();
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }
}
