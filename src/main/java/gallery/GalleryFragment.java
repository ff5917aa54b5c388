/*
 * The fragment builds a grid with the "spanCount" column count (2 by default) and pages in search
 * results. Each page is fetched on one background thread and posted back to the main thread, where
 * show appends it. A search counter drops pages that belong to an earlier search. The loading and
 * lastPage flags stop new requests while one is pending or after the last page. The items list is
 * shared with the adapter and the span lookup, and it is changed only on the main thread, just
 * before notifyDataSetChanged.
 */
package gallery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.gallery.GalleryAdapter;
import vr.development.landscape.wallpapers.hd.R;

/**
 * The gallery page: a grid of the search's wallpapers, loaded a page at a time as the grid is
 * scrolled to its end, with a loading row while a page is under way.
 */
public class GalleryFragment extends Fragment {
    /** A row of no gallery type, which GalleryAdapter shows as loading. */
    public static final Object LOADING = new Object();
    /**
     * The executor is static with one thread, so searches from every gallery run one at a time in
     * the order submitted.
     */
    private static final ExecutorService SEARCHES = Executors.newSingleThreadExecutor();
    /**
     * The adapter and the span lookup hold this same list object, so it must be changed in place,
     * never replaced.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    private RecyclerView grid;
    private String query;
    private int page;
    /**
     * The counter is bumped by each new search; a page remembers the value it started under.
     */
    private int search;
    private boolean loading;
    private boolean lastPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // The column count is read only when the view is made, so a changed setting shows when the
        // view is recreated.
        int columns = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("spanCount", 2);
        GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
        layoutManager.setSpanSizeLookup(new SpanLookup(columns, items));
        grid = new RecyclerView(context);
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(new GalleryAdapter(items, context, grid));
        grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The scroll listener fires on every scroll event at the bottom, but loadPage
                // returns at once while a page is pending or the last one has arrived.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        // Passing null keeps query, which is still null on a new fragment, so the default words
        // are searched.
        search(null);
        return grid;
    }

    /** Starts a search from its first page: for the words given, else for the last ones submitted. */
    public void search(String words) {
        if (words != null) {
            query = words;
        }
        // Bumping the counter means a page still in flight is dropped when it arrives, while
        // resetting loading lets the new search request at once.
        search++;
        page = 0;
        loading = false;
        lastPage = false;
        items.clear();
        loadPage();
    }

    private void loadPage() {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        items.add(LOADING);
        // The loading row goes at the end, below the photos already listed.
        grid.getAdapter().notifyDataSetChanged();
        Context context = requireContext().getApplicationContext();
        String words = query != null ? query : ImageSearch.defaultWords(context);
        // The counter and page number are copied now, so the task reports the values of this call,
        // not later ones.
        int current = search;
        int next = page + 1;
        SEARCHES.execute(() -> {
            ArrayList<PhotoItem> hits = ImageSearch.search(context, words, next);
            new Handler(Looper.getMainLooper()).post(() -> {
                // For example, if search 3 has a page pending and a new search makes it 4, the
                // page of 3 is ignored; items.clear already removed its loading row.
                if (current == search) {
                    show(hits, next);
                }
            });
        });
    }

    private void show(ArrayList<PhotoItem> hits, int loadedPage) {
        loading = false;
        // The loading guard allows only one loading row at a time.
        items.remove(LOADING);
        // A null result stops further paging until a new search, and the offline card appears only
        // when nothing else is listed.
        if (hits == null) {
            lastPage = true;
            if (items.isEmpty()) {
                items.add(new EmptyStateItem(R.drawable.no_internet, Gravity.CENTER, "No internet connection",
                        "You're offline. Check mobile data or Wi-Fi and try again."));
            }
        } else {
            page = loadedPage;
            lastPage = hits.isEmpty();
            // The cards take the ten colours in turn.
            for (PhotoItem hit : hits) {
                // The colour index counts the rows already listed: the first photo gets card_1,
                // the tenth card_10 and the eleventh card_1 again.
                items.add(new PhotoItem(hit.url, hit.userName, hit.pixLink, AppUtils.cardColor(items.size() + 1)));
            }
        }
        grid.getAdapter().notifyDataSetChanged();
    }
}
