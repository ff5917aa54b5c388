/*
 * Adapts one wrapped object, kept in target, to several unrelated callback interfaces: stream
 * creation, layout space and child queries, task completion, viewer page selection, offset
 * shifting and child removal. Each method casts target to the single type it needs, so an instance
 * serves only the methods that match the object it was built with. The no-argument constructor
 * wraps a CountDownLatch of count 1 for the completion callbacks.
 */
package app.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import gallery.FavoritesStore;
import offsets.AbsoluteOffset;
import offsets.Offset;
import offsets.OffsetProvider;
import offsets.ShiftedOffset;
import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.LayoutManager;
import sources.StreamSource;
import storage.DataStream;
import storage.StreamFactory;
import streams.WrappedStream;
import tasks.DoneHandler;
import tasks.ErrorHandler;
import tasks.ResultHandler;

import vr.development.landscape.wallpapers.hd.ImageViewer.PageListener;
import vr.development.landscape.wallpapers.hd.R;

public final class CallbackAdapter implements PageListener,
        BoundsCallback, ResultHandler, ErrorHandler, DoneHandler, StreamFactory
{
    /**
     * Its runtime type decides which methods work; calling any other method throws
     * ClassCastException.
     */
    public Object target;

    public CallbackAdapter(Object adapterInstance){
        this.target = adapterInstance;
    }

    public CallbackAdapter(){
        this.target = new CountDownLatch(
                1
        );
    }

    public CallbackAdapter(int dummy){}

    @Override
    public DataStream newStream(String fileName){
        return new WrappedStream(((StreamSource) this.target).open());
    }

    @Override
    public int getRemainingSpace(){
        LayoutManager layoutManager = (LayoutManager) this.target;
        // Free space, e.g. totalSpace 1000 and used 640 gives 360; the result is negative when
        // used space exceeds the total.
        return layoutManager.totalSpace - layoutManager.getUsedSpace();
    }

    @Override
    public int getViewLeftWithMargin(View childView){
        ItemLayoutParams layoutParams = (ItemLayoutParams)childView.getLayoutParams();
        // Outer left edge is left minus decoration inset minus margin, e.g. 120 - 8 - 16 = 96; the
        // right-edge method mirrors this by adding.
        return childView.getLeft() - layoutParams.decorInsets.left
                - layoutParams.leftMargin;
    }

    /**
     * onDone, onResult and onError all count down the same latch, so the first of them releases
     * any waiter and later calls leave the count at zero.
     */
    @Override
    public void onDone(){
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onResult(Object result){
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public View getChildView(int index){
        return ((LayoutManager)this.target).getChildAt(index);
    }

    @Override
    public int getChildCount(){
        return ((LayoutManager)this.target).getChildCount();
    }

    @Override
    public int getViewRightWithMargin(View childView){
        ItemLayoutParams layoutParams = (ItemLayoutParams)childView.getLayoutParams();
        return childView.getRight() + layoutParams.decorInsets.right
                + layoutParams.rightMargin;
    }

    @Override
    public void onPositionSelected(int position)
    {
        GalleryAdapter adapter = (GalleryAdapter)this.target;
        adapter.position = position;

        FavoritesStore favoritesManager = new FavoritesStore(adapter.context);
        ArrayList urls = adapter.urls;
        String currentUrl = (String)urls.get(position);

        if (favoritesManager.isFavorite(currentUrl)) {
            adapter.viewerController.setFavIcon(R.drawable.ic_favorited);
        } else {
            adapter.viewerController.setFavIcon(R.drawable.ic_favorite);
        }

        // items also holds banner and error rows, so this index can differ from position, e.g. URL
        // position 3 is item 4 when one banner comes before it.
        int itemPosition = GalleryAdapter.indexOfUrl(adapter, currentUrl);
        GalleryItem currentImageData = (GalleryItem)adapter.items.get(itemPosition);

        adapter.viewerController.setUrls(currentImageData);
        adapter.viewerController.setFullImageList(urls);
        adapter.viewerController.setCurrentScrollPosition(itemPosition);
        adapter.viewerController.setIsFromFavorites(adapter.fromFavorites);

        adapter.viewerController.refresh();
    }

    @Override
    public void onError(Exception exception){
        ((CountDownLatch) this.target).countDown();
    }

    public Offset withNegatedOffset(Offset offset){
        // Absolute offsets pass through unchanged; others are wrapped with the provider's offset
        // negated, e.g. 12 becomes -12.
        if (offset instanceof AbsoluteOffset){
            return offset;
        }
        return new ShiftedOffset(
                -((OffsetProvider)this.target).getOffset(), offset
        );
    }

    public void removeItemAt(int index){
        ViewGroup viewGroup = (RecyclerView)this.target;
        // The child is fetched and notified before removeViewAt, since afterwards the index would
        // refer to another view or to none; when there is no child, the notification and
        // clearAnimation are skipped.
        View childView = viewGroup.getChildAt(index);
        if (childView != null)
        {
            ((RecyclerView) viewGroup).onChildDetachedFromWindow(childView);
            childView.clearAnimation();
        }

        viewGroup.removeViewAt(index);
    }
}
