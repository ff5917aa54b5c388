package vr.development.landscape.wallpapers.hd.ImageViewer;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import vr.development.landscape.wallpapers.hd.MainActivity;

/**
 * What the viewer's tasks show on the main thread, by kind: 1 share stopped (viewer closed),
 * 2 a failed image load, 3 the restart after a wallpaper is set, 4 a failed share.
 */
public final class UiAction implements Runnable {
    public final WallpaperViewer viewer;
    public final int kind;

    public UiAction(WallpaperViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                Log.i("WallpaperViewer", "Share stopped: the viewer was closed");
                break;
            case 2:
                Toast.makeText(viewer.context, "Failed to load image.", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // The app restarts as after changed settings; MainActivity reopens the saved image.
                viewer.context.startActivity(new Intent(viewer.context, MainActivity.class));
                ((Activity) viewer.context).finishAffinity();
                break;
            default:
                Toast.makeText(viewer.context, "Failed to share image.", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
