package gallery;

import app.gallery.GalleryItem;

/**
 * A wallpaper: its image url, the user who posted it and the link to its page on the image
 * service, with its card colour.
 */
public class PhotoItem extends GalleryItem {
    public final String userName;
    public final String pixLink;

    public PhotoItem(String url, String userName, String pixLink, int colorRes) {
        super(url, colorRes);
        this.userName = userName;
        this.pixLink = pixLink;
    }
}
