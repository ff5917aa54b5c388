/*
 * Ads init listener whose completion callback does nothing.
 */
package app.gallery;

import adsinit.InitListener;

public final class InitCallback implements InitListener {

    @Override
    public final void onInitComplete() {
    }
}
