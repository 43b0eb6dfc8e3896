/*
 * Drives an on-screen TV remote whose keys give only local feedback: each press may pulse the
 * vibrator for 50 ms and play one beep, then updates a status label and a few int fields. onCreate
 * starts ad loading, binds every key through the addListener methods, and shows a rating prompt
 * until a stored flag says it was accepted. Three fields hold the shared state: estadoOff gates
 * every key, estadoMute links the mute key to the two volume keys, and currentImage counts channel
 * steps. The sound and vibration switches are read again from the default shared preferences on
 * each press.
 */
package mega.tv.remote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import mega.tv.control.remote.com.R;

/**
 * The handlers are anonymous inner classes that read and write these fields directly on the UI
 * thread, so none of the fields is guarded by locking and each press is handled to the end before
 * the next one starts.
 */
public class MainActivity extends ActionBarActivity {
    /**
     * Built during field initialisation, before onCreate runs, with this activity as its context;
     * onResume forwards the lifecycle event to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * One interstitial shared by both rating dialog buttons and the Settings menu item; only
     * onCreate and the Settings path ask it to load an ad.
     */
    InterstitialAd mInterstitialAd;
    AlertDialog alert;
    Vibrator vibe;
    /**
     * Copies of the vibration and sound preferences. Each key handler overwrites both at the start
     * of every press, so a change made on the Setting screen applies to the next press without
     * recreating the activity.
     */
    boolean vibrationactive;
    boolean soundactive;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imageView5;
    ImageView imageView6;
    ImageView imageView7;
    ImageView imageView8;
    ImageView imageView9;
    ImageView imageView10;
    ImageView imageView11;
    ImageButton imageButton6;
    ImageButton imageButton5;
    ImageButton imageButton4;
    ImageButton imageButton3;
    ImageButton imageButton2;
    ImageButton imageButton1;
    /**
     * Power state, starting at 2. The power key moves 0 to 1, and a numeric, channel or power
     * press at 1 or 2 sets it to 0. Mute, volume and channel steps act only at 0. Example: fresh
     * start 2, press key 5 gives 0, press power gives 1, press channel up gives 0 without changing
     * currentImage.
     */
    private int estadoOff = 2;
    /**
     * 1 while the mute key is toggled on, 0 otherwise. The mute key sets and clears it; either
     * volume key clears it on release while estadoOff is 0.
     */
    private int estadoMute = 0;
    /**
     * Channel step counter starting at 1; only the two channel keys change it, by one per press
     * and only while estadoOff is 0.
     */
    private int currentImage = 1;
    /**
     * One beep player shared by every key. setLooping(false) before each start keeps a press to a
     * single playback.
     */
    private MediaPlayer mp;
    /**
     * Rating prompt flag: 1 once the user pressed Yes, mirrored to the activity's private
     * preferences under MEM2.
     */
    int state = 0;
    int drawableId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, or every lookup of the layout's
        // views would return null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fada);

        // Crear el intersticial.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit is set before loadAd, which starts fetching in the background; show() is
        // called later from the dialog buttons and the Settings item.
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Crear solicitud de anuncio.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Comenzar a cargar el anuncio intersticial.
        mInterstitialAd.loadAd(adRequestBuilder.build());


        // Remote buttons
        imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
        // These lookups are repeated inside each addListener method, which assigns the same fields
        // again; findViewById returns the same view for the same id each time, so both assignments
        // hold one object.
        imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
        imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
        imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
        imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
        imageButton5 = (ImageButton) findViewById(R.id.imageButton5);

        //Numers Imagenes
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView3 = (ImageView) findViewById(R.id.imageView3);
        imageView4 = (ImageView) findViewById(R.id.imageView4);
        imageView5 = (ImageView) findViewById(R.id.imageView5);
        imageView6 = (ImageView) findViewById(R.id.imageView6);
        imageView7 = (ImageView) findViewById(R.id.imageView7);
        imageView8 = (ImageView) findViewById(R.id.imageView8);
        imageView9 = (ImageView) findViewById(R.id.imageView9);
        imageView10 = (ImageView) findViewById(R.id.imageView10);
        imageView11 = (ImageView) findViewById(R.id.imageView11);


