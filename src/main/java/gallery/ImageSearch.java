package gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import core.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import vr.development.landscape.wallpapers.hd.R;

/**
 * The image-search web service: GET on the base URL with the search words, the safe-search flag
 * and the page, answering {"hits": [{"url", "user", "pageURL"}]}. Each answer is cached in
 * "sharedCachePref" under its request URL and read from there first.
 */
public final class ImageSearch {
    public static String requestUrl(Context context, String words, int page) {
        SharedPreferences prefs = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
        String base = prefs.getString("apiUrl", context.getString(R.string.api_url));
        boolean safe = prefs.getInt("safeModeId", 0) == 1;
        return base + "?q=" + Uri.encode(words) + "&safesearch=" + safe + "&page=" + page;
    }

    /** The default search: "DefaultWord", else the app's default word. */
    public static String defaultWords(Context context) {
        String word = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getString("DefaultWord", "");
        return word.isEmpty() ? context.getString(R.string.default_word) : word;
    }

    /** The hits of one page, or null when offline with nothing cached, or when the service fails. */
    public static ArrayList<PhotoItem> search(Context context, String words, int page) {
        String url = requestUrl(context, words, page);
        SharedPreferences cache = context.getSharedPreferences("sharedCachePref", Context.MODE_PRIVATE);
        String body = cache.getString(url, null);
        try {
            if (body == null) {
                if (!AppUtils.isNetworkConnected(context)) {
                    return null;
                }
                body = fetch(url);
                cache.edit().putString(url, body).apply();
            }
            JSONArray hits = new JSONObject(body).getJSONArray("hits");
            ArrayList<PhotoItem> photos = new ArrayList<>();
            for (int i = 0; i < hits.length(); i++) {
                JSONObject hit = hits.getJSONObject(i);
                photos.add(new PhotoItem(hit.getString("url"), hit.getString("user"), hit.getString("pageURL"), 0));
            }
            return photos;
        } catch (IOException | JSONException e) {
            Log.w("ImageSearch", "Search failed: " + url, e);
            return null;
        }
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
