/*
 * Exercises the players screen reached through home, play and a mode button: names are trimmed and
 * deduplicated, capped at twelve, removable, and saved per mode when play starts a game.
 * playersScreen and add are package-visible because GameActivityTest builds its games with them,
 * so changing the path to this screen changes both files.
 */
package com.zentezo.dhaval.truthordare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;
import com.zentezo.dhaval.truthordare.model.Player;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPlayerActivityTest extends AppHost {
    /** Home, play, then the mode's button: the players screen as a user reaches it. */
    static AddPlayerActivity playersScreen(AppHost host, int modeButton) throws Exception {
        MainActivity home = (MainActivity) host.startApp();
        tap(home.findViewById(R.id.btn_play));
        GameModeActivity modes = host.open(home, GameModeActivity.class);
        tap(modes.findViewById(modeButton));
        return host.open(modes, AddPlayerActivity.class);
    }

    static void add(AddPlayerActivity screen, String name) {
        ((EditText) screen.findViewById(R.id.et_add_player)).setText(name);
        tap(screen.findViewById(R.id.btn_add_player));
    }

    private static ListAdapter list(AddPlayerActivity screen) {
        return ((ListView) screen.findViewById(R.id.lv_player_list)).getAdapter();
    }

    @Test
    public void namesAreAddedOnceUpToTwelveAndRemoved() throws Exception {
        AddPlayerActivity screen = playersScreen(this, R.id.btn_mode_teen);
        // " Ann " and "Ann" trim to the same name, so the second add gives the duplicate toast and
        // the blank one adds nothing, leaving one row.
        add(screen, " Ann ");
        add(screen, "Ann");
        assertEquals("Player already exists", ShadowToast.getTextOfLatestToast());
        add(screen, "  ");
        assertEquals(1, list(screen).getCount());
        // P2 to P12 bring the list to twelve names.
        for (int i = 2; i <= 12; i++) add(screen, "P" + i);
        assertEquals(12, list(screen).getCount());
        // A thirteenth name is refused with a toast and the list stays at twelve.
        add(screen, "P13");
        assertEquals("Max 8 players", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list(screen).getCount());
        // Removing row 0 shifts the rest up, so P2 becomes the first row.
        list(screen).getView(0, null, null).findViewById(R.id.btn_remove_player).performClick();
        assertEquals(11, list(screen).getCount());
        assertEquals("P2", list(screen).getItem(0));
    }

    @Test
    public void playNeedsTwoNamesAndSavesTheListPerMode() throws Exception {
        AddPlayerActivity screen = playersScreen(this, R.id.btn_mode_kids);
        add(screen, "Ann");
        // With one name, play only shows a toast and starts nothing.
        tap(screen.findViewById(R.id.btn_play));
        assertEquals("Add more than one players", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        add(screen, "Bob");
        tap(screen.findViewById(R.id.btn_play));
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The game Intent carries the mode under GameMode and the players, in the order entered
        // and with zero scores, as a serialized list under Players.
        assertEquals(AppConstant.GameType.Kids, game.getIntExtra("GameMode", -1));
        ArrayList<Player> players = (ArrayList<Player>) game.getSerializableExtra("Players");
        assertEquals("Ann", players.get(0).getName());
        assertEquals("Bob", players.get(1).getName());
        assertEquals(0, players.get(0).getScore() + players.get(1).getScore());

        // Starting play stores the kids names under users_0; reopening kids shows both names and
        // teens shows none, so each mode keeps its own list.
        assertEquals(Arrays.asList("Ann", "Bob"), MyDatabase.getListString(app, "users_0"));
        assertEquals(2, list(playersScreen(this, R.id.btn_mode_kids)).getCount());
        assertEquals(0, list(playersScreen(this, R.id.btn_mode_teen)).getCount());
    }
}
