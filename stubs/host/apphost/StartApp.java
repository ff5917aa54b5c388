/**
 * The host's part of starting the app (Robolectric is its host here): starts the stand-in image
 * service, launches the launcher activity through the manifest's MAIN/LAUNCHER intent, runs the
 * main looper, prints what the main screen shows and draws it to target/main-screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
package apphost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;


import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import gallery.GalleryFragment;
import gallery.PhotoItem;
import vr.development.landscape.wallpapers.hd.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        try (ImageService service = ImageService.start(0)) {
            Context app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("sharedpref", 0).edit().putString("apiUrl", service.apiUrl()).commit();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            List<Object> rows = null;
            // The main looper runs only when idled here, unlike on a device, so it is pumped in 50
            // ms steps, at least 40 and at most 100 times, until rows exist with no loading row.
            for (int i = 0; i < 100 && (i < 40 || rows == null || rows.contains(GalleryFragment.LOADING)); i++) {
                Thread.sleep(50);
                shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(50));
                rows = ((GalleryFragment) ((androidx.fragment.app.FragmentActivity) activity)
                        .getSupportFragmentManager().getFragments().get(0)).items;
            }
            System.out.println("Title: " + ((TextView) activity.findViewById(R.id.mytitle_id)).getText());
            Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("Drawer: " + menu.getItem(i).getTitle());
            }
            for (Object row : rows) {
                System.out.println("Gallery row: " + (row instanceof PhotoItem ? ((PhotoItem) row).userName : row.getClass().getSimpleName()));
            }
            View screen = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: target/main-screen.png");
        }
    }
}
