/*
 * Lets the user build the list of player names for one game mode and then starts a game with them.
 * On creation it loads the names saved for the mode under MyDatabase.Users plus the mode number.
 * It shows them in a ListView whose inline adapter reads straight from playerList, and rows can be
 * added or removed in place. The back and play buttons lock the controls while a 500 ms pulse
 * runs. Play saves the names back under the same key when the pulse starts; when it ends, it turns
 * them into Player objects with score 0 and hands them to GameActivity.
 */
package com.zentezo.dhaval.truthordare.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;
import com.zentezo.dhaval.truthordare.Utils.Sound;
import com.zentezo.dhaval.truthordare.model.Player;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class AddPlayerActivity extends AppCompatActivity {
    private LinearLayout container_add_player;
    private EditText et_add_player;
    private ImageView btn_add_player;
    private ListView lv_player_list;
    /**
     * Names as entered, in display order; the adapter, the saved list and the game all read this
     * one list.
     */
    private ArrayList<String> playerList = new ArrayList<>();
    /**
     * Built from playerList on each accepted play press and sent to GameActivity.
     */
    private ArrayList<Player> finalPlayerList = new ArrayList<>();
    private Sound sound;
    private ImageView btn_back;
    private ImageView btn_play;
    private LinearLayout bottom_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_player);
        sound = new Sound(getActivity());
        // Falls back to Teens (1) when the intent has no mode. It is final so the listeners below
        // can read it, and it also picks the saved list, for example mode 2 reads Users + 2.
        final int game_mode = getIntent().getIntExtra(AppConstant.BUNDLE_GAME_MODE, AppConstant.GameType.Teens);
        playerList.clear();
        // Starts from the names saved the last time play was pressed in this mode.
        playerList.addAll(MyDatabase.getListString(getActivity(), MyDatabase.Users + game_mode));
        container_add_player = (LinearLayout) findViewById(R.id.container_add_player);
        et_add_player = (EditText) findViewById(R.id.et_add_player);
        btn_add_player = (ImageView) findViewById(R.id.btn_add_player);
        lv_player_list = (ListView) findViewById(R.id.lv_player_list);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_play = (ImageView) findViewById(R.id.btn_play);
        bottom_container = (LinearLayout) findViewById(R.id.bottom_container);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("9E6FF47BA115E868FC44E6D889712204")
                .build();
        adView.loadAd(adRequest);

        // The adapter has no copy of its own, so every change to playerList must be followed by
        // notifyDataSetChanged for the ListView to match.
        final BaseAdapter adapter = new BaseAdapter() {

            @Override
            public int getCount() {
                return playerList.size();
            }

            @Override
            public Object getItem(int i) {
                return playerList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return playerList.size();
            }

            @NonNull
            @Override
            public View getView(final int position, @Nullable View view, @NonNull ViewGroup viewGroup) {
                // A fresh row is inflated on each call; the recycled view passed in is
                // overwritten, not reused.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_player, null, false);
                TextView tv_player_name = view.findViewById(R.id.tv_player_name);
                ImageView btn_remove_player = view.findViewById(R.id.btn_remove_player);
                tv_player_name.setText(playerList.get(position));
                // Each remove button captures the position its row was drawn at;
                // notifyDataSetChanged then redraws the rows, so later names move up one position.
                btn_remove_player.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from the remove is printed instead of thrown, and the list
                        // is left as it was.
                        try {
                            playerList.remove(position);
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return view;
            }
        };
        lv_player_list.setAdapter(adapter);

        btn_add_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Input is trimmed before every check, so blank input is ignored and "  Ann " is
                // stored as "Ann".
                if (et_add_player.getText().toString().trim().length() > 0) {
                    // Up to 12 names are accepted; with 12 already present, the add is refused
                    // with a toast.
                    if (playerList.size() < 12) {
                        // contains uses String.equals, so the duplicate check is case-sensitive:
                        // "Ann" and "ann" can both be added.
                        if (!playerList.contains(et_add_player.getText().toString().trim())) {
                            playerList.add(et_add_player.getText().toString().trim());
                            adapter.notifyDataSetChanged();
                            et_add_player.getText().clear();
                        } else {
                            Toast.makeText(AddPlayerActivity.this, "Player already exists", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(AddPlayerActivity.this, "Max 8 players", Toast.LENGTH_SHORT).show();
                    }
                    // The click sound plays for any non-empty attempt, whether the name was added
                    // or refused.
                    sound.play();
                }
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locking the controls first stops a second tap from starting another pulse;
                // onAnimationEnd unlocks them.
                enableAllView(false);
                YoYo.with(Techniques.Pulse).duration(500).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        sound.play();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        enableAllView(true);
                        // Leaving through onBackPressed gives the button the same slide-out
                        // transition as the system back key.
                        onBackPressed();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(view);
            }
        });
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableAllView(false);
                YoYo.with(Techniques.Pulse).duration(500).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        sound.play();
                        // Saving at animation start stores the names even when openGameActivity
                        // then refuses to start with fewer than two players.
                        MyDatabase.setListString(getActivity(), MyDatabase.Users + game_mode, playerList);

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        openGameActivity(playerList, game_mode);
                        enableAllView(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(view);
            }
        });
    }

    /**
     * Needs at least two names; with zero or one it shows a toast and stays. Each name becomes a
     * Player with score 0, in list order, and GameActivity reads the list back with
     * getSerializableExtra.
     */
    private void openGameActivity(ArrayList<String> playerlist, int game_mode) {
        if (playerlist.size() > 1) {
            // Cleared first so that a second play press does not append to the players of an
            // earlier one.
            finalPlayerList.clear();
            for (int i = 0; i < playerlist.size(); i++) {
                Player p = new Player();
                p.setName(playerlist.get(i));
                p.setScore(0);
                finalPlayerList.add(p);
            }
            Intent intent = new Intent(getActivity(), GameActivity.class);
            intent.putExtra(AppConstant.BUNDLE_PLAYERS, finalPlayerList);
            intent.putExtra(AppConstant.BUNDLE_GAME_MODE, game_mode);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Add more than one players", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Toggles the add, back and play buttons and the list; the text field is not touched.
     */
    private void enableAllView(boolean active) {
        btn_add_player.setEnabled(active);
        lv_player_list.setEnabled(active);
        btn_back.setEnabled(active);
        btn_play.setEnabled(active);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the click sound together with the activity.
        sound.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the closing screen slides out to the bottom while the screen below
        // stays still.
        this.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    /**
     * Gives the anonymous listeners and the adapter a Context, since inside them this refers to
     * the inner object.
     */
    public Context getActivity() {
        return this;
    }
}
