/*
 * Hosts the main drawer screen: a ViewPager backed by MainPagerAdapter, with a toolbar installed
 * as the action bar and a navigation drawer that opens HelperActivity. At startup it reads the
 * restart keys in WALLPAPER_RESTART_PREF. If from_favorites is set, it hands off to the favorites
 * screen, which does its own restore. Otherwise it reopens the viewer on the saved image and its
 * "###"-joined list. Ad setup is posted through StartupTask and guarded so it runs once. Settings
 * are opened for result 233, and a "true" result relaunches this activity with the task cleared.
 */
package vr.development.landscape.wallpapers.hd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import ads.RequestSettings;

import bars.AppBar;

import callbacks.ImageChangeHandler;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import compat.CompatActivity;
import compat.CompatDelegateImpl;
import compat.DecorAppBar;
import compat.DrawerToggle;
import compat.ToggleDelegate;
import compat.ToolbarAppBar;

import consent.ConsentHelper;

import dispatch.DispatchInstaller;

import gallery.FavoritesStore;
import gallery.MainPagerAdapter;
import gallery.PhotoItem;
import app.gallery.StartupTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.DismissCallback;

import vr.development.landscape.wallpapers.hd.ImageViewer.ViewerBuilder;
import vr.development.landscape.wallpapers.hd.ImageViewer.ViewerController;