        // The default shared preferences hold the two feedback switches; the rating flag lives in
        // a separate activity-private file read by LoadPreferences.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // A missing key reads as true, so sound and vibration are both on until a preference turns
        // them off.
        soundactive = sharedPref.getBoolean(
                "prefSendReport2", true);
        // System.err output goes to the device log, so these lines show the switch values at
        // start-up.
        System.err.println("Soundactive =" + soundactive);


        vibrationactive = sharedPref.getBoolean(
                "prefSendReport", true);
        System.err.println("vibrationactive =" + vibrationactive);


        ImageView iv = (ImageView) findViewById(R.id.imageView1);
        // The tag is the resource id boxed as an Integer, which is what lets the volume handlers
        // cast getTag() back with (Integer) on release.
        iv.setTag(R.id.imageView1);

        // MediaPlayer.create prepares the player from the raw resource and returns null if that
        // fails; the player is released in onDestroy.
        this.mp = MediaPlayer.create(this, R.raw.beep);


        // The Vibrator system service used for every 50 ms key pulse.
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The StartApp SDK is initialised here, before any key is bound.
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
        // Reset first, then LoadPreferences overwrites it. This must run before the state check
        // below, or the dialog would appear again after it was accepted.
        state = 0;
        LoadPreferences();
        // The builder is configured in one chain; both buttons close the dialog with cancel()
        // after showing the interstitial.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) stops the back key and outside touches from dismissing it, so only
        // Yes or No closes it.
        builder.setMessage("Help Me. Give us 5 Stars")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Saving 1 under MEM2 before leaving for the store is what LoadPreferences
                        // reads on the next onCreate, so the prompt is not shown again.
                        state = 1;
                        SavePreferences("MEM2", state);

                        mInterstitialAd.show();

                        dialog.cancel();
                        //Where it takes the user to rate the application
                        String url = "market://details?id=com.example.tvremote";
                        // ACTION_VIEW with a market: URI is handed to whatever app handles that
                        // scheme; startActivity throws ActivityNotFoundException when none is
                        // installed.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // No stores nothing, so state stays 0 and the prompt returns on the next
                        // onCreate, including one caused by a configuration change such as
                        // rotation.
                        mInterstitialAd.show();

