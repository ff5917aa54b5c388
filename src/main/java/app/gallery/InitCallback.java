package app.gallery;

import adsinit.InitListener;
import vr.development.landscape.wallpapers.hd.MainActivity;

/**
 * Completion listener that takes no action when initialization finishes.
 */
public final class InitCallback implements InitListener {

    @Override
    public final void onInitComplete() {
        int tag = MainActivity.unusedTag;
    }
}
