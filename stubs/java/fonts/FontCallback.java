package fonts;

import android.graphics.Typeface;

/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
public interface FontCallback {
    void deliverTypeface(Typeface typeface);
}
