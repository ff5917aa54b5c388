/*
 * Builds and shows a full-screen dialog that holds a ViewPager over the URL list, with the overlay
 * controller stacked above it. The pager creates each page when it needs it, as a drawee view
 * fitted to centre, and removes it when discarded. The page listener hears of the start page once
 * and then of each selection. Callers set overlayView and changeListener before show.
 */
package vr.development.landscape.wallpapers.hd.ImageViewer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The full-screen viewer: a dialog with a pager of the images and the overlay on top. The page
 * listener hears of the start page and of every page change.
 */
public class ViewerBuilder {
    public final Context context;
    public final List<String> urls;
    public ViewerController overlayView;
    public int startPosition;
    public PageListener changeListener;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean animated = true;

    public ViewerBuilder(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                // Each page object is the view itself, so identity decides the match.
                return view == page;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(context);
                image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                image.setImageURI(Uri.parse(urls.get(position)));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }
        });
        // A negative startPosition becomes 0, and this same value is the one reported to the
        // listener below.
        int start = Math.max(0, startPosition);
        pager.setCurrentItem(start, false);
        // The listener is attached after setCurrentItem, so the start page fires no onPageSelected
        // here.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeListener.onPositionSelected(position);
            }
        });
        // Because of that, the start page is reported by hand.
        changeListener.onPositionSelected(start);
        FrameLayout root = new FrameLayout(context);
        root.addView(pager);
        root.addView(overlayView);
        // The overlay gets this dialog before show, so its close button and isActive act on this
        // dialog.
        overlayView.dialog = dialog;
        dialog.setContentView(root);
        dialog.setOnDismissListener(dismissListener);
        // A value of 0 removes the window's open and close transitions.
        if (!animated) {
            dialog.getWindow().setWindowAnimations(0);
        }
        dialog.show();
    }
}
