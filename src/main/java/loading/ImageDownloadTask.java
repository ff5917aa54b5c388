package loading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.dispatch.TaskRunner;
import vr.development.landscape.wallpapers.hd.ImageViewer.WallpaperViewer;

/**
 * Downloads and decodes an image off the main thread, then posts the bitmap (null on failure) to
 * the viewer's handler: TaskRunner kind 12 for a BitmapCallback, kind 13 for a TaskAdapter.
 */
public final class ImageDownloadTask implements Runnable {
    public final WallpaperViewer viewer;
    public final String url;
    public final Object callback;

    public ImageDownloadTask(WallpaperViewer viewer, String url, Object callback, int kind) {
        this.viewer = viewer;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.w("ImageLoad", "Could not load " + url, e);
        }
        viewer.handler.post(new TaskRunner(callback instanceof BitmapCallback ? 12 : 13, callback, bitmap));
    }
}
