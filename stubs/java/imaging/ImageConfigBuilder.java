/** Stand-in for Fresco's pipeline config builder: the two settings the app makes. */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.DownsampleMode;

public class ImageConfigBuilder {
    public final Context context;
    public DownsampleMode downsampleMode;
    public Bitmap.Config bitmapConfig;

    public ImageConfigBuilder(Context context) {
        this.context = context;
    }
}
