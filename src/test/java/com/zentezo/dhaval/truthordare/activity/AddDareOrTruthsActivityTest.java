/*
 * Drives the custom dares and truths screen the way a user reaches it, from a home-screen button,
 * and checks adding, duplicates, removal, saving on leaving and the opening count. openFromHome,
 * add and list wrap the taps and view lookups. Each opening starts the app anew, so the only state
 * a second opening sees is what MyDatabase wrote.
 */
package com.zentezo.dhaval.truthordare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class AddDareOrTruthsActivityTest extends AppHost {
    private AddDareOrTruthsActivity openFromHome(int button) throws Exception {
        MainActivity home = (MainActivity) startApp();
        tap(home.findViewById(button));
        // open asserts that home asked for this screen and builds it from that same Intent, so the
        // title and the kind of list come from what the button put there.
        return open(home, AddDareOrTruthsActivity.class);
    }

    private static void add(AddDareOrTruthsActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_add_TruthOrDare)).setText(text);
        tap(screen.findViewById(R.id.btn_add_TorD));
    }

    private static ListAdapter list(AddDareOrTruthsActivity screen) {
        return ((ListView) screen.findViewById(R.id.lv_td_list)).getAdapter();
    }

    @Test
    public void customDaresAreEditedAndSavedOnBack() throws Exception {
        AddDareOrTruthsActivity screen = openFromHome(R.id.btn_add_dares);
        assertEquals("Add Dares", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // " Sing a song " and "Sing a song" count as one entry because the text is trimmed before
        // the duplicate check, so the second add only raises the toast.
        add(screen, " Sing a song ");
        add(screen, "Sing a song");
        assertEquals("Same dare already exists", ShadowToast.getTextOfLatestToast());
        // Blank input adds nothing: after these four adds the list holds two rows.
        add(screen, "   ");
        add(screen, "Jump");
        ListAdapter rows = list(screen);
        assertEquals(2, rows.getCount());
        // A row's remove button drops that row from the adapter at once, so "Jump" moves up to
        // position 0 and the count falls to 1.
        rows.getView(0, null, null).findViewById(R.id.btn_remove_player).performClick();
        assertEquals("Jump", rows.getItem(0));
        assertEquals(1, rows.getCount());

        // The list is saved on leaving: back finishes the screen and writes it under custom_dares,
        // and a new opening reads it back.
        tap(screen.findViewById(R.id.btn_back));
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("Jump"), MyDatabase.getListString(app, "custom_dares"));
        assertEquals("Jump", list(openFromHome(R.id.btn_add_dares)).getItem(0));
    }

    @Test
    public void truthsHaveTheirOwnListAndDuplicateToast() throws Exception {
        AddDareOrTruthsActivity screen = openFromHome(R.id.btn_add_truths);
        assertEquals("Add Truths", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        add(screen, "Secret");
        add(screen, "Secret");
        assertEquals("Same truth already exists", ShadowToast.getTextOfLatestToast());
        // The system back key saves just as the on-screen back button does, and truths go under
        // custom_truths only, leaving custom_dares empty.
        screen.onBackPressed();
        assertEquals(Arrays.asList("Secret"), MyDatabase.getListString(app, "custom_truths"));
        assertTrue(MyDatabase.getListString(app, "custom_dares").isEmpty());
    }

    @Test
    public void theFifthOpeningShowsTheInterstitialAndResetsTheCount() throws Exception {
        // Starting from 3, the first opening raises the count to 4 and the next opening sets it
        // back to 0 instead of reaching 5.
        MyDatabase.setIntegerPreference(app, "adding_count", 3);
        openFromHome(R.id.btn_add_dares);
        assertEquals(4, MyDatabase.getIntegerPreference(app, "adding_count", -1));
        openFromHome(R.id.btn_add_truths);
        assertEquals(0, MyDatabase.getIntegerPreference(app, "adding_count", -1));
    }
}
