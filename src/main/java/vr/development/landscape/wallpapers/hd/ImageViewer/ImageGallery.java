/*
 * Full-screen viewer whose show copies its controller, page listener, dismiss listener and
 * animation flag into the builder's fields before the builder makes the dialog.
 */
package vr.development.landscape.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * The full-screen viewer under the gallery's names; show hands them to the builder's.
 */
public class ImageGallery extends ViewerBuilder {
    public ViewerController controller;
    public PageListener pageListener;
    public DialogInterface.OnDismissListener viewerListener;
    public boolean enabled = true;

    public ImageGallery(Context context, List<String> urls) {
        super(context, urls);
    }

    @Override
    public void show() {
        // super.show reads these fields, so controller and pageListener must be set before show:
        // it adds the overlay and reports the start page.
        overlayView = controller;
        changeListener = pageListener;
        dismissListener = viewerListener;
        animated = enabled;
        super.show();
    }
}
