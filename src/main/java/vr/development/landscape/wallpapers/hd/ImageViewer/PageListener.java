package vr.development.landscape.wallpapers.hd.ImageViewer;

/**
 * Told of the page a viewer shows: its start page and every page change.
 */
public interface PageListener {
    void onPositionSelected(int position);
}
