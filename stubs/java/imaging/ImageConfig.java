/** Stand-in for Fresco's pipeline config: the builder's settings, handed on by ImageSetup. */
package imaging;

import com.facebook.imagepipeline.core.DownsampleMode;

public class ImageConfig {
    public final DownsampleMode downsampleMode;
    public final android.graphics.Bitmap.Config bitmapConfig;

    public ImageConfig(ImageConfigBuilder builder) {
        this.downsampleMode = builder.downsampleMode;
        this.bitmapConfig = builder.bitmapConfig;
    }
}
