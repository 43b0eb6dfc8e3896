package mega.tv.remote;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import mega.tv.control.remote.com.R;

/**
 * Settings screen opened from the remote's menu. Its switches write "prefSendReport2" (key sound)
 * and "prefSendReport" (vibration) to the default shared preferences, which MainActivity reads
 * again on every key press.
 */
public class Setting extends PreferenceActivity {

    /**
     * addPreferencesFromResource is deprecated on PreferenceActivity; the suppression only covers
     * the single call below.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The switch keys in this resource must match the names the remote and its tests read.
        addPreferencesFromResource(R.xml.preferences);
    }
}
