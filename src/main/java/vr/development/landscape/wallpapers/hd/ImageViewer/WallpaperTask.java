/*
 * Runs on the viewer's background executor and needs viewer.bitmap, which handleAction checks
 * before it starts the task. The result goes back through the shared image holder, not through the
 * posted task.
 */
package vr.development.landscape.wallpapers.hd.ImageViewer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import app.dispatch.TaskRunner;

/**
 * Scales the viewer's bitmap to fill the screen, cropped to its centre, into image.source; then
 * TaskRunner kind 16 sets it as the wallpaper.
 */
public final class WallpaperTask implements Runnable {
    public final WallpaperViewer viewer;
    public final Dialog dialog;

    public WallpaperTask(WallpaperViewer viewer, Dialog dialog) {
        this.viewer = viewer;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        DisplayMetrics screen = viewer.context.getResources().getDisplayMetrics();
        Bitmap bitmap = viewer.bitmap;
        // The larger ratio makes the image cover both dimensions. For example, a 1000×500 bitmap
        // on a 1080×1920 screen gives max(1.08, 3.84) = 3.84, so 3840×1920.
        float scale = Math.max(screen.widthPixels / (float) bitmap.getWidth(), screen.heightPixels / (float) bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(screen.widthPixels, Math.round(bitmap.getWidth() * scale)),
                Math.max(screen.heightPixels, Math.round(bitmap.getHeight() * scale)), true);
        // The Math.max calls above keep rounding from leaving the scaled size under the screen's,
        // so these offsets are never negative. For 3840×1920 the crop starts at x 1380, y 0.
        viewer.image.source = Bitmap.createBitmap(scaled, (scaled.getWidth() - screen.widthPixels) / 2,
                (scaled.getHeight() - screen.heightPixels) / 2, screen.widthPixels, screen.heightPixels);
        viewer.handler.post(new TaskRunner(16, this, dialog));
    }
}