                        dialog.cancel();
                    }
                });
        // The dialog is built in every case, but it is shown only when state is not 1.
        alert = builder.create();
        if (state != 1) {
            alert.show();
        }
        // Each of these methods binds one key. They rely on the view fields and on mp and vibe,
        // which are set above.
        addListenerOnButtonvolmas();
        addListenerOnButtonchmas();
        addListenerOnButtonchmenos();
        addListenerOnButtonvolmenos();
        addListenerOnButtonmute();
        addListenerOnButtononoff();
        addListenerButton1();
        addListenerButton2();
        addListenerButton3();
        addListenerButton4();
        addListenerButton5();
        addListenerButton6();
        addListenerButton7();
        addListenerButton8();
        addListenerButton9();
        addListenerButton10();
        addListenerButton11();


        // On a recreate the fragment manager restores the earlier PlaceholderFragment itself;
        // adding a new one only on a fresh start keeps a single copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }


    //numeros
    public void addListenerButton1() {

        // Numeric key 1. The preferences object is captured as a final local so the listener can
        // reread both switches on every tap. All eleven numeric methods share this body: at
        // estadoOff 1 or 2 a tap turns the remote on, clears the label and restores the mute key's
        // icon and unselected flag; at 0 it only gives feedback. Example: after a fresh start (2),
        // the first tap sets 0 and the second tap only beeps.
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // Reassigns the field to the same view looked up in onCreate; the click listener is
        // attached here, not there.
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);


                // Branches 1 and 2 run the same steps; only the else branch, reached at estadoOff
                // 0, leaves the state unchanged.
                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }


                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    // Setting 0 here lets the mute, volume and channel keys act on their next
                    // press.
                    estadoOff = 0;
                    // The mute key gets the mutexml drawable and is unselected, but estadoMute
                    // keeps its value, so a mute left on before power off still makes the next
                    // volume release at 0 run its unmute steps.
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);


                } else if (estadoOff == 2) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {
                    // At 0 a numeric key changes no field; no entered number is stored, and
                    // currentImage is not touched.
                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }
                }
            }
        });
    }

    /**
     * Numeric key 2, the same steps as key 1 on imageView2: a tap at estadoOff 1 or 2 sets it to 0
     * and clears the label, and a tap at 0 gives feedback only.
     */
    public void addListenerButton2() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    // Turning on from here blanks the OFF text that the power key wrote to the
                    // label.
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else if (estadoOff == 2) {


                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }


                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                }
            }
        });

    }

    /**
     * Numeric key 3 on imageView3. Example: with estadoOff at 1 and OFF shown, a tap vibrates if
     * enabled, beeps if enabled, blanks the label and sets estadoOff to 0.
     */
    public void addListenerButton3() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageView3 = (ImageView) findViewById(R.id.imageView3);
        imageView3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else if (estadoOff == 2) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                }
            }
        });

    }

    /**
     * Numeric key 4 on imageView4. The switches are reread before the state check, so a disabled
     * beep stays silent in all three branches.
     */
    public void addListenerButton4() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageView4 = (ImageView) findViewById(R.id.imageView4);
        imageView4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else if (estadoOff == 2) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                }
            }
        });

    }

    /**
     * Numeric key 5 on imageView5. setOnClickListener replaces any earlier click listener on the
     * view, so calling this method twice still leaves one handler.
     */
    public void addListenerButton5() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageView5 = (ImageView) findViewById(R.id.imageView5);
        imageView5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else if (estadoOff == 2) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                }
            }
        });

    }

    /**
     * Numeric key 6 on imageView6. Unlike the channel keys, a tap at estadoOff 0 leaves
     * currentImage as it is, so numeric taps and channel steps do not share a value.
     */
    public void addListenerButton6() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageView6 = (ImageView) findViewById(R.id.imageView6);
        imageView6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else if (estadoOff == 2) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                }
            }
        });

    }

    /**
     * Numeric key 7 on imageView7. A tap at estadoOff 0 does not touch the mute key, so a toggled
     * mute stays selected and keeps its Mute label.
     */
    public void addListenerButton7() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageView7 = (ImageView) findViewById(R.id.imageView7);
        imageView7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else if (estadoOff == 2) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                }
            }
        });

    }

    /**
     * Numeric key 8 on imageView8, with the same three branches. Example from a fresh start:
     * estadoOff 2 becomes 0 on this tap, and a power press after it shows OFF.
     */
    public void addListenerButton8() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageView8 = (ImageView) findViewById(R.id.imageView8);
        imageView8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else if (estadoOff == 2) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                }
            }
        });

    }

    /**
     * Numeric key 9 on imageView9. The label and mute key are looked up again on each tap; each
     * lookup returns the same view for its id.
     */
    public void addListenerButton9() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageView9 = (ImageView) findViewById(R.id.imageView9);
        imageView9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else if (estadoOff == 2) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                }
            }
        });

    }

    /**
     * Key bound to imageView10, again the shared numeric body: it turns the remote on from 1 or 2
     * and gives feedback only at 0.
     */
    public void addListenerButton10() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageView10 = (ImageView) findViewById(R.id.imageView10);
        imageView10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else if (estadoOff == 2) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                }
            }
        });

    }

    /**
     * Key bound to imageView11, the last of the numeric group wired in onCreate; it follows the
     * same three branches as key 1.
     */
    public void addListenerButton11() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageView11 = (ImageView) findViewById(R.id.imageView11);
        imageView11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else if (estadoOff == 2) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);

                } else {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                }
            }
        });

    }


    /**
     * Power key. From 0 it shows OFF, sets estadoOff to 1 and swaps the mute key to the plain mute
     * drawable; from 1 or 2 it turns the remote on with the same steps as a numeric key. Example:
     * fresh start 2, a press gives 0; a second press gives 1 with OFF; a third gives 0 and blanks
     * the label.
     */
    public void addListenerOnButtononoff() {

        imageButton5 = (ImageButton) findViewById(R.id.imageButton5);


        @SuppressWarnings("deprecation")
        Drawable myDrawable = this.getResources().getDrawable(R.drawable.onoff);
        // The onoff drawable is applied once, when the key is bound; presses never change it.
        imageButton5.setImageDrawable(myDrawable);
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageButton5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                System.err.println("Soundactive =" + soundactive);

                System.err.println("vibrationactive =" + vibrationactive);

                // estadoOff is only ever assigned 0, 1 or 2 in this class, so one of the three
                // branches runs on every press.
                if (estadoOff == 2) {
                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }
                    System.err.println("Offon =" + estadoOff);
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);
                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                } else if (estadoOff == 1) {
                    System.err.println("Offon =" + estadoOff);
                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);
                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                } else if (estadoOff == 0) {
                    // Switching off swaps the mute key to the plain mute drawable. estadoMute and
                    // the key's selected flag are left as they were.
                    System.err.println("Offon =" + estadoOff);
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mute);

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }

                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    // OFF stays on the label until a numeric, channel or power press turns the
                    // remote on; mute and volume presses at 1 leave it.
                    txtStatus.setText("OFF");
                    estadoOff = 1;
                }
            }
        });

    }

    /**
     * Channel down. From state 1 or 2 a press only turns the remote on and leaves currentImage
     * unchanged. Example from off: the first press turns it on, and the second takes currentImage
     * from 1 to 0.
     */
    public void addListenerOnButtonchmenos() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageButton4 = (ImageButton) findViewById(R.id.imageButton4);

        imageButton4.setOnClickListener(new View.OnClickListener() {
            ImageView iv = (ImageView) findViewById(R.id.imageView1);

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                // At 1 or 2 the press is spent turning on; the channel step needs estadoOff to
                // already be 0.
                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }


                    // Turning on through channel down also resets the mute key to mutexml and
                    // unselected, as the numeric keys do.
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);
                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;


                } else if (estadoOff == 2) {
                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }


                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);
                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;


                } else {

                    // No lower bound, so currentImage can go below zero.
                    currentImage = currentImage - 1;

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }


                }
            }
        });

    }

    /**
     * Channel up, the mirror of channel down. From 1 or 2 a press only turns the remote on; at 0
     * it adds one to currentImage with no upper bound. Example: starting at 1 and already on,
     * three presses give 4, and one channel-down press after them gives 3.
     */
    public void addListenerOnButtonchmas() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageButton3 = (ImageButton) findViewById(R.id.imageButton3);

        imageButton3.setOnClickListener(new View.OnClickListener() {
            ImageView iv = (ImageView) findViewById(R.id.imageView1);

            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);


                if (estadoOff == 1) {

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }


                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);


                } else if (estadoOff == 2) {
                    ImageView view = (ImageView) findViewById(R.id.imageView1);

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }


                    TextView txtStatus = (TextView) findViewById(R.id.textView1);
                    txtStatus.setText("");
                    estadoOff = 0;
                    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                    imageButton6.setImageResource(R.drawable.mutexml);
                    imageButton6.setSelected(false);


                } else {

                    currentImage = currentImage + 1;

                    if (vibrationactive == true) {
                        vibe.vibrate(50);
                    }

                    if (soundactive == true) {
                        mp.setLooping(false);
                        mp.start();
                    }


                }
            }
        });

    }

    /**
     * Mute key. It works only while the power state is 0. The view's selected flag holds the
     * toggle, and estadoMute mirrors it for the volume keys.
     */
    public void addListenerOnButtonmute() {

        // The mutexml drawable is set when the key is bound; the volume keys and the power-on
        // paths set the key back to this same resource.
        imageButton6 = (ImageButton) findViewById(R.id.imageButton6);

        @SuppressWarnings("deprecation")
        Drawable myDrawable = this.getResources().getDrawable(R.drawable.mutexml);
        imageButton6.setImageDrawable(myDrawable);
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                // Presses at 1 or 2 are ignored entirely: no feedback, no label change and no
                // toggle.
                if (estadoOff == 1) {
                } else if (estadoOff == 2) {
                } else {
                    // The selected flag decides the direction. Example: at 0 with nothing
                    // selected, a press selects the key, shows Mute and sets estadoMute to 1; a
                    // second press clears all three.
                    if (button.isSelected()) {
                        button.setSelected(false);
                        TextView txtStatus = (TextView) findViewById(R.id.textView1);
                        txtStatus.setText("");
                        estadoMute = 0;

                        if (vibrationactive == true) {
                            vibe.vibrate(50);
                        }

                        if (soundactive == true) {
                            mp.setLooping(false);
                            mp.start();
                        }


                    } else {
                        button.setSelected(true);
                        TextView txtStatus = (TextView) findViewById(R.id.textView1);
                        txtStatus.setText("Mute");
                        estadoMute = 1;

                        if (vibrationactive == true) {
                            vibe.vibrate(50);
                        }

                        if (soundactive == true) {
                            mp.setLooping(false);
                            mp.start();
                        }

                    }
                }
            }
        });

    }

    /**
     * Volume up uses a touch listener so press and release are handled apart: ACTION_DOWN gives
     * feedback and shows Volume +, ACTION_UP blanks the label. Nothing happens unless estadoOff is
     * 0. With estadoMute at 1 the release also unmutes. Example: muted and on, touching shows
     * Volume +, and lifting blanks it and clears the mute key.
     */
    public void addListenerOnButtonvolmas() {

        imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageButton1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                // An off or freshly started remote ignores volume touches whether or not
                // estadoMute is 1, and estadoMute keeps its value until a volume release at
                // estadoOff 0 clears it.
                if (estadoMute == 1) {

                    if (estadoOff == 1) {
                    } else if (estadoOff == 2) {
                    } else {


                        // Only ACTION_DOWN and ACTION_UP have cases; ACTION_MOVE and ACTION_CANCEL
                        // match none, so a cancelled touch leaves Volume + on the label.
                        int action = event.getAction();
                        ImageView iv = (ImageView) findViewById(R.id.imageView1);



				/* registra si el boton se pulso o se solto……………… */
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:

                                if (vibrationactive == true) {
                                    vibe.vibrate(50);
                                }

                                if (soundactive == true) {
                                    mp.setLooping(false);
                                    mp.start();
                                }


                                TextView txtStatus = (TextView) findViewById(R.id.textView1);
                                txtStatus.setText("Volume +");
                                break;

                            case MotionEvent.ACTION_UP:
                                int num = (Integer) iv.getTag(); // tag set on imageView1 in onCreate
                                TextView txtStatusa = (TextView) findViewById(R.id.textView1);
                                txtStatusa.setText("");
                                // Raising the volume while muted unmutes: the icon, the selected
                                // flag and estadoMute are all reset together.
                                imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                                imageButton6.setImageResource(R.drawable.mutexml);
                                imageButton6.setSelected(false);
                                estadoMute = 0;
                                break;
                        }
                    }
                } else {
                    if (estadoOff == 1) {
                    } else if (estadoOff == 2) {
                    } else {


                        int action = event.getAction();
                        ImageView iv = (ImageView) findViewById(R.id.imageView1);



				/* registra si el boton se pulso o se solto……………… */
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:

                                if (vibrationactive == true) {
                                    vibe.vibrate(50);
                                }

                                if (soundactive == true) {
                                    mp.setLooping(false);
                                    mp.start();
                                }


                                TextView txtStatus = (TextView) findViewById(R.id.textView1);
                                txtStatus.setText("Volume +");
                                break;

                            case MotionEvent.ACTION_UP:
                                int num = (Integer) iv.getTag(); // tag set on imageView1 in onCreate
                                TextView txtStatusa = (TextView) findViewById(R.id.textView1);
                                txtStatusa.setText("");

                                break;
                        }
                    }
                }

                // Returning false leaves the touch unconsumed, so the button's own handling still
                // runs; as a clickable view it takes the gesture at ACTION_DOWN, which is why the
                // later ACTION_UP still reaches this listener.
                return false;
            }
        });

    }


    /**
     * Volume down, matching volume up apart from the label text and, in the unmuted branch, the
     * order of the label update and feedback on ACTION_DOWN. Presses do nothing unless estadoOff
     * is 0.
     */
    public void addListenerOnButtonvolmenos() {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
        imageButton2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                soundactive = sharedPref.getBoolean(
                        "prefSendReport2", true);

                vibrationactive = sharedPref.getBoolean(
                        "prefSendReport", true);

                if (estadoMute == 1) {

                    if (estadoOff == 1) {
                    } else if (estadoOff == 2) {
                    } else {


                        // The muted branch reads no tag on release; only the unmuted branch below
                        // looks up imageView1 and casts its tag.
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (vibrationactive == true) {
                                    vibe.vibrate(50);
                                }

                                if (soundactive == true) {
                                    mp.setLooping(false);
                                    mp.start();
                                }


                                TextView txtStatus = (TextView) findViewById(R.id.textView1);
                                txtStatus.setText("Volume -");
                                break;

                            case MotionEvent.ACTION_UP:
                                TextView txtStatusa = (TextView) findViewById(R.id.textView1);
                                txtStatusa.setText("");
                                // The mute icon, selected flag and estadoMute are reset together,
                                // matching volume up.
                                imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
                                imageButton6.setImageResource(R.drawable.mutexml);
                                imageButton6.setSelected(false);
                                estadoMute = 0;
                                break;
                        }
                    }
                } else {
                    if (estadoOff == 1) {
                    } else if (estadoOff == 2) {
                    } else {


                        int action = event.getAction();
                        ImageView iv = (ImageView) findViewById(R.id.imageView1);



				/* registra si el boton se pulso o se solto……………… */
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:

                                TextView txtStatus = (TextView) findViewById(R.id.textView1);
                                txtStatus.setText("Volume -");

                                if (vibrationactive == true) {
                                    vibe.vibrate(50);
                                }

                                if (soundactive == true) {
                                    mp.setLooping(false);
                                    mp.start();
                                }

                                break;

                            case MotionEvent.ACTION_UP:
                                int num = (Integer) iv.getTag(); // tag set on imageView1 in onCreate
                                TextView txtStatusa = (TextView) findViewById(R.id.textView1);
                                txtStatusa.setText("");

                                break;
                        }
                    }
                }
                // As in volume up, false keeps the button's own touch handling in play, so release
                // events keep arriving.
                return false;
            }
        });

    }


    /**
     * Inflates the main menu resource; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;

    }


    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * Fragments need a public no-argument constructor so the system can re-create them after a
         * configuration change.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
            return rootView;
        }
    }

    /**
     * Reads the rating flag from this activity's own preferences file, which getPreferences names
     * after the activity class; a missing key gives 0, so a first launch shows the prompt.
     */
    private void LoadPreferences() {
        SharedPreferences sharedPreferences = getPreferences(Activity.MODE_PRIVATE);

        state = sharedPreferences.getInt("MEM2", 0);

    }

    /**
     * Writes one int into the same activity-private file that LoadPreferences reads. commit()
     * writes synchronously on the calling thread. The Integer parameter is unboxed for putInt, so
     * a null value throws a NullPointerException.
     */
    private void SavePreferences(String key, Integer rate2) {
        SharedPreferences sharedPreferences = getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, rate2);
        editor.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded after super.onResume so the StartApp ad object sees each return to the
        // foreground.
        startAppAd.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the beep player that onCreate made; a recreated screen makes its own.
        mp.release();
    }

    /**
     * When the Settings item is chosen and vibration is on, it shows the interstitial, asks for
     * the next one and pulses. In either case it then opens the Setting activity and returns true
     * to mark the item handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // Only the vibration switch is reread here; soundactive keeps the value the last key press
        // loaded.
        vibrationactive = sharedPref.getBoolean(
                "prefSendReport", true);


        // Handle item selection
        final int id = item.getItemId();

        if (id == R.id.settings) {

            // Showing the loaded interstitial, requesting the next one and the 50 ms pulse all
            // depend on the vibration preference. With vibration off, Settings opens without them.
            if (vibrationactive == true) {
                mInterstitialAd.show();
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                mInterstitialAd.loadAd(adRequestBuilder.build());
                vibe.vibrate(50);
            }


            // Explicit intent to the Setting activity. While this activity stays in the back
            // stack, returning to it runs onResume rather than onCreate, so the rating prompt is
            // not rebuilt.
            Intent i = new Intent(MainActivity.this, Setting.class);
            startActivity(i);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }



}
