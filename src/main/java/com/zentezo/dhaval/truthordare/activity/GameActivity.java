/*
 * Plays one round in which each player sent from AddPlayerActivity, in list order, gets one truth
 * or dare; the final list then goes to ResultActivity. The index field points to the next player.
 * setCurrentPlayer shows that player and advances index, and increaseScore relies on this by
 * updating the entry at index - 1. The truth and dare buttons pulse, then open a dialog with a
 * random prompt from the mode's built-in array plus custom entries. Complete adds a point and
 * moves on, forfeit only moves on, and onActivityResult applies the same two outcomes for a
 * returned status.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;
import com.zentezo.dhaval.truthordare.Utils.Sound;
import com.zentezo.dhaval.truthordare.Utils.Util;
import com.zentezo.dhaval.truthordare.model.Player;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class GameActivity extends AppCompatActivity {
    /**
     * The request code onActivityResult checks before it reads a status from the returned data.
     */
    private static final int REQ_CODE_STATUS = 2451;
    private TextView tv_user_name;
    private ImageView btn_dares;
    private ImageView btn_truth;
    /**
     * Position of the next player to play; once player k is shown, index is k + 1.
     */
    private int index = 0;
    /**
     * Fixed at the list size; removing and re-adding in increaseScore keeps the size unchanged.
     */
    private int totalPlayer;
    private Player currentPlayer;
    private ArrayList<Player> players;
    private Sound sound;
    private int game_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        sound = new Sound(getActivity());
        // The list must be present and non-empty for get(index) below; AddPlayerActivity only
        // sends lists of two or more.
        players = (ArrayList<Player>) getIntent().getSerializableExtra(AppConstant.BUNDLE_PLAYERS);
        game_mode = getIntent().getIntExtra(AppConstant.BUNDLE_GAME_MODE, AppConstant.GameType.Teens);
        totalPlayer = players.size();
        currentPlayer = players.get(index);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        btn_truth = (ImageView) findViewById(R.id.btn_truth);
        btn_dares = (ImageView) findViewById(R.id.btn_dares);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("9E6FF47BA115E868FC44E6D889712204")
                .build();
        adView.loadAd(adRequest);
        // Shows the first player and moves index to 1, so the first turn is ready before any
        // button is pressed.
        setCurrentPlayer();
        btn_truth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locks both choice buttons during the pulse; end and cancel both unlock them.
                enableAllView(false);
                YoYo.with(Techniques.Pulse).duration(500).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        sound.play();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // Truth and dare both go through showTruthOrDareDialog; the string decides
                        // which list is used.
                        showTruthOrDareDialog(AppConstant.AddType.Truths);
                        enableAllView(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        enableAllView(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(view);

            }
        });
        btn_dares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableAllView(false);
                YoYo.with(Techniques.Pulse).duration(500).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        sound.play();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        enableAllView(true);
                        // The dares button unlocks before opening the dialog and the truth button
                        // after; the dialog cannot be cancelled, so either order leaves one turn
                        // per dialog.
                        showTruthOrDareDialog(AppConstant.AddType.Dares);

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        enableAllView(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(view);
            }
        });
    }

    /**
     * Only the two choice buttons are toggled.
     */
    private void enableAllView(boolean active) {
        btn_truth.setEnabled(active);
        btn_dares.setEnabled(active);
    }

    /**
     * Shows a non-cancelable dialog with one random prompt. Any value of type other than "dares"
     * (ignoring case) is treated as a truth. Exactly one of truths or dares is filled: the mode's
     * built-in array plus custom entries.
     */
    private void showTruthOrDareDialog(String type) {
        String truthOrDare = "";
        ArrayList<String> truths = null;
        ArrayList<String> dares = null;
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        final View v = layoutInflater.inflate(R.layout.activity_status, null, false);
        final AlertDialog tempDialog = Util.prepareDialog(getActivity(), v);
        // Back presses and outside taps cannot close it, so the turn ends only through forfeit or
        // complete.
        tempDialog.setCancelable(false);
        // The mode number chooses the built-in arrays; Kids and Teens match exactly and every
        // other value uses the adult arrays.
        if (game_mode == AppConstant.GameType.Kids) {

            if (!type.equalsIgnoreCase(AppConstant.AddType.Dares)) {
                String[] array = getResources().getStringArray(R.array.kidsTruth);
                truths = new ArrayList<>(Arrays.asList(array));
            } else {
                String[] array = getResources().getStringArray(R.array.kidsDare);
                dares = new ArrayList<>(Arrays.asList(array));
            }
        } else if (game_mode == AppConstant.GameType.Teens) {

            if (!type.equalsIgnoreCase(AppConstant.AddType.Dares)) {
                String[] array = getResources().getStringArray(R.array.teensTruth);
                truths = new ArrayList<>(Arrays.asList(array));
            } else {
                String[] array = getResources().getStringArray(R.array.teensDare);
                dares = new ArrayList<>(Arrays.asList(array));
            }
        } else {

            if (!type.equalsIgnoreCase(AppConstant.AddType.Dares)) {
                String[] array = getResources().getStringArray(R.array.adultsTruth);
                truths = new ArrayList<>(Arrays.asList(array));
            } else {
                String[] array = getResources().getStringArray(R.array.adultsDare);
                dares = new ArrayList<>(Arrays.asList(array));
            }
        }
        // Custom entries are stored under MyDatabase.CustomList with type appended, for example
        // CustomList + "dares".
        if (type.equalsIgnoreCase( AppConstant.AddType.Dares )) {
            dares.addAll(MyDatabase.getListString(getActivity(), MyDatabase.CustomList + type));
        } else {
            truths.addAll(MyDatabase.getListString(getActivity(), MyDatabase.CustomList + type));
        }
        // Only one of the two lists is non-null, so exactly one pick is made. nextInt(size) gives
        // 0 to size - 1; for example, 40 built-in and 3 custom dares give an index from 0 to 42.
        if (null != dares) {
            truthOrDare = dares.get(new Random().nextInt(dares.size()));
        }
        if (null != truths) {
            truthOrDare = truths.get(new Random().nextInt(truths.size()));
        }
        TextView tv_main_title = (TextView) v.findViewById(R.id.tv_main_title);
        TextView tv_truth_or_dare = (TextView) v.findViewById(R.id.tv_truth_or_dare);
        ImageView btn_forefeit = (ImageView) v.findViewById(R.id.btn_forefeit);
        ImageView btn_complete = (ImageView) v.findViewById(R.id.btn_complete);
        // The title reuses the turn label, for example "Ann's turn".
        tv_main_title.setText(tv_user_name.getText().toString());
        tv_truth_or_dare.setText(truthOrDare);
        btn_forefeit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.Pulse).duration(500).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        sound.play();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // A second tap's pulse ends after the dialog has closed; its turn is over.
                        if (!tempDialog.isShowing()) {
                            return;
                        }
                        // A forfeit moves to the next player without changing any score.
                        setCurrentPlayer();

                        tempDialog.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(v);

            }
        });
        btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.Pulse).duration(500).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        sound.play();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (!tempDialog.isShowing()) {
                            return;
                        }
                        // Must run before setCurrentPlayer, because increaseScore uses
                        // currentPlayer and index - 1, and setCurrentPlayer changes both.
                        increaseScore();
                        setCurrentPlayer();

                        tempDialog.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(v);
            }
        });
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            tempDialog.show();
        }
        // 90% of the screen width, for example 972 px on a 1080 px screen; the height wraps the
        // content.
        double width = getResources().getDisplayMetrics().widthPixels * 0.90;
        tempDialog.getWindow().setLayout((int) (width), WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_STATUS) {
                // The default of 15 matches neither status, so a result without a status changes
                // nothing.
                if (data.getIntExtra(AppConstant.BUNDLE_STATUS, 15) == AppConstant.Status.COMPLETED) {
                    increaseScore();
                    setCurrentPlayer();
                } else if (data.getIntExtra(AppConstant.BUNDLE_STATUS, 15) == AppConstant.Status.FOREFEIT) {
                    setCurrentPlayer();
                }
            }
        }
    }

    // index already points past the current player
    private void increaseScore() {
        // With players [Ann, Bob] and Bob playing, index is 2, so entry 1 is replaced by Bob with
        // one more point and the order is kept.
        currentPlayer.setScore(currentPlayer.getScore() + 1);
        players.remove(index - 1);
        players.add(index - 1, currentPlayer);
    }

    private void setCurrentPlayer() {
        // Once index reaches totalPlayer, every player has had one turn; for example, with 3
        // players, the call made after the third turn opens ResultActivity with the scored list
        // and mode.
        if (totalPlayer > index) {
            currentPlayer = players.get(index);
            tv_user_name.setText(currentPlayer.getName() + "'s turn");
            index++;
        } else {
            Intent intent = new Intent(GameActivity.this, ResultActivity.class);
            intent.putExtra(AppConstant.BUNDLE_PLAYERS, players);
            intent.putExtra(AppConstant.BUNDLE_GAME_MODE, game_mode);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the click sound together with the activity.
        sound.release();
    }

    /**
     * Gives the listeners a reference to the activity itself, since inside them this refers to the
     * inner object.
     */
    private Activity getActivity() {
        return GameActivity.this;
    }
}
