/*
 * Stand-in for the old support library's appcompat-v7 (android.support.v7): appcompat-v7 is
 * served, but its resources cannot share one resource table with AndroidX appcompat's (attributes
 * of the same names with other formats), so the few classes the second program uses stand here,
 * on the framework's own action bar and widgets. Only the members the program calls.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

/** An activity whose action bar is the framework one, reached through {@link ActionBar}. */
public class AppCompatActivity extends FragmentActivity {

    private ActionBar supportActionBar;

    public ActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new ActionBar(getActionBar());
        }
        return supportActionBar;
    }

    /** The toolbar becomes the window's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = null;
    }
}
