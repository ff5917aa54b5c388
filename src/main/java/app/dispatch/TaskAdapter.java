/*
 * Bundles five unrelated callbacks into one holder: consent updates, database open-helper
 * creation, window-insets handling, dependency component creation, and bridging a deferred result
 * to a future. Each callback casts the single stored target to the type it needs, so an instance
 * only works through the interface it was built for, and a wrong target fails with
 * ClassCastException when that callback fires. The kind code is read only by createComponent.
 */
package app.dispatch;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.ads.nr0;
import com.google.android.gms.internal.consent_sdk.a3_2;

import appcore.CoreApp;
import checks.Checks;
import components.InstanceFactory;
import components.QualifiedKey;
import consent.ConsentError;
import consent.ConsentListener;
import coroutines.BackgroundJob;
import coroutines.CompletionCallback;
import coroutines.DeferredResult;
import database.OpenCallback;
import framework.PlatformOpenHelper;
import futures.FutureResolver;
import futures.ResultCompleter;
import layoutinsets.InsetsDispatcher;
import layoutinsets.InsetsTarget;
import listen.CompletionListener;
import publish.AgentPublisher;
import registry.DependencyContainer;
import reporting.ReportConsumer;
import reporting.ReportController;
import sqlite.OpenHelper;
import sqlite.OpenHelperFactory;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import vr.development.landscape.wallpapers.hd.MainActivity;

public final class TaskAdapter implements FutureResolver, InstanceFactory, OpenHelperFactory, OnApplyWindowInsetsListener, ConsentListener {
    /**
     * Read only in createComponent, where 3 returns target as-is and any other value builds a
     * ReportController.
     */
    public final int kind;
    public final Object target;

    public TaskAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Expects target to be another TaskAdapter whose own target is a MainActivity, so the work
     * happens one level down.
     */
    @Override
    public void onResultReady(ConsentError error) {
        ((TaskAdapter) target).onConsentUpdated(error);
    }

    public void onConsentUpdated(ConsentError error) {
        MainActivity activity = (MainActivity) target;
        // A consent error is only logged; the two checks below still run on whatever state
        // consentInformation reports.
        if (error != null) {
            String message = error.message;
            int code = error.code;
            Log.w("MyActivity", message + ": " + code);
        }
        if (((a3_2) activity.helper.consentInformation).a()) {
            activity.initializeAds();
        }
        // Independent of the check above, so both, one or neither action can run for one update.
        if (((a3_2) activity.helper.consentInformation).b() ==  3) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public OpenHelper createDatabase(nr0 configuration) {
        Context context = (Context) target;
        String name = (String) configuration.x;
        OpenCallback callback = (OpenCallback) configuration.y;
        // The callback is checked before the name, so a configuration missing both fails on the
        // callback.
        Checks.checkNotNull(callback, "callback");
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new PlatformOpenHelper(context, name, callback, true, true);

    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InsetsDispatcher holder = (InsetsDispatcher) target;
        ArrayList items = holder.targets;
        // Insets.max keeps the larger value per edge, e.g. left 0 and left 24 give 24, so the
        // result covers both inset groups.
        Insets systemInsets = Insets.max(insets.getInsets(519), insets.getInsets(64));
        Insets stableInsets = Insets.max(insets.getInsetsIgnoringVisibility(519), insets.getInsetsIgnoringVisibility(64));


        // Targets are notified only on a real change; repeated identical insets pass straight
        // through.
        if (!systemInsets.equals(holder.systemInsets) || !stableInsets.equals(holder.stableInsets)) {
            holder.systemInsets = systemInsets;
            holder.stableInsets = stableInsets;
            // Walks from the last registered target to the first, setting both values before each
            // onInsetsChanged call.
            for (int i = items.size() - 1; i >= 0; i--) {
                InsetsTarget item = (InsetsTarget) items.get(i);
                item.systemInsets = systemInsets;
                item.stableInsets = stableInsets;
                item.onInsetsChanged();
            }
        }
        return insets;
    }

    @Override
    public Object createComponent(DependencyContainer container) {
        switch (this.kind) {
            case 3:  return this.target;
            default: {
                // Here target is the qualifier used to look up the executor handed to the
                // controller.
                QualifiedKey key = (QualifiedKey) this.target;
                return new ReportController((Context) container.get(Context.class),
                        ((CoreApp) container.get(CoreApp.class)).getKey(),
                        container.getAll(QualifiedKey.of(ReportConsumer.class)),
                        container.getProvider(AgentPublisher.class),
                        (Executor) container.getQualified(key));
            }
        }
    }

    @Override
    public Object toListenableFuture(ResultCompleter completer) {
        // target must be a DeferredResult; the value reaches the completer later through the
        // listener, not through this return.
        BackgroundJob job = (DeferredResult) target;
        CompletionListener listener = new CompletionListener(0, completer, job);
        job.onCompletion(true, new CompletionCallback(2, listener));
        // The returned string is only a descriptive tag, not the result.
        return "Deferred.asListenableFuture";
    }
}
