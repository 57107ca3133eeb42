/*
 * Lets the player pick a Kids, Teens or Adults game and opens AddPlayerActivity with the chosen
 * mode, or goes back to the previous screen. A tap disables all four buttons and pulses the tapped
 * one. The real action runs only when that animation ends, and then the buttons are enabled again.
 * Kids and Teens open the next screen at once, but Adults first needs a one-time acceptance in a
 * warning dialog, remembered in the boolean preference "is_warned". The Sound object and any
 * warning dialog are released in onDestroy.
 */
package com.zentezo.dhaval.truthordare.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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

public class GameModeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Click-sound player created in onCreate and released in onDestroy.
     */
    private Sound sound;
    private ImageView btn_mode_kids, btn_mode_teen, btn_mode_adult, btn_back;
    /**
     * Holds the most recently built Adults warning dialog; each showWarningDialog call replaces
     * it, and onDestroy dismisses whichever one it holds.
     */
    private AlertDialog warningDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_mode);

        sound = new Sound(getActivity());

        btn_mode_kids = (ImageView) findViewById(R.id.btn_mode_kids);
        btn_mode_teen = (ImageView) findViewById(R.id.btn_mode_teen);
        btn_mode_adult = (ImageView) findViewById(R.id.btn_mode_adult);
        btn_back = (ImageView) findViewById(R.id.btn_back);

        // The request registers one device as a test device, so that device gets test ads rather
        // than live ones.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("9E6FF47BA115E868FC44E6D889712204")
                .build();
        mAdView.loadAd(adRequest);

        btn_mode_kids.setOnClickListener(this);
        btn_mode_teen.setOnClickListener(this);
        btn_mode_adult.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        View[] views = {btn_mode_kids, btn_mode_teen, btn_mode_adult, btn_back};
        AnimUtils.launchView(views);
    }

    @Override
    public void onClick(final View view) {
        // Each case follows the same pattern: disable every button, pulse the tapped view, and do
        // the real work in onAnimationEnd. Because the buttons stay disabled for the 600 ms pulse
        // (500 ms for back), a second tap during the animation cannot open the next screen twice.
        switch (view.getId()) {
            case R.id.btn_mode_kids:
                enableAllView(false);
                YoYo.with(Techniques.Pulse)
                        .duration(600)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // The next screen is started first and the buttons are re-enabled
                                // right after, so they work again when the player returns to this
                                // screen.
                                openAddPlayerActivity(AppConstant.GameType.Kids);
                                enableAllView(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(view);
                break;

            case R.id.btn_mode_teen:
                enableAllView(false);
                YoYo.with(Techniques.Pulse)
                        .duration(600)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                openAddPlayerActivity(AppConstant.GameType.Teens);
                                enableAllView(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(view);
                break;

            case R.id.btn_mode_adult:
                enableAllView(false);
                YoYo.with(Techniques.Pulse)
                        .duration(600)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Adults uses the same helper, which may show the warning dialog
                                // instead of a new screen; the buttons are re-enabled either way,
                                // leaving the dialog's own buttons to decide what happens next.
                                openAddPlayerActivity(AppConstant.GameType.Adults);
                                enableAllView(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(view);
                break;

            case R.id.btn_back:
                enableAllView(false);
                YoYo.with(Techniques.Pulse)
                        .duration(500)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Re-enables the buttons before leaving, then onBackPressed below
                                // finishes this screen with the slide-out transition.
                                enableAllView(true);
                                onBackPressed();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(view);
                break;
        }

        // Plays for every tap as soon as the pulse starts, not after it ends, because the switch
        // above only starts the animation and returns.
        sound.play();
    }

    /**
     * Starts AddPlayerActivity with the mode stored under AppConstant.BUNDLE_GAME_MODE, sliding it
     * up over this screen. Only Adults is gated: if "is_warned" is false, the warning dialog opens
     * instead and nothing starts until the player accepts.
     */
    private void openAddPlayerActivity(int mode) {
        if (mode == AppConstant.GameType.Adults) {
            // Defaults to false, so on a fresh install the first Adults tap shows the warning.
            boolean isWarned = MyDatabase.getBooleanPreference(getActivity(), "is_warned", false);
            if (isWarned) {
                Intent i = new Intent(GameModeActivity.this, AddPlayerActivity.class);
                i.putExtra(AppConstant.BUNDLE_GAME_MODE, mode);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);
            } else {
                showWarningDialog(mode);
            }
        } else {
            Intent i = new Intent(GameModeActivity.this, AddPlayerActivity.class);
            i.putExtra(AppConstant.BUNDLE_GAME_MODE, mode);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);
        }
    }

    /**
     * Builds a new dialog from the warning layout on each call, wires Yes and No, shows it and
     * sizes it. Any exception is logged to Crashlytics instead of being thrown, so a failure just
     * means no dialog appears.
     */
    private void showWarningDialog(final int mode) {
        try {
            // A dialog cannot be shown on the window of an activity that is finishing, so the
            // method returns early in that case.
            if (isFinishing()) {
                return;
            }
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.warning_dialog, null, false);
            warningDialog = Util.prepareDialog(getActivity(), dialogView);

            TextView btn_yes = (TextView) dialogView.findViewById(R.id.btn_yes);
            TextView btn_no = (TextView) dialogView.findViewById(R.id.btn_no);

            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    warningDialog.dismiss();
                    // Stores acceptance, so later Adults taps skip the warning and go straight to
                    // AddPlayerActivity with the same extra and transition.
                    MyDatabase.setBooleanPreference(getActivity(), "is_warned", true);
                    Intent i = new Intent(GameModeActivity.this, AddPlayerActivity.class);
                    i.putExtra(AppConstant.BUNDLE_GAME_MODE, mode);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);
                }
            });

            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining writes false, so the warning appears again on the next Adults tap,
                    // and the player stays on this screen.
                    MyDatabase.setBooleanPreference(getActivity(), "is_warned", false);
                    warningDialog.dismiss();
                }
            });

            warningDialog.show();
            try {
                int width = getResources().getDisplayMetrics().widthPixels;
                // The dialog takes 85% of the screen width, truncated to int, with its height
                // wrapping the content. On a 1080 px wide screen that is (int)(1080 * 0.85) = 918
                // px. The inner try logs a sizing failure while the dialog stays shown.
                int dialogWidth = (int) (width * 0.85);
                warningDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Looks the buttons up by id rather than through the fields; these are the same four views
     * bound in onCreate.
     */
    private void enableAllView(boolean enable) {
        this.findViewById(R.id.btn_mode_kids).setEnabled(enable);
        this.findViewById(R.id.btn_mode_teen).setEnabled(enable);
        this.findViewById(R.id.btn_mode_adult).setEnabled(enable);
        this.findViewById(R.id.btn_back).setEnabled(enable);
    }

    /**
     * Calls super so the activity finishes, then sets the transition: the previous screen appears
     * without animation while this one slides out to the bottom.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null until the first Adults warning is built; dismissing it here keeps the dialog
        // from outliving the activity's window.
        if (warningDialog != null) {
            warningDialog.dismiss();
        }
        sound.release();
    }

    /**
     * Returns this activity, giving the anonymous listeners an Activity reference.
     */
    private Activity getActivity() {
        return GameModeActivity.this;
    }
}
