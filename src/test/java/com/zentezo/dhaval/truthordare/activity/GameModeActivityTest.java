/*
 * Checks the mode screen opened from home's play button. Its four buttons appear with an
 * animation, kids and teens go straight to the players screen with their mode, back finishes the
 * screen, and adults must first accept a warning once.
 */
package com.zentezo.dhaval.truthordare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;

import org.junit.Test;

public class GameModeActivityTest extends AppHost {
    private GameModeActivity openFromHome() throws Exception {
        MainActivity home = (MainActivity) startApp();
        tap(home.findViewById(R.id.btn_play));
        return open(home, GameModeActivity.class);
    }

    private int modeOfPlayersScreen(GameModeActivity modes) {
        // The chosen mode reaches the players screen as the GameMode extra of the Intent that open
        // checks and builds from.
        return open(modes, AddPlayerActivity.class).getIntent().getIntExtra("GameMode", -1);
    }

    @Test
    public void kidsAndTeensOpenThePlayersScreenWithTheirMode() throws Exception {
        GameModeActivity modes = openFromHome();
        for (int id : new int[]{R.id.btn_mode_kids, R.id.btn_mode_teen, R.id.btn_mode_adult, R.id.btn_back}) {
            assertEquals(View.VISIBLE, modes.findViewById(id).getVisibility());
            // Each button carries an animation set on it as the screen opens.
            assertNotNull(modes.findViewById(id).getAnimation());
        }
        tap(modes.findViewById(R.id.btn_mode_kids));
        assertEquals(AppConstant.GameType.Kids, modeOfPlayersScreen(modes));
        tap(modes.findViewById(R.id.btn_mode_teen));
        assertEquals(AppConstant.GameType.Teens, modeOfPlayersScreen(modes));
        tap(modes.findViewById(R.id.btn_back));
        assertTrue(modes.isFinishing());
    }

    @Test
    public void adultsAreWarnedUntilTheWarningIsAccepted() throws Exception {
        GameModeActivity modes = openFromHome();
        tap(modes.findViewById(R.id.btn_mode_adult));
        Dialog warning = latestDialog();
        assertTrue(warning.isShowing());
        assertNull(shadowOf(modes).getNextStartedActivity());
        // Declining closes the warning, stores is_warned as false and starts nothing; the read
        // defaults to true, so false can only come from a stored value.
        tap(warning.findViewById(R.id.btn_no));
        assertFalse(warning.isShowing());
        assertFalse(MyDatabase.getBooleanPreference(app, "is_warned", true));
        assertNull(shadowOf(modes).getNextStartedActivity());

        tap(modes.findViewById(R.id.btn_mode_adult));
        warning = latestDialog();
        // Accepting closes the warning and goes on to the players screen with the adult mode.
        tap(warning.findViewById(R.id.btn_yes));
        assertFalse(warning.isShowing());
        assertEquals(AppConstant.GameType.Adults, modeOfPlayersScreen(modes));

        tap(modes.findViewById(R.id.btn_mode_adult));
        // Once accepted, no new dialog is made: the latest dialog is still the accepted one, and
        // the tap goes straight to the players screen.
        assertEquals(warning, latestDialog());
        assertEquals(AppConstant.GameType.Adults, modeOfPlayersScreen(modes));
    }
}
