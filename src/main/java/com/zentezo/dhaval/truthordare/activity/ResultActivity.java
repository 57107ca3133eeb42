/*
 * Shows each player's name and score after a round and sends the player back to GameActivity with
 * the same player list and game mode. Visits to this screen are counted in a persisted integer
 * preference, and the continue button reads that count to decide whether to show an interstitial
 * ad first. Both the ad's close callback and the no-ad path start GameActivity with identical
 * extras, so every route forward passes the same state. Back leaves the game for MainActivity
 * instead.
 */
package com.zentezo.dhaval.truthordare.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;
import com.zentezo.dhaval.truthordare.Utils.Sound;
import com.zentezo.dhaval.truthordare.model.Player;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ResultActivity extends AppCompatActivity {

    private ListView lv_player_score;
    private ArrayList<Player> players;
    private ImageView btn_continue;

    private Sound sound;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        sound = new Sound(getActivity());
        // The players arrive as a serialized list, and this same list object is passed on to
        // GameActivity in both continue paths.
        players = (ArrayList<Player>) getIntent().getSerializableExtra(AppConstant.BUNDLE_PLAYERS);
        // Falls back to Teens when the launching intent carries no game mode.
        final int game_mode = getIntent().getIntExtra(AppConstant.BUNDLE_GAME_MODE, AppConstant.GameType.Teens);
        lv_player_score = (ListView) findViewById(R.id.lv_player_score);
        btn_continue = (ImageView) findViewById(R.id.btn_continue);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        mAdView.loadAd(adRequest);

        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interestial_ad));

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        // Set before any show() call so that closing the interstitial goes on to the next round
        // just like the no-ad branch below.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Intent intent = new Intent(getActivity(), GameActivity.class);
                intent.putExtra(AppConstant.BUNDLE_PLAYERS, players);
                intent.putExtra(AppConstant.BUNDLE_GAME_MODE, game_mode);
                // CLEAR_TOP removes this screen and anything above an existing GameActivity from
                // the stack instead of stacking a new round on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return players.size();
            }

            @Override
            public Object getItem(int i) {
                return players.get(i);
            }

            @Override
            public long getItemId(int i) {
                return players.size();
            }

            @NonNull
            @Override
            public View getView(final int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
                // Each call inflates a fresh row with no parent and ignores the recycled view
                // passed in, so it never reads stale contents from an earlier row.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_player_score, null, false);
                TextView tv_player_name = (TextView) view.findViewById(R.id.tv_player_name);
                TextView tv_player_score = (TextView) view.findViewById(R.id.tv_player_score);
                tv_player_name.setText(players.get(i).getName());
                // Concatenating with "" makes a String, so the CharSequence overload of setText is
                // used and the int score is not taken as a resource id.
                tv_player_score.setText("" + players.get(i).getScore());

                return view;
            }
        };
        lv_player_score.setAdapter(adapter);

        // Counts each visit to this screen in a persisted preference. The continue button compares
        // this count with 7; it can pass 7 when no ad was loaded or continue was not tapped.
        MyDatabase.setIntegerPreference(getActivity(), "result_count", MyDatabase.getIntegerPreference(getActivity(), "result_count", 0) + 1);

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sound.play();

                // The interstitial is shown on the seventh result screen, or on the first one after
                // it once the ad has loaded.
                if (mInterstitialAd.isLoaded() && MyDatabase.getIntegerPreference(getActivity(), "result_count", 0) >= 7) {
                    mInterstitialAd.show();
                    // Resetting to 0 means the next ad needs seven more visits, counted from the
                    // increment in onCreate.
                    MyDatabase.setIntegerPreference(getActivity(), "result_count", 0);
                } else {

                    Intent intent = new Intent(getActivity(), GameActivity.class);
                    intent.putExtra(AppConstant.BUNDLE_PLAYERS, players);
                    intent.putExtra(AppConstant.BUNDLE_GAME_MODE, game_mode);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity with CLEAR_TOP, dropping the game screens above it, and does
        // not return to the previous round.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound created in onCreate once the screen is gone.
        sound.release();
    }

    /**
     * Lets the anonymous listeners and adapter pass this Activity where a context is needed.
     */
    private Activity getActivity() {
        return this;
    }
}
