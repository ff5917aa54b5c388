/** Stand-in for Fresco's DownsampleMode under the name the app uses; ImageSetup hands it on by name. */
package imaging;

public enum ImageMode {
    ALWAYS
}
