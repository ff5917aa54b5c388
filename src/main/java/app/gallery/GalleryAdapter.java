/*
 * RecyclerView adapter for a list that mixes GalleryItem images, BannerView ads and ErrorItem
 * status rows. getItemViewType maps these to types 1, 2 and 4, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Both constructors set the same fields, differ
 * only in fromFavorites, and immediately start an interstitial load and the in-app review request.
 * The public mutable fields (counters, urls, position, viewer, viewerController, review token and
 * DataHolder) are handed to ClickListener, CallbackAdapter, InterstitialCallback and
 * ReviewListener; ClickListener and CallbackAdapter read and update them during taps and viewer
 * page changes.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.wp;

import ads.BannerView;
import ads.LoadRequest;
import ads.LoadRequestBuilder;
import common.DataHolder;
import interstitial.InterstitialLoader;
import playcore.BindTask;
import playcore.CoreLogger;
import playcore.ServiceBinder;
import review.ReviewClient;
import review.ReviewRequestCallback;
import review.ReviewToken;
import reviewerrors.ReviewErrorCodes;
import tasks.AsyncResult;
import tasks.ResultSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import vr.development.landscape.wallpapers.hd.HelperActivity;
import vr.development.landscape.wallpapers.hd.ImageViewer.ImageGallery;
import vr.development.landscape.wallpapers.hd.ImageViewer.ViewerController;
import vr.development.landscape.wallpapers.hd.R;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixed row list whose order defines adapter positions; other classes index into it directly.
     */
    public final List items;
    public final Context context;
    public final RecyclerView recyclerView;
    /**
     * Image URLs only, rebuilt by ClickListener from items on each thumbnail tap, so its positions
     * skip non-image rows.
     */
    public final ArrayList urls = new ArrayList();
    /**
     * True only through the HelperActivity constructor; CallbackAdapter passes it to the viewer
     * controller.
     */
    public final boolean fromFavorites;
    /**
     * Last page selected in the viewer, written by CallbackAdapter.onPositionSelected.
     */
    public int position;

    // AdMob Interstitial Fields
    public wp interstitialAd;
    /**
     * Taps ClickListener counts in adCounter before calling the interstitial; the counter then
     * resets to 0.
     */
    public final int loadThreshold = 10;
    public int adCounter = 0;

    // In-App Review Fields
    public ReviewToken reviewManager;
    /**
     * Holds the ReviewClient in first; ClickListener reads a Handler from its second slot when
     * launching the review dialog.
     */
    public DataHolder reviewHelper;
    /**
     * showCounter value from which ClickListener starts the review flow.
     */
    public final int adInterval = 7;
    public int showCounter = 0;

    // ImageViewer Fields
    public ImageGallery viewer;
    public ViewerController viewerController;

    /**
     * The overload is chosen at compile time by the declared argument type, so a HelperActivity
     * passed as a plain Context reaches the main-gallery constructor instead.
     */
    public GalleryAdapter(ArrayList items, HelperActivity context, RecyclerView recyclerView)
    { // Favorites
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;

        fromFavorites = true;

        loadInterstitial();
        requestReview();
    }

    public GalleryAdapter(ArrayList items, Context context, RecyclerView recyclerView)
    { // Main gallery
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;

        fromFavorites = false;

        loadInterstitial();
        requestReview();
    }

    /**
     * Linear search for the first GalleryItem whose url equals the argument, skipping other rows;
     * the result indexes items, not urls, and -1 means no match.
     */
    public static int indexOfUrl(GalleryAdapter adapter, String url)
    {
        List items = adapter.items;
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i) instanceof GalleryItem && ((GalleryItem) items.get(i)).url.equals(url))
            {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final long getItemId(int position)
    {
        return -1L;
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Any object that is not one of these three types gets type 0, which onCreateViewHolder
        // inflates as the loading row.
        Object x = items.get(position);
        if (x instanceof GalleryItem)
        {
            return 1; // Image View Type
        }
        if (x instanceof BannerView)
        {
            return 2; // Ad View Type
        }
        if (x instanceof ErrorItem)
        {
            return 4; // Error/Status View Type
        }

        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch (holder.getItemViewType())
        {
            case 1: // Image View Type
            {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                SimpleDraweeView item = imageHolder.imageView;
                GalleryItem singleGalleryItem = (GalleryItem)items.get(position);
                String item_url = singleGalleryItem.url;

                // The card colour comes from the item's colorRes resource; the click listener is
                // rebound on every bind so a recycled holder opens its current item's URL.
                imageHolder.cardView
                    .setCardBackgroundColor(context.getResources()
                                                .getColor(singleGalleryItem.colorRes));

                item.setImageURI(Uri.parse(item_url));
                item.setOnClickListener(new ClickListener(0, this, item_url));
                break;
            }

            case 2: // Banner Ad View Type
            {
                AdViewHolder adHolder = (AdViewHolder) holder;
                // A view can have only one parent, so the container is emptied and the ad detached
                // from any previous holder first; otherwise addView throws IllegalStateException
                // when the ad moves between recycled holders.
                View adView = (BannerView)items.get(position);

                ViewGroup adContainer = (ViewGroup) adHolder.itemView;

                if (adContainer.getChildCount() > 0)
                {
                    adContainer.removeAllViews();
                }

                // Detach the ad view from its previous parent
                if (adView.getParent() != null)
                {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                adContainer.addView(adView);
                break;
            }
            

            case 4: // Status/Error View Type
            {
                ErrorViewHolder msgHolder = (ErrorViewHolder) holder;
                TextView errorHint =  msgHolder.hintView;

                ErrorItem error = (ErrorItem)items.get(position);

                msgHolder.iconView.setImageResource(
                    error.iconRes);

                // Title and hint are parsed as HTML in compact mode, so the strings may carry
                // markup; the hint's gravity also comes from the item.
                msgHolder.titleView
                    .setText(Html.fromHtml(error.title, Html.FROM_HTML_MODE_COMPACT));

                errorHint.setText(Html.fromHtml(error.hint, Html.FROM_HTML_MODE_COMPACT));
                errorHint.setGravity(error.gravity);
                break;
            }

            default: // Other View Types
            {
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // viewType matches getItemViewType: 1 image, 2 banner, 3 credit, 4 status; any other
        // value, including 0, gives the loading row.
        switch (viewType)
        {
            case 1: // Image View Type
            {
                view = layoutInflater.inflate(R.layout.item_layout, parent, false);
                return new ImageViewHolder(view);
            }

            case 2: // Banner Ad View Type
            {
                view = layoutInflater.inflate(R.layout.item_ad, parent, false);
                return new AdViewHolder(view);
            }

            case 3: // Credit View Type
            {
                view = layoutInflater.inflate(R.layout.credit_layout, parent, false);
                return new CreditViewHolder(this, view);
            }
            case 4: // Status/Error View Type
            {
                view = layoutInflater.inflate(R.layout.error_item, parent, false);
                return new ErrorViewHolder(view);
            }

            default: // Loading View Type
            {
                view = layoutInflater.inflate(R.layout.loading_layout, parent, false);
                return new LoadingViewHolder(view);
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        holder.itemView.clearFocus();
    }

    /* ---------------------------------------------------------------------------------------- */
    /* -- AdMob Interstitial Logic --                   -- */
    /* ---------------------------------------------------------------------------------------- */

    /**
     * Requests an interstitial ad.
     */
    public final void loadInterstitial()
    {
        // Uses a default request and the unit id from resources; InterstitialCallback receives the
        // outcome for this adapter.
        LoadRequest adRequest = new LoadRequest(new LoadRequestBuilder(0));
        String adUnitId = context.getString(R.string.interstitial_id);

        InterstitialLoader.load(context, adUnitId, adRequest, new InterstitialCallback(this));
    }

    /* ---------------------------------------------------------------------------------------- */
    /* -- In-App Review Logic --                        -- */
    /* ---------------------------------------------------------------------------------------- */

    /**
     * Initiates the Google Play In-App Review flow.
     */
    public final void requestReview()
    {
        Context context = this.context;
        Context applicationContext = context.getApplicationContext();
        Context reviewContext = (applicationContext != null) ? applicationContext : context;

        Object[] logArgs = new Object[1];

        ReviewClient client = new ReviewClient(reviewContext);
        // The new DataHolder is stored in reviewHelper and its first slot read back as the client,
        // so ClickListener later finds this same holder.
        ReviewClient reviewClient = (ReviewClient) (reviewHelper = new DataHolder(client)).first;
        logArgs[0] = reviewClient.packageName;

        CoreLogger logger = ReviewClient.LOGGER;
        logger.info("requestInAppReview (%s)", logArgs);

        ServiceBinder binder = reviewClient.binder;
        AsyncResult reviewResult;

        // With no service binder, the request fails at once: an ApiException with status code -1
        // is set on a fresh AsyncResult, and its text is empty when ReviewErrorCodes has no
        // message for -1.
        if (binder == null)
        {
            Object[] noArgs = new Object[0];

            // Logs only when PlayCore is loggable at the error level.
            if (Log.isLoggable("PlayCore", Log.ERROR))
            {
                Log.e("PlayCore",
                      CoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
            }
            // Fail the request with review error code -1
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ReviewErrorCodes.messages;
            Integer lookupCode = -1;
            String format = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(lookupCode) ? ""
                    : (String) messages.get(lookupCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.anchors.get(lookupCode) + ")");
            Status status = new Status(-1, format);
            ApiException statusException = new ApiException(status);

            reviewResult = new AsyncResult();
            reviewResult.setError(statusException);
        }
        else
        {
            // Otherwise a BindTask posted on the binder's handler carries the request, with
            // completer passed in several roles, and completer's result is the task that is
            // returned.
            ResultSource completer = new ResultSource();
            ReviewRequestCallback consumerAndListenerAdapter =
                new ReviewRequestCallback(reviewClient, completer, completer);

            Handler handler = binder.getHandler();
            handler.post(
                new BindTask(binder, completer, completer, consumerAndListenerAdapter));

            reviewResult = completer.result;
        }

        // Both branches end in one AsyncResult, so ReviewListener in mode 0 sees success and the
        // missing-binder error through the same listener.
        reviewResult.addListener(
            new ReviewListener(this, 0));
    }

}
