/*
 * Home screen. On create it logs the app's signing-certificate hashes, configures Firestore and
 * the Mobile Ads SDK, and, when a network is available, reads a remote config document to decide
 * whether to show an update dialog. The play, add-dares and add-truths buttons pulse and then open
 * GameModeActivity or AddDareOrTruthsActivity, while separate listeners handle sharing and
 * toggling the "sound_enabled" preference. The back key does not leave directly: it shows an exit
 * dialog built once in onCreate, and only that dialog's Yes button finishes the activity.
 */
package com.zentezo.dhaval.truthordare.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.AnimUtils;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;
import com.zentezo.dhaval.truthordare.Utils.Sound;
import com.zentezo.dhaval.truthordare.Utils.Util;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Sound sound;
    /**
     * exitDialog is built once by prepareExitView and reused on every back press; updateDialog is
     * built only when the remote config asks for an update.
     */
    private AlertDialog exitDialog, updateDialog;
    /**
     * Kept as a field because setSoundIcon swaps its image whenever the sound preference flips.
     */
    private ImageView btn_sound;
    /**
     * The Firestore instance is obtained when the activity is constructed; onCreate applies its
     * settings before the config read.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * For each certificate the app is signed with, takes a SHA-1 digest of its bytes ("SHA" is the
     * JDK name for SHA-1) and logs it as single-line Base64 under the tag "Base64". A missing
     * package or digest algorithm is logged at debug level and otherwise ignored.
     */
    public void getHashkey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("Base64", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("Name not found", e.getMessage(), e);
        } catch (NoSuchAlgorithmException e) {
            Log.d("Error", e.getMessage(), e);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getHashkey();

        // Applied before the config read below, since Firestore takes settings only before the
        // instance is otherwise used. With timestamps enabled, timestamp fields come back as
        // Timestamp objects rather than Date.
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setTimestampsInSnapshotsEnabled(true)
                .build();
        db.setFirestoreSettings(settings);

        sound = new Sound(getActivity());

        // Initializes the Mobile Ads SDK with the app id from string resources before the banner
        // below requests an ad.
        MobileAds.initialize(this, getString(R.string.ad_app_id));

        ImageView tv_main_title = (ImageView) findViewById(R.id.tv_main_title);
        ImageView btn_play = (ImageView) findViewById(R.id.btn_play);
        ImageView btn_add_dares = (ImageView) findViewById(R.id.btn_add_dares);
        ImageView btn_add_truths = (ImageView) findViewById(R.id.btn_add_truths);
        btn_sound = (ImageView) findViewById(R.id.btn_sound);
        ImageView btn_share = (ImageView) findViewById(R.id.btn_share);

        // Sets the icon to match the stored preference before any tap; with nothing stored, sound
        // counts as on.
        setSoundIcon();

        // The update check runs only when a network is available; when offline it is skipped with
        // a log line, and the rest of the screen works without it.
        if (Util.isNetworkAvailable(getActivity())) {
            DocumentReference docRef = db.collection("database").document("configs");
            // This listener runs asynchronously after onCreate returns, so the update dialog can
            // appear after the screen is already showing. showUpdateDialog checks isFinishing for
            // the case where the activity is closing by then.
            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        // android_version is read as a number and compared with this build's
                        // version, and is_android_compulsory picks the dialog style. For example,
                        // a stored 3 gives 2 < 3 and shows the dialog, while a stored 2 shows
                        // nothing.
                        long version = (long) task.getResult().get("android_version");
                        Boolean isCompulsory = (Boolean) task.getResult().get("is_android_compulsory");
                        Log.i(">>>>>>", "onComplete: " + version + " --> " + isCompulsory);
                        // 2 is the version of this build
                        if (2L < version) {
                            showUpdateDialog(isCompulsory);
                        }


                    } else {
                        // A failed read only logs the exception message, and no dialog is shown.
                        Log.i(">>>>>>", "onComplete: " + task.getException().getMessage());

                    }
                }
            });
        } else {
            Log.i(">>>>>>", "onCreate: No network ");
        }

        // Prepares the exit dialog up front, so onBackPressed only has to show it.
        prepareExitView();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        btn_play.setOnClickListener(this);
        btn_add_dares.setOnClickListener(this);
        btn_add_truths.setOnClickListener(this);
        // Share has its own listener, so it skips onClick and the button disabling there; its
        // click sound plays when the pulse starts.
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                YoYo.with(Techniques.Pulse)
                        .duration(600)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                sound.play();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // After the 600 ms pulse, opens a "Share via" chooser for a
                                // plain-text message with a subject and a promotional text ending
                                // in the store link.
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Truth Or Dare");
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Need to know your friends for real by playing a classic game of Truth Or Dare!\n" +
                                        "\n" +
                                        "Ask them questions about their truth or dare to some crazy challenges. This is the ideal Truth Dare app for parties, dates, college group and even for children. Enjoy the game as a party game or as any other casual entertainment. This a multiplayer game in which you will get a different task to perform.\n" +
                                        "\n" +
                                        "One of the best game to play in a groups of couples, friends, families and lovers. Truth Or Dare is also well-known with Spin The Bottle name.\n" +
                                        "\n" +
                                        "Download Now:\nhttps://play.google.com/store/apps/details?id=com.havanna.truthordare");
                                startActivity(Intent.createChooser(sharingIntent, "Share via"));

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(view);
            }
        });

        btn_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads sound_enabled (default true), stores the opposite value and refreshes the
                // icon; with nothing stored, the first tap turns sound off.
                MyDatabase.setBooleanPreference(getActivity(), "sound_enabled", !MyDatabase.getBooleanPreference(getActivity(), "sound_enabled", true));
                setSoundIcon();
            }
        });

        View[] views = {btn_play, btn_add_dares, btn_add_truths};
        AnimUtils.launchView(views);
    }

    /**
     * Picks the on or off drawable from sound_enabled, treating a missing value as on. It is
     * called in onCreate and after each toggle.
     */
    private void setSoundIcon() {
        if (MyDatabase.getBooleanPreference(getActivity(), "sound_enabled", true)) {
            btn_sound.setImageResource(R.drawable.sound_on);
        } else {
            btn_sound.setImageResource(R.drawable.sound_off);
        }
    }

    /**
     * Builds a new update dialog and shows it at 85% of the screen width. When isCompulsory is
     * true, No is hidden, Yes reads "Update", and the dialog is not cancelable, so back presses
     * and outside taps cannot close it. Exceptions are logged to Crashlytics rather than thrown.
     */
    private void showUpdateDialog(Boolean isCompulsory) {
        try {
            if (isFinishing()) {
                return;
            }
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.update_dialog, null, false);
            updateDialog = Util.prepareDialog(getActivity(), dialogView);

            TextView btn_yes = (TextView) dialogView.findViewById(R.id.btn_yes);
            TextView btn_no = (TextView) dialogView.findViewById(R.id.btn_no);

            if (isCompulsory) {
                btn_no.setVisibility(View.GONE);
                btn_yes.setText("Update");
                updateDialog.setCancelable(false);
            }
            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Yes opens the store page without dismissing the dialog, so the dialog is
                    // still showing when the player comes back.
                    openInPlaystore();
                }
            });
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateDialog.dismiss();
                }
            });
            updateDialog.show();

            try {
                int width = getResources().getDisplayMetrics().widthPixels;
                // Same sizing as the other dialogs: a 1440 px wide screen gives (int)(1440 * 0.85)
                // = 1224 px.
                int dialogWidth = (int) (width * 0.85);
                updateDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(final View view) {
        // Handles only play, add dares and add truths. Each case disables the three buttons when
        // the pulse starts. When it ends, it opens the next screen and enables them again, so taps
        // during the 600 ms pulse cannot open a second screen.
        switch (view.getId()) {
            case R.id.btn_play:
                YoYo.with(Techniques.Pulse)
                        .duration(600)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                enableAllViews(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                resetViewAnimation(view);
                                openPlayNext();
                                enableAllViews(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(view);
                break;

            case R.id.btn_add_dares:
                YoYo.with(Techniques.Pulse)
                        .duration(600)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                enableAllViews(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                resetViewAnimation(view);
                                openAddDareOrTruth(AppConstant.AddType.Dares);
                                enableAllViews(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(view);
                break;

            case R.id.btn_add_truths:
                YoYo.with(Techniques.Pulse)
                        .duration(600)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                enableAllViews(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                resetViewAnimation(view);
                                openAddDareOrTruth(AppConstant.AddType.Truths);
                                enableAllViews(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(view);
                break;
        }

        // Plays once for each handled tap, as the pulse begins.
        sound.play();
    }

    /**
     * Opens the add screen with the type under AppConstant.BUNDLE_ADD_TYPE, sliding it up from the
     * bottom over this screen.
     */
    private void openAddDareOrTruth(String type) {
        Intent i = new Intent(MainActivity.this, AddDareOrTruthsActivity.class);
        i.putExtra(AppConstant.BUNDLE_ADD_TYPE, type);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);
    }

    /**
     * Opens mode selection; GameModeActivity's back handling plays the matching slide-out when it
     * closes.
     */
    private void openPlayNext() {
        Intent i = new Intent(MainActivity.this, GameModeActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);
    }

    /**
     * Covers only the three navigation buttons, so sound and share stay clickable during a pulse.
     */
    private void enableAllViews(boolean enable) {
        this.findViewById(R.id.btn_play).setEnabled(enable);
        this.findViewById(R.id.btn_add_dares).setEnabled(enable);
        this.findViewById(R.id.btn_add_truths).setEnabled(enable);
    }

    /**
     * Inflates the exit layout once and wires its three buttons: Yes dismisses the dialog and
     * finishes the activity, Cancel only dismisses, and No opens this app's store page while the
     * dialog stays up.
     */
    private void prepareExitView() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.exit_dialog, null, false);
        exitDialog = Util.prepareDialog(getActivity(), dialogView);

        TextView btn_cancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
        TextView btn_yes = (TextView) dialogView.findViewById(R.id.btn_yes);
        TextView btn_no = (TextView) dialogView.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInPlaystore();
            }
        });
    }

    /**
     * Tries the market: scheme first so a store app handles it. If no activity can handle that
     * URI, startActivity throws ActivityNotFoundException and the web store page opens instead.
     * Both URIs use getPackageName, so they point at this app's own listing.
     */
    private void openInPlaystore() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(myAppLinkToMarket);
        }
    }

    /**
     * Replaces the default back behaviour: super is not called, so back shows the exit dialog with
     * a click sound and never finishes the activity by itself. The width is set after show() on
     * every press; for example, 1080 px gives 918 px.
     */
    @Override
    public void onBackPressed() {
        exitDialog.show();
        sound.play();
        int width = getResources().getDisplayMetrics().widthPixels;
        int dialogWidth = (int) (width * 0.85);
        exitDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onDestroy() {
        // Releases the click-sound player created in onCreate.
        sound.release();
        super.onDestroy();
    }

    private void resetViewAnimation(View v) {
    }

    /**
     * Returns this activity for use inside the anonymous listeners; unlike the matching helper in
     * GameModeActivity, it is public.
     */
    public Activity getActivity() {
        return MainActivity.this;
    }
}
