// Stand-in for appcompat-v7's ActionBarActivity, which no registry here serves: it hands all on to
// support-v4's FragmentActivity, and the action bar comes from the framework theme.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * This adds nothing to FragmentActivity, while the real class also provides getSupportActionBar().
 */
public class ActionBarActivity extends FragmentActivity {
}