public class MainActivity extends CompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ConsentHelper helper;
    public boolean firstLaunch = true;
    public ViewPager viewPager;
    public TextView titleView;
    /**
     * Set by the first back press; while it is true, the next press ends the task.
     */
    public boolean exitPending = false;
    /**
     * getAndSet lets only the first initializeAds call on this instance go past the guard, even if
     * several threads call it.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public static final int unusedTag = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 233 with RESULT_OK and a "result" extra equal to "true" (any case)
        // relaunches the activity; finishAffinity closes this activity and the ones below it in
        // the task.
        if (requestCode == 233) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                if (result != null) {
                    if (result.equalsIgnoreCase("true")) {
                        startActivity(new Intent(this, MainActivity.class));
                        finishAffinity();
                    }
                }

            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (exitPending) {
            finishAffinity();
        } else {
            exitPending = true;
            Toast.makeText(this, getString(R.string.again_exit), Toast.LENGTH_SHORT).show();
            // The handler is bound to the calling thread's looper, here the main thread;
            // StartupTask code 1 runs 2000 ms after the first press.
            new Handler().postDelayed(new StartupTask(this, 1), 2000L);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences prefs = getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE);
        boolean fromFavorites = prefs.getBoolean("from_favorites", false);

        // Unlike HelperActivity, the transition is skipped whenever a saved image URL exists,
        // whatever from_favorites holds.
        if (prefs.contains("saved_img_url")) {
            overridePendingTransition(0, 0);
        }

        DispatchInstaller.install(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onCreate(bundle);

        // The restart keys are left in place here for HelperActivity to read and clear; the
        // restore block below is skipped for this case by the !fromFavorites test.
        if (fromFavorites) {
            Intent intent = new Intent(this, HelperActivity.class);
            intent.putExtra("toWhere", "toFavorite");
            startActivity(intent);
        }

        try {
            // A WebView is created and destroyed at once; any failure is logged and startup goes
            // on.
            WebView webView = new WebView(this);
            webView.destroy();
        } catch (Exception e) {
            Log.w("MyActivity", "WebView warmup failed", e);
        }

        setContentView(R.layout.activity_main_drawer);

        Toolbar myToolBar = findViewById(R.id.myToolBar);
        this.navigationView = findViewById(R.id.nav_view);
        this.titleView = findViewById(R.id.mytitle_id);

        try {
            // If the asset font fails to load, the title keeps its default typeface.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "ps_regular.ttf");
            this.titleView.setTypeface(typeface);

        } catch (Exception e) {
            Log.e("MyActivity", "Could not load typeface from assets", e);
        }

        this.titleView.setText(getString(R.string.app_name));
        this.titleView.setTextSize(20.0f);

        this.drawerLayout = findViewById(R.id.drawer_layout);

        // Use the toolbar as the action bar
        CompatDelegateImpl delegate = getCompatDelegate();
        // Installs myToolBar as the action bar, and throws if the window decor already supplies
        // one. The old bar is destroyed and the menu inflater is reset so it is rebuilt for the
        // new bar; the toolbar's menu callback is then hooked into the window callback.
        if (delegate.host instanceof Activity) {
            delegate.initDecorActionBar();
            AppBar currentBar = delegate.actionBar;
            if (currentBar instanceof DecorAppBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (currentBar != null) {
                currentBar.destroy();
            }
            delegate.actionBar = null;
            if (myToolBar != null) {
                Object host = delegate.host;
                ToolbarAppBar toolbarBar = new ToolbarAppBar(myToolBar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                delegate.windowCallback.barCallback = toolbarBar.menuCallback;
                myToolBar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.barCallback = null;
            }
            delegate.invalidateMenu();
        }

        DrawerToggle drawerToggle = new DrawerToggle(this, this.drawerLayout, myToolBar);
        this.drawerLayout.addDrawerListener(drawerToggle);
        // The indicator position is 1.0 when the drawer starts open and 0.0 when closed, and the
        // accessibility description is chosen to match.
        if (drawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerToggle.setPosition(1.0f);
        } else {
            drawerToggle.setPosition(0.0f);
        }
        int descriptionRes = drawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? drawerToggle.closeDescriptionRes : drawerToggle.openDescriptionRes;
        ToggleDelegate toggleDelegate = drawerToggle.toggleDelegate;
        // The missing-icon warning is logged once, then warnedNavIcon stops repeats.
        if (!drawerToggle.warnedNavIcon && !toggleDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.warnedNavIcon = true;
        }
        toggleDelegate.setUpIndicator(drawerToggle.arrowDrawable, descriptionRes);
        this.navigationView.setNavigationItemSelectedListener(this);

        this.viewPager = findViewById(R.id.myViewPager);
        // Keeps one page on each side of the current one alive.
        this.viewPager.setOffscreenPageLimit(1);

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        this.viewPager.setAdapter(mainPagerAdapter);
        // Reopen the image that was shown before the restart
        if (!isFinishing() && !fromFavorites) {
            SharedPreferences prefs2 = getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE);
            String imgUrl = prefs2.getString("saved_img_url", null);
            String savedListStr = prefs2.getString("saved_img_list", null);

            if (imgUrl != null) {
                String savedUserName = prefs2.getString("saved_user_name", "Unknown");
                String savedPixLink = prefs2.getString("saved_pix_link", "");
                // Only the four image keys are removed here; from_favorites and the scroll keys
                // belong to the favorites path.
                prefs2.edit()
                        .remove("saved_img_url")
                        .remove("saved_img_list")
                        .remove("saved_user_name")
                        .remove("saved_pix_link")
                        .apply();

                PhotoItem restoredPhoto = new PhotoItem(imgUrl, savedUserName, savedPixLink, 0);

                try {
                    ArrayList<String> fullImageList = new ArrayList<>();
                    // "a###b###c" splits into [a, b, c]; a missing or empty string leaves a list
                    // holding just the saved image.
                    if (savedListStr != null && !savedListStr.isEmpty()) {
                        Collections.addAll(fullImageList, savedListStr.split("###"));
                    } else {
                        fullImageList.add(imgUrl);
                    }
                    ViewerController viewer = new ViewerController(this);
                    viewer.setUrls(restoredPhoto);
                    viewer.setFullImageList(fullImageList);

                    FavoritesStore favoritesStore = new FavoritesStore(this);
                    if (favoritesStore.isFavorite(imgUrl)) {
                        viewer.setFavIcon(R.drawable.ic_favorited);
                    } else {
                        viewer.setFavIcon(R.drawable.ic_favorite);
                    }
                    viewer.refresh();

                    // An image not found in the list opens at index 0.
                    int index = fullImageList.indexOf(imgUrl);
                    if (index == -1) index = 0;

                    viewer.setCurrentScrollPosition(index);

                    ViewerBuilder wallpaperView = new ViewerBuilder(this, fullImageList);
                    wallpaperView.overlayView = viewer;
                    wallpaperView.startPosition = index;
                    wallpaperView.changeListener = new ImageChangeHandler(this, fullImageList, viewer, favoritesStore, 23);
                    wallpaperView.dismissListener = new DismissCallback(this);
                    wallpaperView.animated = false;
                    wallpaperView.show();

                } catch (Exception e) {
                    Log.e("MyActivity", "Failed to restore wallpaper image view", e);
                }
            }

        }

        // Posted to the main looper, so StartupTask code 0 runs after onCreate returns.
        Handler handler = new Handler(Looper.getMainLooper());
        StartupTask adsTask = new StartupTask(this, 0);
        handler.post(adsTask);

    }


    public final void initializeAds() {
        if (adsStarted.getAndSet(true)) {
            return;
        }

        // The request settings are built from an empty device-id list.
        ArrayList<String> testDeviceIds = new ArrayList<>();
        MobileAds.b(new RequestSettings(testDeviceIds));

        // StartupTask code 2 runs on a new background thread, off the main thread.
        Thread adThread = new Thread(new StartupTask(this, 2));
        adThread.start();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Favorites opens the favorites grid. Settings and About open the settings page for result
        // 233, so that changed settings restart this screen; About scrolls to the version line.
        Intent intent = new Intent(this, HelperActivity.class);
        if (item.getItemId() == R.id.nav_favorites) {
            intent.putExtra("toWhere", "toFavorite");
            startActivity(intent);
        } else {
            intent.putExtra("toWhere", "ToSettings");
            intent.putExtra("coll_id", item.getItemId() == R.id.nav_about ? "scrollToBottom" : "");
            startActivityForResult(intent, 233);
        }
        // The drawer closes after any choice; returning true marks the item as handled.
        this.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


}
