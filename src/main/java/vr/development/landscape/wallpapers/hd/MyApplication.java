/*
 * Sets up the process before any activity runs. attachBaseContext installs MultiDexSupport unless
 * the VM already supports multidex or no ApplicationInfo can be read. onCreate applies the saved
 * night mode, configures the image loader to always downsample and decode as RGB_565, and starts
 * StartupRunnable on a background thread.
 */
package vr.development.landscape.wallpapers.hd;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.imagepipeline.core.DownsampleMode;

import imaging.ImageConfig;
import imaging.ImageConfigBuilder;

import java.io.File;

import loader.ImageSetup;

import multidex.MultiDexSupport;

import tasks.StartupRunnable;

public class MyApplication extends Application {

    public static final int unusedFlag = 0;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Log.i("MultiDex", "Installing application");
        if (MultiDexSupport.vmSupportsMultidex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // sourceDir is the installed package path and dataDir the app's private data
            // directory.
            MultiDexSupport.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            // Any install failure is rethrown, so startup stops instead of running without the
            // extra code.
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The display mode chosen in the settings (light, dark or the system's).
        AppCompatDelegate.setDefaultNightMode(getSharedPreferences("sharedpref", MODE_PRIVATE)
                .getInt("nightMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));

        // Configure the image loading before first use
        ImageConfigBuilder builder = new ImageConfigBuilder(this);

        // RGB_565 uses 2 bytes per pixel instead of 4: a 1080 x 1920 image takes 4,147,200 bytes
        // rather than 8,294,400.
        builder.downsampleMode = DownsampleMode.ALWAYS;
        builder.bitmapConfig = Bitmap.Config.RGB_565;

        ImageConfig config = new ImageConfig(builder);

        try {
            // A failed loader setup is only printed, and startup continues.
            ImageSetup.init(this, config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // StartupRunnable code 1 runs on its own thread so onCreate returns without waiting for
        // it.
        new Thread(new StartupRunnable(1, this)).start();
    }
}
