/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void deliverTypeface(Typeface typeface);
}
