/**
 * Stand-in for AppCompat's activity base under the name the app uses: it is AppCompatActivity, and
 * its delegate view hands the toolbar on to AppCompat (see CompatDelegateImpl).
 */
package compat;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
    public CompatDelegateImpl getCompatDelegate() {
        return new CompatDelegateImpl(this);
    }
}
