/*
 * Checks the Utils helpers against the app that AppHost prepares: MyDatabase list and string
 * preferences, Sound's replay of its click, and SquareImageView's measuring. Robolectric gives
 * every test fresh preferences, so a key read before any write comes back empty.
 */
package com.zentezo.dhaval.truthordare.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import com.zentezo.dhaval.truthordare.activity.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;

public class UtilsTest extends AppHost {
    @Test
    public void listsRoundTripAndAMissingKeyReadsEmpty() {
        // An unset key reads as an empty list, not null, so callers can iterate it without a
        // check.
        assertTrue(MyDatabase.getListString(app, "custom_dares").isEmpty());
        ArrayList<String> list = new ArrayList<>(Arrays.asList("Sing, loudly", "Jump"));
        MyDatabase.setListString(app, "custom_dares", list);
        assertEquals(list, MyDatabase.getListString(app, "custom_dares"));
    }

    @Test
    public void anEmptyKeyIsRefused() {
        // An empty key is refused on every path: the string write reports false, the list write
        // stores nothing, and the reads give an empty list and null.
        assertFalse(MyDatabase.setStringPreference(app, "", "x"));
        MyDatabase.setListString(app, "", new ArrayList<>(Arrays.asList("x")));
        assertTrue(MyDatabase.getListString(app, "").isEmpty());
        assertNull(MyDatabase.getStringPreference(app, ""));
    }

    @Test
    public void aClickWhileTheLastOneStillPlaysPlaysAgain() {
        MediaPlayer[] player = new MediaPlayer[1];
        // The create listener catches the MediaPlayer that Sound builds in its constructor, so it
        // has to be set before new Sound runs.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        Sound sound = new Sound(app);
        // With EMULATE the shadow acts on wrong-state calls as a real player would, so the second
        // play while still playing keeps isPlaying true only through what Sound itself does.
        shadowOf(player[0]).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        sound.play();
        sound.play();
        assertTrue(player[0].isPlaying());
        sound.release();
    }

    @Test
    public void squareImageViewTakesItsWidthAsHeight() {
        SquareImageView view = new SquareImageView(app);
        // Width 300 and height 120 are both exact, yet the view reports 300 by 300, so its height
        // follows the measured width and not the height spec.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(300, view.getMeasuredHeight());
    }
}
