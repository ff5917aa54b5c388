package tasks;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.gallery.InitCallback;

/**
 * Kind 1: starts the ads library for the application context.
 */
public final class StartupRunnable implements Runnable {
    public final Context context;

    public StartupRunnable(int kind, Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        MobileAds.a(context, new InitCallback());
    }
}
