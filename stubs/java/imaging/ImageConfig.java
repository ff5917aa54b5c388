/** Stand-in for Fresco's pipeline config: the builder's settings, handed on by ImageSetup. */
package imaging;

public class ImageConfig {
    public final ImageMode imageMode;
    public final android.graphics.Bitmap.Config bitmapConfig;

    public ImageConfig(ImageConfigBuilder builder) {
        this.imageMode = builder.imageMode;
        this.bitmapConfig = builder.bitmapConfig;
    }
}
