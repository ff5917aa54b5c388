/** Stand-in for Fresco's pipeline config builder: the two settings the app makes. */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageConfigBuilder {
    public final Context context;
    public ImageMode imageMode;
    public Bitmap.Config bitmapConfig;

    public ImageConfigBuilder(Context context) {
        this.context = context;
    }
}
