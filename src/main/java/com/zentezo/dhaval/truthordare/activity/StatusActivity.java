/*
 * Shows one random truth or dare and reports back to the caller whether the player completed or
 * forfeited it. The prompt pool is a built-in string array chosen by game mode and by whether the
 * requested type is Dares, with the user's saved custom entries for that type added on. One entry
 * is picked at random and shown along with a title. A tap on either button plays a sound, runs a
 * 500 ms pulse, and only when that ends sets a RESULT_OK result carrying the status and finishes
 * the screen.
 */
package com.zentezo.dhaval.truthordare.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;
import com.zentezo.dhaval.truthordare.Utils.Sound;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class StatusActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Only one of these lists is created per launch: dareList when the type equals Dares ignoring
     * case, truthList for any other type.
     */
    private ArrayList<String> truthList, dareList;
    private String randomStr = "";
    private Sound sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        sound = new Sound(getActivity());
        String type = getIntent().getStringExtra(AppConstant.BUNDLE_ADD_TYPE);
        final int gameType = getIntent().getIntExtra(AppConstant.BUNDLE_GAME_MODE, AppConstant.GameType.Teens);

        // Kids and Teens have their own arrays, and every other mode value, not only an adult one,
        // uses the adult arrays.
        if (gameType == AppConstant.GameType.Kids) {
            if (type.equalsIgnoreCase(AppConstant.AddType.Dares)) {
                String[] str = getResources().getStringArray(R.array.kidsDare);
                dareList = new ArrayList<>(Arrays.asList(str));
            } else {
                String[] str = getResources().getStringArray(R.array.kidsTruth);
                truthList = new ArrayList<>(Arrays.asList(str));
            }
        } else if (gameType == AppConstant.GameType.Teens) {
            if (type.equalsIgnoreCase(AppConstant.AddType.Dares)) {
                String[] str = getResources().getStringArray(R.array.teensDare);
                dareList = new ArrayList<>(Arrays.asList(str));
            } else {
                String[] str = getResources().getStringArray(R.array.teensTruth);
                truthList = new ArrayList<>(Arrays.asList(str));
            }
        } else {
            if (type.equalsIgnoreCase(AppConstant.AddType.Dares)) {
                String[] str = getResources().getStringArray(R.array.adultsDare);
                dareList = new ArrayList<>(Arrays.asList(str));
            } else {
                String[] str = getResources().getStringArray(R.array.adultsTruth);
                truthList = new ArrayList<>(Arrays.asList(str));
            }
        }

        // Append the user's custom entries for this type.
        if (type.equalsIgnoreCase(AppConstant.AddType.Dares)) {
            // Custom entries are stored under the key MyDatabase.CustomList followed by the type
            // string, so truths and dares are kept apart.
            dareList.addAll(MyDatabase.getListString(getActivity(), MyDatabase.CustomList + type));
        } else {
            truthList.addAll(MyDatabase.getListString(getActivity(), MyDatabase.CustomList + type));
        }

        // Since only one list is non-null, exactly one of these two picks runs. Random.nextInt
        // throws IllegalArgumentException for a size of 0, so the chosen list must have at least
        // one entry.
        if (dareList != null) {
            randomStr = dareList.get(new Random().nextInt(dareList.size()));
        }
        if (truthList != null) {
            randomStr = truthList.get(new Random().nextInt(truthList.size()));
        }

        TextView tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        TextView tv_truth_or_dare = (TextView) findViewById(R.id.tv_truth_or_dare);
        ImageView btn_forefeit = (ImageView) findViewById(R.id.btn_forefeit);
        ImageView btn_complete = (ImageView) findViewById(R.id.btn_complete);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        mAdView.loadAd(adRequest);

        // The title is chosen by comparing with Truths, while the list above was chosen by
        // comparing with Dares.
        if (type.equalsIgnoreCase(AppConstant.AddType.Truths)) {
            tv_main_title.setText("Truth");
        } else {
            tv_main_title.setText("Dare");
        }
        tv_truth_or_dare.setText(randomStr);

        btn_complete.setOnClickListener(this);
        btn_forefeit.setOnClickListener(this);

    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                // The result is set in onAnimationEnd, so the screen stays open for the 500 ms
                // pulse before it closes with COMPLETED.
                YoYo.with(Techniques.Pulse).duration(500).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        setGameResult(AppConstant.Status.COMPLETED);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(view);
                break;
            case R.id.btn_forefeit:
                YoYo.with(Techniques.Pulse).duration(500).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        setGameResult(AppConstant.Status.FOREFEIT);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(view);
                break;
        }
        // Runs right after the animation starts, so the sound plays at the start of the pulse, not
        // when the result is sent.
        sound.play();
    }

    /**
     * Leaving this empty, without calling super, keeps the activity from finishing without a
     * result.
     */
    @Override
    public void onBackPressed() {
        // Back is disabled until the player completes or forfeits.
    }

    /**
     * setResult must come before finish so the caller receives the status extra with RESULT_OK;
     * the transition override then makes the screen slide out downward.
     */
    public void setGameResult(int status) {
        Intent intent = new Intent();
        intent.putExtra(AppConstant.BUNDLE_STATUS, status);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound created in onCreate once the screen is gone.
        sound.release();
    }

    /**
     * Returns this activity as a Context for the sound and custom-list lookups.
     */
    private Context getActivity() {
        return this;
    }
}
