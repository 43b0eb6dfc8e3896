/*
 * Robolectric tests that drive MainActivity through its views and check the status text, the mute
 * key's icon and selection, private state fields and the vibration or beep each key gives.
 * openRemote builds a fresh, resumed activity before every test. press() and touch() send clicks
 * or raw touches, and feedback() samples the vibrator and media player and then lets time pass so
 * the next sample starts clear. Shared preferences written in a test are seen by other activities
 * built in that same test, which the rating and settings tests rely on.
 */
package mega.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;

import mega.tv.control.remote.com.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * MediaInfo(100, 0) gives the beep a 100 ms length and no preparation delay, so each beep is
     * over well within the one second that feedback() lets pass; it is registered before setup()
     * because the activity's lifecycle runs inside setup().
     */
    @Before
    public void openRemote() {
        // The host has no media info for the beep unless it is told its length.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://mega.tv.control.remote.com/" + R.raw.beep),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // setup() runs create through resume, so the rating dialog is already showing when a test
        // starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Goes through the view's click listener only, so handlers that react to ACTION_DOWN or
     * ACTION_UP are not reached this way.
     */
    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Builds an event at time 0 and position (0, 0) with the given action, which reaches the
     * volume keys' press-and-release handling that press() does not trigger.
     */
    private void touch(int id, int action) {
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
    }

    private ImageButton muteKey() {
        return (ImageButton) activity.findViewById(R.id.imageButton6);
    }

    /**
     * Reports which drawable resource the mute key's image was loaded from, e.g. mutexml normally
     * or mute after power-off.
     */
    private int muteIcon() {
        return shadowOf(muteKey().getDrawable()).getCreatedFromResId();
    }

    /** The feedback that the last press gave ("vibrate", "beep", both or none); then lets it end. */
    private String feedback() {
        // mp is private and so is read by reflection, while vibe is reached directly.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mp");
        // Vibration counts only if it is still running and was started for exactly 50 ms; the beep
        // counts only while the player is STARTED, so a press giving both yields "vibratebeep",
        // always in that order.
        String given = (shadowOf(activity.vibe).isVibrating() && shadowOf(activity.vibe).getMilliseconds() == 50
                ? "vibrate" : "") + (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED ? "beep" : "");
        // Lets the 50 ms vibration and the 100 ms beep end, so a later call cannot mistake this
        // press's feedback for the next one's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return given;
    }

    /**
     * Reads an int field by name, so renaming it breaks these tests only when they run, not when
     * they compile.
     */
    private int field(String name) {
        return ReflectionHelpers.<Integer>getField(activity, name);
    }

    @Test
    public void opensTheRemoteScreen() {
        for (int id : new int[]{R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,
                R.id.imageButton5, R.id.imageButton6, R.id.imageView1, R.id.imageView6, R.id.imageView11}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("", status());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof MainActivity.PlaceholderFragment);
        assertEquals(R.drawable.onoff, shadowOf(((ImageButton) activity.findViewById(R.id.imageButton5))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.mutexml, muteIcon());
        assertNotNull(activity.vibe);
        // A pause and resume round trip must leave the activity working before teardown is
        // checked.
        controller.pause().resume();

        MediaPlayer player = ReflectionHelpers.getField(activity, "mp");
        controller.pause().stop().destroy();
        // END is the state the shadow player takes after release(), which shows teardown freed the
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void ratingDialogYesIsRememberedAndNoAsksAgain() {
        assertTrue(activity.alert.isShowing());
        activity.alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.alert.isShowing());
        // Answering No stores nothing, so a freshly built activity shows the dialog again.
        assertEquals(0, activity.getPreferences(Activity.MODE_PRIVATE).getInt("MEM2", 0));
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().alert.isShowing());

        activity.alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.alert.isShowing());
        assertEquals(1, activity.getPreferences(Activity.MODE_PRIVATE).getInt("MEM2", 0));
        // Yes stores MEM2 as 1 and opens the store page, and a new activity then reads 1 and skips
        // the dialog.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.tvremote", market.getDataString());
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().alert.isShowing());
    }

    @Test
    public void powerKeyCyclesOnOffOn() {
        // The first power press sets estadoOff to 0; only then does mute respond.
        press(R.id.imageButton5);
        assertEquals(0, field("estadoOff"));
        press(R.id.imageButton6);
        assertTrue(muteKey().isSelected());

        // A second press shows "OFF" and swaps the mute icon; a third clears the text, restores
        // mutexml and drops the mute selection.
        press(R.id.imageButton5);
        assertEquals("OFF", status());
        assertEquals(R.drawable.mute, muteIcon());

        press(R.id.imageButton5);
        assertEquals("", status());
        assertEquals(R.drawable.mutexml, muteIcon());
        assertFalse(muteKey().isSelected());
    }

    @Test
    public void digitKeyWakesTheRemoteThenOnlyGivesFeedback() {
        // Two power presses leave the remote showing "OFF"; feedback() drains the feedback from
        // those presses.
        press(R.id.imageButton5);
        press(R.id.imageButton5);
        feedback();
        // A digit key in that state clears the text, restores the icon and resets estadoOff to 0.
        press(R.id.imageView7);
        assertEquals("", status());
        assertEquals(R.drawable.mutexml, muteIcon());
        assertEquals(0, field("estadoOff"));

        press(R.id.imageButton6);
        feedback();
        // Once muted, a digit leaves "Mute" and the selection in place and only vibrates and
        // beeps.
        press(R.id.imageView7);
        assertEquals("Mute", status());
        assertTrue(muteKey().isSelected());
        assertEquals("vibratebeep", feedback());
    }

    @Test
    public void channelKeysCountOnlyOnceOn() {
        // Up adds one and down subtracts one with no lower bound: 3 minus five presses gives -2.
        press(R.id.imageButton3);
        assertEquals(1, field("currentImage"));
        press(R.id.imageButton3);
        press(R.id.imageButton3);
        assertEquals(3, field("currentImage"));
        for (int i = 0; i < 5; i++) {
            press(R.id.imageButton4);
        }
        assertEquals(-2, field("currentImage"));

        // After one power press, down no longer changes the count.
        press(R.id.imageButton5);
        press(R.id.imageButton4);
        assertEquals(-2, field("currentImage"));
    }

    @Test
    public void muteWorksOnlyWhileOn() {
        // At launch mute neither selects the key nor gives any feedback.
        press(R.id.imageButton6);
        assertFalse(muteKey().isSelected());
        assertEquals("", feedback());

        press(R.id.imageButton5);
        press(R.id.imageButton6);
        assertTrue(muteKey().isSelected());
        assertEquals("Mute", status());
        press(R.id.imageButton6);
        assertFalse(muteKey().isSelected());
        assertEquals("", status());
        assertEquals(0, field("estadoMute"));
    }

    @Test
    public void volumeKeysShowTheirTextWhilePressedAndUnmute() {
        // Before the power key is pressed, holding volume up shows no text.
        touch(R.id.imageButton1, MotionEvent.ACTION_DOWN);
        assertEquals("", status());

        press(R.id.imageButton5);
        touch(R.id.imageButton1, MotionEvent.ACTION_DOWN);
        assertEquals("Volume +", status());
        touch(R.id.imageButton1, MotionEvent.ACTION_UP);
        assertEquals("", status());

        // Pressing volume down while muted clears the mute selection, icon and estadoMute as well
        // as showing its own text.
        press(R.id.imageButton6);
        touch(R.id.imageButton2, MotionEvent.ACTION_DOWN);
        assertEquals("Volume -", status());
        touch(R.id.imageButton2, MotionEvent.ACTION_UP);
        assertEquals("", status());
        assertFalse(muteKey().isSelected());
        assertEquals(R.drawable.mutexml, muteIcon());
        assertEquals(0, field("estadoMute"));

        // Volume up unmutes in the same way.
        press(R.id.imageButton6);
        touch(R.id.imageButton1, MotionEvent.ACTION_DOWN);
        touch(R.id.imageButton1, MotionEvent.ACTION_UP);
        assertFalse(muteKey().isSelected());
        assertEquals(0, field("estadoMute"));
    }

    @Test
    public void feedbackFollowsThePreferencesAtEachPress() {
        // With default preferences both vibration and sound are on.
        press(R.id.imageView1);
        assertEquals("vibratebeep", feedback());

        // commit() writes at once, and the very next press already follows the new value, so the
        // activity reads the preferences on each press.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("prefSendReport", false).commit();
        press(R.id.imageView1);
        assertEquals("beep", feedback());

        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("prefSendReport2", false).commit();
        press(R.id.imageView1);
        assertEquals("", feedback());
    }

    @Test
    public void settingsMenuOpensSettingAndVibratesOnlyWithVibrationOn() {
        // A RoboMenu lets onCreateOptionsMenu inflate the menu without a real action bar.
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.settings).getTitle());
        // Choosing Settings starts the Setting screen and vibrates without a beep, and skips the
        // vibration when that preference is off.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
        assertEquals(Setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("vibrate", feedback());

        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("prefSendReport", false).commit();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
        assertEquals(Setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", feedback());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void settingSwitchesApplyToTheOpenRemote() {
        // The settings screen and the remote share the default preferences, so setChecked takes
        // effect at the remote's next press.
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        SwitchPreference sound = (SwitchPreference) setting.findPreference("prefSendReport2");
        SwitchPreference vibration = (SwitchPreference) setting.findPreference("prefSendReport");
        assertEquals("Key sound", sound.getTitle());
        assertEquals("Vibration", vibration.getTitle());
        assertTrue(sound.isChecked() && vibration.isChecked());

        vibration.setChecked(false);
        press(R.id.imageButton5);
        assertEquals("beep", feedback());

        sound.setChecked(false);
        // Here the power press shows "OFF" while giving no feedback at all.
        press(R.id.imageButton5);
        assertEquals("OFF", status());
        assertEquals("", feedback());
    }
}
