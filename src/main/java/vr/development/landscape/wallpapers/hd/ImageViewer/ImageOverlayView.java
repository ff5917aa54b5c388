package vr.development.landscape.wallpapers.hd.ImageViewer;

import android.content.Context;

/**
 * The viewer's overlay under the name of the restore path.
 */
public class ImageOverlayView extends ViewerController {
    public ImageOverlayView(Context context) {
        super(context);
    }
}
