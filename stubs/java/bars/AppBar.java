package bars;

/** Stand-in for AppCompat's ActionBar base under the name the app uses. */
public abstract class AppBar {
    public void destroy() {
    }
}
