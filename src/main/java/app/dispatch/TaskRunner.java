/*
 * Runs one of many small tasks from Runnable.run, chosen by an integer kind, with two untyped
 * operands cast differently per case. The cases cover advancing a serial queue, thread setup
 * before running work, completing a settable future from a Callable, lazy provider wiring,
 * stopping work and notifying observers, font delivery, state-listener fan-out, and the wallpaper
 * viewer's image load, set and share flow. The viewer cases chain: kind 13 checks the viewer and
 * bitmap, then schedules kind 14 in the background, which writes a PNG and posts kind 15 back to
 * the viewer's handler to launch the share.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.internal.ads.iq;

import checks.Checks;
import components.LazySetProvider;
import components.OneShotProvider;
import execution.SerialRunner;
import futures.SettableResult;
import host.MainHost;
import listeners.StateListener;
import loading.BitmapCallback;
import loading.ImageDownloadTask;
import model.WorkId;
import providers.ValueProvider;
import publish.ProviderHandler;
import registry.LowPriorityExecutor;
import threads.PriorityThreadFactory;
import threads.TaskFuture;
import tracking.StateTracker;
import work.CompletionObserver;
import work.JobProcessor;
import work.WorkToken;
import workers.FutureRef;
import workers.WorkLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import vr.development.landscape.wallpapers.hd.ImageViewer.UiAction;
import vr.development.landscape.wallpapers.hd.ImageViewer.WallpaperTask;
import vr.development.landscape.wallpapers.hd.ImageViewer.WallpaperViewer;

/**
 * Operand types are fixed by kind, and a mismatched pair surfaces only when run() casts them, as
 * ClassCastException.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Every kind from 0 to 17 has its own case; any other value falls to the listener fan-out in
     * default.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                SerialRunner serialRunner = (SerialRunner) this.first;
                Runnable runnable = (Runnable) this.second;
                try {
                    runnable.run();
                } finally {
                    // next() sits in finally so the serial queue advances even when the runnable
                    // throws; the exception still propagates afterwards.
                    serialRunner.next();
                }
                return;
            }
            case 17: {
                // Same as kind 2 with the operands in the opposite order: runnable first, runner
                // second.
                Runnable runnable = (Runnable) this.first;
                SerialRunner schedulingExecutorService = (SerialRunner) this.second;
                try {
                    runnable.run();
                } finally {
                    schedulingExecutorService.next();
                }
                return;
            }
            case 9: {
                iq holder = (iq) this.first;
                WorkToken token = (WorkToken) this.second;
                ((WorkLauncher) holder.c).stopWork(token, 3);
                return;
            }
            case 6: {
                PriorityThreadFactory factory = (PriorityThreadFactory) this.first;
                Runnable runnable = (Runnable) this.second;
                // Priority and the StrictMode policy are set on the thread executing run(), before
                // the wrapped runnable, so the runnable runs under them.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy in place.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 7: {
                Callable callable = (Callable) this.first;
                FutureRef ref = (FutureRef) this.second;
                SettableResult result = (TaskFuture) ref.future;
                try {
                    // Any Exception from call() is stored as the future's error; an Error is not
                    // caught and escapes run().
                    result.set(callable.call());
                } catch (Exception ex) {
                    result.setError(ex);
                }
                return;
            }
            case 5: {
                LazySetProvider provider = (LazySetProvider) this.first;
                ValueProvider item = (ValueProvider) this.second;
                synchronized (provider) {
                    // Before values exists, the provider is queued unresolved in pending;
                    // afterwards get() is called at once, under the provider's lock.
                    if (provider.values == null) {
                        provider.pending.add(item);
                    } else {
                        provider.values.add(item.get());
                    }
                }
                return;
            }
            case 4: {
                OneShotProvider provider = (OneShotProvider) this.first;
                ValueProvider delegate = (ValueProvider) this.second;
                // The EMPTY check runs outside the lock while the swap below is locked; once a
                // delegate is set, a later call throws.
                if (provider.delegate != OneShotProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                } else {
                    ProviderHandler handler;
                    synchronized (provider) {
                        // The handler is taken and cleared in the same lock that sets the
                        // delegate, so it is handed out only once.
                        handler = provider.handler;
                        provider.handler = null;
                        provider.delegate = delegate;
                    }
                    // The handler taken out above is handed the delegate, so waiting consumers
                    // are notified.
                    handler.handle(delegate);
                    return;
                }
            }
            // A failure to lower the priority to background is ignored, so the runnable always runs.
            case 3: {
                LowPriorityExecutor executor = (LowPriorityExecutor) this.first;
                Runnable runnable = (Runnable) this.second;
                Checks.checkNotNull(executor, "this$0");
                Checks.checkNotNull(runnable, "$runnable");
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable ignored) {
                }
                runnable.run();
                return;
            }
            case 0: {
                ComponentHost host = (MainHost) this.first;
                HostCallback callback = (HostCallback) this.second;
                // The callback is not run here; it is wrapped with the host and queued on the
                // host's executor.
                host.executor.enqueue(new CallbackTask(callback, host));
                return;
            }
            case 10: {
                final WallpaperViewer viewer = (WallpaperViewer) this.first;
                final String imageUrl = (String) this.second;

                // This adapter is the shape kind 13 expects as its first operand: a TaskAdapter
                // whose target is the viewer.
                final TaskAdapter callback =
                        new TaskAdapter(10, viewer);

                viewer.runInBackground(new ImageDownloadTask(viewer, imageUrl, callback, 6));
                return;
            }
            case 11: {
                final WallpaperViewer viewer = (WallpaperViewer) this.first;
                Dialog  dialog  = (Dialog) this.second;
                // The dialog is dismissed only while it is showing and the viewer is active.
                if (dialog.isShowing() && viewer.isActive()) {
                    dialog.dismiss();
                }
                if (viewer.isActive()) {
                    Toast.makeText(
                            viewer.context, "Wallpaper set successfully!",
                            Toast.LENGTH_SHORT).show();

                    // Posts to the main looper with a 2000 ms delay, so the follow-up action runs
                    // two seconds after the toast.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new UiAction(viewer, 3), 2000);
                }
                return;
            }
            case 12: {
                BitmapCallback loadCallback = (BitmapCallback) this.first;
                Bitmap bitmap = (Bitmap) this.second;

                WallpaperViewer targetImageViewActivity = loadCallback.viewer;
                ImageView imageViewToLoad = loadCallback.imageView;
                Dialog dialogToDismiss = loadCallback.dialog;

                // Nothing happens when the viewer is no longer active, so neither the bitmap nor
                // the dialog is touched.
                if (targetImageViewActivity.isActive()) {
                    if (bitmap != null) {
                        // On success the bitmap is stored on the viewer and shown; the dialog is
                        // not dismissed in this branch.
                        targetImageViewActivity.bitmap= bitmap;
                        imageViewToLoad.setImageBitmap(bitmap);
                    } else {
                        Toast.makeText(targetImageViewActivity.context, "Failed to load image.", Toast.LENGTH_SHORT).show();
                        dialogToDismiss.dismiss();
                    }
                }
                return;
            }
            case 13: {
                final TaskAdapter interactor = (TaskAdapter) this.first;
                Bitmap originalBitmap = (Bitmap) this.second;

                WallpaperViewer targetImageViewActivity = (WallpaperViewer) interactor.target;

                final Handler       uiThread      = targetImageViewActivity.handler;

                // The viewer check comes before the bitmap check, so a null bitmap on an inactive
                // viewer still posts UiAction 1.
                if (!targetImageViewActivity.isActive()) {
                    uiThread.post(new UiAction(targetImageViewActivity, 1));
                    return;
                }

                if(originalBitmap == null) {
                    uiThread.post(new UiAction(targetImageViewActivity, 2));
                    return;
                }

                // Writing the share file happens off the main thread
                targetImageViewActivity.runInBackground(new TaskRunner(14,
                        targetImageViewActivity, originalBitmap));
                return;
            }
            case 14: {
                final WallpaperViewer viewer = (WallpaperViewer) this.first;
                Bitmap             originalBitmap        = (Bitmap) this.second;
                Handler            handler               = viewer.handler;

                // Saves the bitmap to the external cache and builds a share intent for it
                try {
                    // The current time in milliseconds is part of the name, so shares made in
                    // different milliseconds write separate files.
                    File shareFile = new File(viewer.context.getExternalCacheDir(),
                             "wallpaper_share_" + System.currentTimeMillis() + ".png");
                    // try-with-resources closes the stream before the URI is built, so the PNG is
                    // complete on disk when shared.
                    try (FileOutputStream out =
                            new FileOutputStream(shareFile)
                    ) {
                        originalBitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                100, out);
                    }

                    // The authority is the package name plus .fileprovider and must match a
                    // FileProvider declared for this app, or getUriForFile throws and the error
                    // action is posted.
                    Uri contentUri = FileProvider.getUriForFile(
                            viewer.getContext(), viewer.getContext().getPackageName() + ".fileprovider",
                            shareFile);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the app that receives the intent read
                    // the content URI.
                    final Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                            .putExtra(Intent.EXTRA_STREAM, contentUri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Launching goes back through the viewer's handler as kind 15 instead of
                    // starting the activity from this background thread.
                    handler.post(new TaskRunner(15, viewer, intent));
                } catch (Exception e) {
                    // Any failure while writing the file or building the URI posts UiAction 4 to
                    // the handler, and no share is launched.
                    handler.post(new UiAction(viewer, 4));
                }
                return;
            }
            case 15:
                // Hands the intent built by kind 14 to the viewer's share launcher.
                WallpaperViewer.launchShare((WallpaperViewer) this.first, (Intent) this.second);
                return;
            case 16: {
                WallpaperTask task = (WallpaperTask) this.first;
                Dialog dialog = (Dialog) this.second;
                WallpaperViewer viewer = task.viewer;
                // The wallpaper is applied only for an active viewer, but the job is cleared and
                // the viewer refreshed in every case.
                if (viewer.isActive()) {
                    viewer.setWallpaper(viewer.image.source, viewer.target, dialog);
                }
                WallpaperViewer.activeJob = null;
                viewer.refresh();
                return;
            }
            case 1: {
                ((ResourcesCompat.FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                return;
            }
            case 8: {
                JobProcessor processor = (JobProcessor) this.first;
                WorkId workId = (WorkId) this.second;
                // Observers are notified while holding the processor's lock, each with the work id
                // and false.
                synchronized (processor.lock) {
                    ArrayList observers = processor.observers;
                    // Size is read once, so an observer added during the loop is not notified in
                    // this pass.
                    int size = observers.size();
                    int index = 0;
                    while (index < size) {
                        Object observer = observers.get(index);
                        index++;
                        ((CompletionObserver) observer).onExecuted(workId, false);
                    }
                }
                return;
            }
            default: {

                // Each listener gets holder.currentState read at its own call, so a state change
                // made by one listener is seen by the next.
                Iterable listeners = (List) this.first;
                final StateTracker holder = (StateTracker) this.second;
                for (StateListener callback : (Iterable<StateListener>) listeners) {callback.onStateChanged(holder.currentState);
                }
                return;
            }
        }
    }
}
