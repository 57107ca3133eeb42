/*
 * Plays kids' games of Ann and Bob, built through the players screen, and checks turn order,
 * scoring and the hand-off to the results screen. pick taps truth or dare and checks the dialog it
 * opens: it is not cancelable, is titled with the current turn, and shows a prompt from the mode's
 * string array. A completed prompt scores a point for the player whose turn it was and a forfeit
 * scores nothing; once the last player's turn ends, the game starts ResultActivity with the
 * scores.
 */
package com.zentezo.dhaval.truthordare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.model.Player;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameActivityTest extends AppHost {
    /** A kids' game of Ann and Bob, begun from the players screen. */
    static GameActivity kidsGame(AppHost host) throws Exception {
        AddPlayerActivity players = AddPlayerActivityTest.playersScreen(host, R.id.btn_mode_kids);
        AddPlayerActivityTest.add(players, "Ann");
        AddPlayerActivityTest.add(players, "Bob");
        tap(players.findViewById(R.id.btn_play));
        // open asserts that the players screen asked for GameActivity and builds it from that
        // Intent, so the game gets the same Players and GameMode extras.
        return host.open(players, GameActivity.class);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Dialog pick(GameActivity game, int button, int prompts) {
        tap(game.findViewById(button));
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so a turn ends only through complete or forfeit.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(text(game, R.id.tv_user_name),
                ((TextView) dialog.findViewById(R.id.tv_main_title)).getText().toString());
        // The prompt must come from the mode's own array, here kidsTruth or kidsDare.
        List<String> list = Arrays.asList(game.getResources().getStringArray(prompts));
        assertTrue(list.contains(((TextView) dialog.findViewById(R.id.tv_truth_or_dare)).getText().toString()));
        return dialog;
    }

    @SuppressWarnings("unchecked")
    static ArrayList<Player> players(Intent intent) {
        return (ArrayList<Player>) intent.getSerializableExtra("Players");
    }

    @Test
    public void aRoundGivesEachPlayerOneTurnThenTheResults() throws Exception {
        GameActivity game = kidsGame(this);
        assertEquals("Ann's turn", text(game, R.id.tv_user_name));
        Dialog truth = pick(game, R.id.btn_truth, R.array.kidsTruth);
        // Complete closes the dialog, gives Ann her point and passes the turn to Bob.
        tap(truth.findViewById(R.id.btn_complete));
        assertFalse(truth.isShowing());
        assertEquals("Bob's turn", text(game, R.id.tv_user_name));

        Dialog dare = pick(game, R.id.btn_dares, R.array.kidsDare);
        // Bob forfeits on the last turn, so the round ends: the dialog closes and ResultActivity
        // is asked for with Ann at 1, Bob at 0 and the mode kept.
        tap(dare.findViewById(R.id.btn_forefeit));
        assertFalse(dare.isShowing());
        ResultActivity results = open(game, ResultActivity.class);
        ArrayList<Player> scores = players(results.getIntent());
        assertEquals("Ann", scores.get(0).getName());
        assertEquals(1, scores.get(0).getScore());
        assertEquals(0, scores.get(1).getScore());
        assertEquals(AppConstant.GameType.Kids, results.getIntent().getIntExtra("GameMode", -1));
    }

    @Test
    public void aSecondTapDuringThePulseAdvancesOnlyOnce() throws Exception {
        GameActivity game = kidsGame(this);
        Dialog truth = pick(game, R.id.btn_truth, R.array.kidsTruth);
        // A plain click without idling leaves the pulse running, and the second click lands during
        // it; only one advance may follow, so Ann alone scores and no results screen starts.
        truth.findViewById(R.id.btn_complete).performClick();
        tap(truth.findViewById(R.id.btn_complete));
        // Scores are read from the game's own Intent, so the game's score changes have to show in
        // that Intent's player list.
        assertEquals(1, players(game.getIntent()).get(0).getScore());
        assertEquals(0, players(game.getIntent()).get(1).getScore());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void statusResultsScoreOnlyWhenCompleted() throws Exception {
        GameActivity game = kidsGame(this);
        // Feeding onActivityResult directly with request code 2451 and RESULT_OK takes the same
        // path as the dialog: FOREFEIT passes the turn to Bob without a point.
        game.onActivityResult(2451, Activity.RESULT_OK, new Intent().putExtra("status", AppConstant.Status.FOREFEIT));
        assertEquals("Bob's turn", text(game, R.id.tv_user_name));
        // COMPLETED on Bob's turn, the last one, gives him the point and starts the results
        // screen, whose Intent carries the scores.
        game.onActivityResult(2451, Activity.RESULT_OK, new Intent().putExtra("status", AppConstant.Status.COMPLETED));
        ArrayList<Player> scores = players(shadowOf(game).getNextStartedActivity());
        assertEquals(0, scores.get(0).getScore());
        assertEquals(1, scores.get(1).getScore());
    }
}
