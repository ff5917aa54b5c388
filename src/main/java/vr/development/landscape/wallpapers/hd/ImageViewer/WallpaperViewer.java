package vr.development.landscape.wallpapers.hd.ImageViewer;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.view.LayoutInflater;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dispatch.TaskRunner;
import vr.development.landscape.wallpapers.hd.R;

/**
 * The overlay shown over the full-screen images, and what the wallpaper and share tasks work on:
 * the loaded bitmap, the one prepared for the screen (image.source) and the wallpaper target
 * (WallpaperManager flags).
 */
public class WallpaperViewer extends FrameLayout {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    /** The wallpaper task under way, so that a second tap does not start another. */
    public static WallpaperTask activeJob;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Prepared image = new Prepared();
    public Bitmap bitmap;
    public int target = WallpaperManager.FLAG_SYSTEM;
    /** The viewer's dialog, once it shows. */
    Dialog dialog;

    public WallpaperViewer(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.viewer_overlay, this);
    }

    public boolean isActive() {
        return dialog != null && dialog.isShowing();
    }

    public void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** Redraws the controls from the current state: setting a wallpaper is offered when none is under way. */
    public void refresh() {
        findViewById(R.id.viewer_set).setEnabled(activeJob == null);
    }

    /** Sets the wallpaper off the main thread, then reports through TaskRunner kind 11. */
    public void setWallpaper(Bitmap source, int target, Dialog dialog) {
        runInBackground(() -> {
            try {
                WallpaperManager.getInstance(context).setBitmap(source, null, true, target);
                handler.post(new TaskRunner(11, this, dialog));
            } catch (IOException e) {
                Log.e("WallpaperViewer", "Could not set the wallpaper", e);
            }
        });
    }

    public static void launchShare(WallpaperViewer viewer, Intent intent) {
        viewer.context.startActivity(Intent.createChooser(intent, viewer.context.getString(R.string.share)));
    }

    /** Holds the bitmap prepared for the screen. */
    public static final class Prepared {
        public Bitmap source;
    }
}
