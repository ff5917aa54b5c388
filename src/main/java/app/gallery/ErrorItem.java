package app.gallery;

/**
 * A status row of the gallery: an icon, a title and a hint (both may hold HTML), and the hint's
 * gravity.
 */
public class ErrorItem {
    public final int iconRes;
    public final int gravity;
    public final String title;
    public final String hint;

    public ErrorItem(int iconRes, int gravity, String title, String hint) {
        this.iconRes = iconRes;
        this.gravity = gravity;
        this.title = title;
        this.hint = hint;
    }
}
