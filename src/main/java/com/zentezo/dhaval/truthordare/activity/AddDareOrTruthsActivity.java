/*
 * Screen for editing the user's custom list of dares or truths. The intent extra picks the list
 * type, which sets the title, the hint, and the preference key CustomList + type. The stored list
 * is loaded once into dataList. The add button and per-row remove buttons edit only that in-memory
 * list. It is written back only in onBackPressed, which the back button reaches after its pulse
 * animation. Each visit also loads a banner and an interstitial, and shows the interstitial on the
 * fifth counted visit.
 */
package com.zentezo.dhaval.truthordare.activity;

import android.animation.Animator;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;
import com.zentezo.dhaval.truthordare.Utils.Sound;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class AddDareOrTruthsActivity extends AppCompatActivity {
    private TextView tv_title;
    private EditText et_add_td;
    private String add_type;
    private ImageView btn_add_td;
    private ListView lv_td_list;
    /**
     * In-memory working copy; edits reach storage only when onBackPressed saves it.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    private ImageView btn_back;
    private Sound sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dare_or_truths);
        sound = new Sound(getActivity());
        // Must be present: a null type makes the equalsIgnoreCase call below throw.
        add_type = getIntent().getStringExtra(AppConstant.BUNDLE_ADD_TYPE);
        // Cleared so the list holds exactly what was stored for this type.
        dataList.clear();
        dataList.addAll(MyDatabase.getListString(getActivity(), MyDatabase.CustomList + add_type));
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_add_td = (EditText) findViewById(R.id.et_add_TruthOrDare);
        btn_add_td = (ImageView) findViewById(R.id.btn_add_TorD);
        lv_td_list = (ListView) findViewById(R.id.lv_td_list);
        btn_back = (ImageView) findViewById(R.id.btn_back);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);
        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interestial_ad));
        AdRequest adInterstitialRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adInterstitialRequest);
        // Counts visits to this screen, one per onCreate.
        MyDatabase.setIntegerPreference(getActivity(), "adding_count", MyDatabase.getIntegerPreference(getActivity(), "adding_count", 0) + 1);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    // The count is read when the ad finishes loading. For example, on the fifth
                    // visit the count is 5, so the ad shows and the counter resets to 0.
                    int count = MyDatabase.getIntegerPreference(getActivity(), "adding_count", 0);
                    if (count == 5) {
                        mInterstitialAd.show();
                        MyDatabase.setIntegerPreference(getActivity(), "adding_count", 0);
                    }
                }
            }
        });

        // Any type other than Dares is treated as truths for the title and hint.
        if (add_type.equalsIgnoreCase(AppConstant.AddType.Dares)) {
            tv_title.setText(getString(R.string.add_dares));
            et_add_td.setHint("Add custom dare");
        } else {
            tv_title.setText(getString(R.string.add_truths));
            et_add_td.setHint("Add custom truth");
        }

        // Reads dataList directly, so any change to the list appears after notifyDataSetChanged.
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Object getItem(int position) {
                return dataList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return dataList.size();
            }

            @NonNull
            @Override
            public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // A fresh row is inflated on every call and convertView is not reused. The row
                // layout is the player list item, with its remove button.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_player, null, false);
                TextView tv_player_name = (TextView) convertView.findViewById(R.id.tv_player_name);
                ImageView btn_remove_player = (ImageView) convertView.findViewById(R.id.btn_remove_player);
                tv_player_name.setSelected(true);
                tv_player_name.setText(dataList.get(position));
                // The row's position is captured at bind time. Removal redraws the list, so the
                // rebound rows get fresh positions.
                btn_remove_player.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes only from memory; storage changes on back.
                        dataList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                return convertView;
            }
        };
        lv_td_list.setAdapter(adapter);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the controls for the 500 ms pulse so repeated taps cannot start more
                // animations; they are re-enabled when it ends.
                enableAllView(false);
                YoYo.with(Techniques.Pulse).duration(500).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        sound.play();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        enableAllView(true);
                        // Leaves through onBackPressed so the list is saved.
                        onBackPressed();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(v);
            }
        });

        btn_add_td.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is ignored entirely, with no toast and no sound.
                if (et_add_td.getText().toString().trim().length() > 0) {
                    // The duplicate check compares the trimmed text with equals, so it is
                    // case-sensitive: "Sing" and "sing" can both be added.
                    if (!dataList.contains(et_add_td.getText().toString().trim())) {
                        dataList.add(et_add_td.getText().toString().trim());
                        adapter.notifyDataSetChanged();
                        et_add_td.getText().clear();
                    } else {
                        if (add_type.equalsIgnoreCase(AppConstant.AddType.Dares))
                            Toast.makeText(AddDareOrTruthsActivity.this, "Same dare already exists", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(AddDareOrTruthsActivity.this, "Same truth already exists", Toast.LENGTH_SHORT).show();
                    }
                    // Plays for both a successful add and a rejected duplicate.
                    sound.play();
                }
            }
        });


    }

    /**
     * The text field is not toggled here.
     */
    private void enableAllView(boolean enable) {
        btn_add_td.setEnabled(enable);
        lv_td_list.setEnabled(enable);
        btn_back.setEnabled(enable);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity. Saving after it still works because the activity is still a
        // valid Context. This is the only path in this class that saves edits.
        super.onBackPressed();
        MyDatabase.setListString(getActivity(), MyDatabase.CustomList + add_type, dataList);
        // Replaces the close transition with a slide down to the bottom.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    /**
     * Returns the activity itself as a Context for use inside anonymous classes.
     */
    public Context getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the click player; sound must not be played after this.
        sound.release();
    }
}
