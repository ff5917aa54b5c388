/** Stand-in for AppCompat's ActionBar base under the name the app uses. */
package bars;

public abstract class AppBar {
    public void destroy() {
    }
}
