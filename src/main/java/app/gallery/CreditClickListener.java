package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.gallery.CreditViewHolder;
import vr.development.landscape.wallpapers.hd.R;

/**
 * Click listener of the credit row (kind 1): opens the image service's site in a browser.
 */
public final class CreditClickListener implements View.OnClickListener {
    public final CreditViewHolder holder;

    public CreditClickListener(int kind, CreditViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.adapter.context;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.site_url))));
    }
}
