/*
 * Tests the home screen: the sound toggle, sharing, the exit dialog, and the update check against
 * a configs document. The update tests point the firestore.dir system property at a temporary
 * folder holding database/configs.json, which the app reads as it starts, and restoreFirestore
 * puts the property back after each test. A document with android_version 3 shows an update
 * dialog, cancelable or not as is_android_compulsory says, while 2, treated here as this version,
 * shows none.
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
import android.view.View;
import android.widget.ImageView;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

public class MainActivityTest extends AppHost {
    @Rule
    public TemporaryFolder firestore = new TemporaryFolder();
    /**
     * Holds the property as it was before the test, null when unset, so restoreFirestore can put
     * it back.
     */
    private final String firestoreDir = System.getProperty("firestore.dir");

    @After
    public void restoreFirestore() {
        // System.setProperty throws on a null value, so an originally unset property is restored
        // by clearing it.
        if (firestoreDir == null) System.clearProperty("firestore.dir");
        else System.setProperty("firestore.dir", firestoreDir);
    }

    @Test
    public void soundTogglesTheStoredFlagAndTheIcon() throws Exception {
        Activity home = startApp();
        ImageView sound = home.findViewById(R.id.btn_sound);
        // Sound starts on, shown by the sound_on drawable; each tap flips the stored sound_enabled
        // flag and the icon together. Each read uses the opposite default, so its result must come
        // from a stored value.
        assertEquals(R.drawable.sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
        tap(sound);
        assertFalse(MyDatabase.getBooleanPreference(app, "sound_enabled", true));
        assertEquals(R.drawable.sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        tap(sound);
        assertTrue(MyDatabase.getBooleanPreference(app, "sound_enabled", false));
        assertEquals(R.drawable.sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareEndsInAChooserOfPlainText() throws Exception {
        Activity home = startApp();
        tap(home.findViewById(R.id.btn_share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Share sends an ACTION_SEND of plain text naming the game, wrapped in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Truth Or Dare"));
    }

    private Activity startWithConfigs(String json) throws Exception {
        // The folder is named database and its parent goes into the property, so the app finds the
        // file at database/configs.json under the property's folder.
        File dir = firestore.newFolder("database");
        // With null json no file is written, which is how the missing-document case is made.
        if (json != null) Files.write(new File(dir, "configs.json").toPath(), json.getBytes("UTF-8"));
        System.setProperty("firestore.dir", dir.getParent());
        return startApp();
    }

    @Test
    public void aNewerVersionAsksForAnUpdate() throws Exception {
        startWithConfigs("{\"android_version\": 3, \"is_android_compulsory\": false}");
        Dialog update = latestDialog();
        assertTrue(update.isShowing());
        // A non-compulsory update dialog can be cancelled, and its no button closes it.
        assertTrue(shadowOf(update).isCancelable());
        tap(update.findViewById(R.id.btn_no));
        assertFalse(update.isShowing());
    }

    @Test
    public void aCompulsoryUpdateHidesNoAndLeadsOnlyToTheStore() throws Exception {
        Activity home = startWithConfigs("{\"android_version\": 3, \"is_android_compulsory\": true}");
        Dialog update = latestDialog();
        assertTrue(update.isShowing());
        assertFalse(shadowOf(update).isCancelable());
        // A compulsory update cannot be cancelled and hides no; yes opens the app's store page
        // while the dialog stays up, so the user cannot get past it.
        assertEquals(View.GONE, update.findViewById(R.id.btn_no).getVisibility());
        tap(update.findViewById(R.id.btn_yes));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zentezo.dhaval.truthordare", store.getDataString());
        assertTrue(update.isShowing());
    }

    @Test
    public void thisVersionOrAMissingDocumentShowsNoDialog() throws Exception {
        // Version 2 shows no dialog even when marked compulsory.
        startWithConfigs("{\"android_version\": 2, \"is_android_compulsory\": true}");
        assertNull(latestDialog());
        // Removes the first document so that the second start finds no configs.json.
        firestore.delete();
        startWithConfigs(null);
        assertNull(latestDialog());
        // The start without a document writes a log entry under the >>>>>> tag, second for that
        // tag, that names configs.json.
        assertTrue(ShadowLog.getLogsForTag(">>>>>>").get(1).msg.contains("configs.json"));
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Activity home = startApp();
        // Back opens an exit dialog instead of finishing; cancel closes it and the screen stays
        // open.
        home.onBackPressed();
        Dialog exit = latestDialog();
        assertTrue(exit.isShowing());
        tap(exit.findViewById(R.id.btn_cancel));
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The second back shows the same dialog again, and its no button opens the app's store
        // page.
        tap(exit.findViewById(R.id.btn_no));
        assertEquals("market://details?id=com.zentezo.dhaval.truthordare",
                shadowOf(home).getNextStartedActivity().getDataString());

        // Yes closes the dialog and finishes the home screen.
        tap(exit.findViewById(R.id.btn_yes));
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }
}
