package app.gallery;

/**
 * An image row of the gallery: the image url and the colour resource of its card.
 */
public class GalleryItem {
    public final String url;
    public final int colorRes;

    public GalleryItem(String url, int colorRes) {
        this.url = url;
        this.colorRes = colorRes;
    }
}
