/*
 * Each call reads the whole list back from the "list" key, and each change writes the whole list
 * back. Instances therefore share state only through the preferences file. Lookups by url scan the
 * list in order, and add skips a url already present, so each url appears at most once.
 */
package gallery;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The favorite photos, kept in the order they were added as one JSON list in the "favorites"
 * preferences file.
 */
public class FavoritesStore {
    private final SharedPreferences prefs;

    public FavoritesStore(Context context) {
        this.prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    public final ArrayList<PhotoItem> getAll() {
        ArrayList<PhotoItem> photos = new ArrayList<>();
        JSONArray list = read();
        for (int i = 0; i < list.length(); i++) {
            JSONObject photo = list.optJSONObject(i);
            // optString yields an empty string for a missing key; favorites always come back with
            // colour 0.
            photos.add(new PhotoItem(photo.optString("url"), photo.optString("user"), photo.optString("link"), 0));
        }
        return photos;
    }

    public final boolean isFavorite(String url) {
        // Each check reads and parses the whole stored list again.
        return indexOf(read(), url) >= 0;
    }

    /** Adds the photo at the end, unless it is already a favorite. */
    public final void add(PhotoItem photo) {
        JSONArray list = read();
        if (indexOf(list, photo.url) < 0) {
            HashMap<String, String> entry = new HashMap<>();
            entry.put("url", photo.url);
            entry.put("user", photo.userName);
            entry.put("link", photo.pixLink);
            // JSONArray.put appends to the same array and returns it, so the written text already
            // holds the new entry; apply writes asynchronously.
            prefs.edit().putString("list", list.put(new JSONObject(entry)).toString()).apply();
        }
    }

    public final void remove(String url) {
        JSONArray list = read();
        int index = indexOf(list, url);
        if (index >= 0) {
            // Removing shifts the later entries down, so the order of addition is kept.
            list.remove(index);
            prefs.edit().putString("list", list.toString()).apply();
        }
    }

    private JSONArray read() {
        try {
            // With no saved list, the default text parses to an empty list.
            return new JSONArray(prefs.getString("list", "[]"));
        } catch (JSONException e) {
            // Unparsable stored text reads as an empty list, and the next add then overwrites it.
            return new JSONArray();
        }
    }

    private static int indexOf(JSONArray list, String url) {
        for (int i = 0; i < list.length(); i++) {
            if (list.optJSONObject(i).optString("url").equals(url)) {
                return i;
            }
        }
        // -1 means absent; callers test for an index of zero or more.
        return -1;
    }
}
