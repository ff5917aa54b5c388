package loading;

import android.app.Dialog;
import android.widget.ImageView;

import vr.development.landscape.wallpapers.hd.ImageViewer.WallpaperViewer;

/**
 * Where a wallpaper preview goes once loaded: the viewer, the preview and its dialog.
 */
public final class BitmapCallback {
    public final WallpaperViewer viewer;
    public final ImageView imageView;
    public final Dialog dialog;

    public BitmapCallback(WallpaperViewer viewer, ImageView imageView, Dialog dialog) {
        this.viewer = viewer;
        this.imageView = imageView;
        this.dialog = dialog;
    }
}
