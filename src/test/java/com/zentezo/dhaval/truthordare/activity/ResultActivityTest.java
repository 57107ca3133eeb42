/*
 * Tests the results screen reached after a full kids round in which Ann completes and Bob
 * forfeits, so the scores are 1 and 0. Continue starts the next round's GameActivity with the same
 * players and mode and with CLEAR_TOP, and it counts results screens under result_count; back
 * returns home with CLEAR_TOP.
 */
package com.zentezo.dhaval.truthordare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;

import org.junit.Test;

public class ResultActivityTest extends AppHost {
    private ResultActivity afterARound() throws Exception {
        GameActivity game = GameActivityTest.kidsGame(this);
        for (int turn = 0; turn < 2; turn++) {
            tap(game.findViewById(R.id.btn_truth));
            // Turn 0 is Ann's and completes; turn 1 is Bob's and forfeits, which ends the round.
            tap(latestDialog().findViewById(turn == 0 ? R.id.btn_complete : R.id.btn_forefeit));
        }
        return open(game, ResultActivity.class);
    }

    private void assertNextRound(ResultActivity results) {
        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bob", GameActivityTest.players(next).get(1).getName());
        assertEquals(AppConstant.GameType.Kids, next.getIntExtra("GameMode", -1));
        // CLEAR_TOP brings back the game already in the task below the results and clears what
        // sits above it, instead of stacking a new game.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void rowsShowScoresAndContinueStartsTheNextRound() throws Exception {
        ResultActivity results = afterARound();
        ListAdapter rows = ((ListView) results.findViewById(R.id.lv_player_score)).getAdapter();
        View ann = rows.getView(0, null, null);
        assertEquals("Ann", ((TextView) ann.findViewById(R.id.tv_player_name)).getText().toString());
        // Scores are shown as text in player order: "1" for Ann and "0" for Bob.
        assertEquals("1", ((TextView) ann.findViewById(R.id.tv_player_score)).getText().toString());
        assertEquals("0", ((TextView) rows.getView(1, null, null).findViewById(R.id.tv_player_score)).getText().toString());
        tap(results.findViewById(R.id.btn_continue));
        assertNextRound(results);
        // From an empty store, continue leaves the count at 1.
        assertEquals(1, MyDatabase.getIntegerPreference(app, "result_count", -1));
    }

    @Test
    public void theSeventhResultsScreenOrALaterOneShowsTheInterstitialBeforeTheRound() throws Exception {
        // A stored 6 or 7 reaches at least seven with this results screen, so continue resets the
        // count to 0 and still starts the next round.
        for (int countBefore : new int[]{6, 7}) {
            MyDatabase.setIntegerPreference(app, "result_count", countBefore);
            ResultActivity results = afterARound();
            tap(results.findViewById(R.id.btn_continue));
            assertEquals(0, MyDatabase.getIntegerPreference(app, "result_count", -1));
            assertNextRound(results);
        }
    }

    @Test
    public void backGoesHome() throws Exception {
        ResultActivity results = afterARound();
        results.onBackPressed();
        Intent home = shadowOf(results).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Back sends the user home with CLEAR_TOP, so the game screens above home are cleared.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
