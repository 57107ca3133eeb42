/*
 * Starts the app as a launcher would and checks that it runs under MyApplication and opens
 * MainActivity with its five buttons shown.
 */
package com.zentezo.dhaval.truthordare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zentezo.dhaval.truthordare.MyApplication;
import com.zentezo.dhaval.truthordare.R;

import org.junit.Test;

public class StartTest extends AppHost {
    @Test
    public void launcherOpensTheHomeScreen() throws Exception {
        Activity home = startApp();
        assertTrue(app instanceof MyApplication);
        assertTrue(home instanceof MainActivity);
        String[] names = {"play", "add dares", "add truths", "sound", "share"};
        int[] ids = {R.id.btn_play, R.id.btn_add_dares, R.id.btn_add_truths, R.id.btn_sound, R.id.btn_share};
        for (int i = 0; i < ids.length; i++) {
            View button = home.findViewById(ids[i]);
            assertEquals(names[i], View.VISIBLE, button.getVisibility());
            // Visibility alone is not enough here: isShown also needs every ancestor to be visible
            // and the view to be attached to a window.
            assertTrue(names[i], button.isShown());
            // play and the two add buttons rise into place as the screen opens
            assertEquals(names[i], i < 3, button.getAnimation() != null);
            System.out.println("Home screen shows " + names[i]);
        }
    }
}
