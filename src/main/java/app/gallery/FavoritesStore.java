package app.gallery;

import android.content.Context;

/**
 * The favorites store under the name CallbackAdapter uses; contains(url) is isFavorite(url).
 */
public final class FavoritesStore extends gallery.FavoritesStore {
    public FavoritesStore(Context context) {
        super(context);
    }

    public final boolean contains(String url) {
        return isFavorite(url);
    }
}
