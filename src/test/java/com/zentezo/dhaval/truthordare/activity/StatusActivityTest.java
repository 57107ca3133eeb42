/*
 * Builds StatusActivity straight from an Intent with a Type of truths or dares and a GameMode,
 * with no game behind it. The tests check its title, that its prompt comes from the mode's pool,
 * and the status it returns.
 */
package com.zentezo.dhaval.truthordare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zentezo.dhaval.truthordare.R;
import com.zentezo.dhaval.truthordare.Utils.MyDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

public class StatusActivityTest extends AppHost {
    private StatusActivity status(String type, int mode) {
        Intent intent = new Intent(app, StatusActivity.class).putExtra("Type", type).putExtra("GameMode", mode);
        // idle lets the opening animations finish before the checks run.
        return idle(Robolectric.buildActivity(StatusActivity.class, intent).setup().get());
    }

    @Test
    public void doneReturnsCompletedForATruthOfTheMode() {
        StatusActivity truth = status("truths", AppConstant.GameType.Teens);
        assertEquals("Truth", GameActivityTest.text(truth, R.id.tv_main_title));
        assertTrue(Arrays.asList(truth.getResources().getStringArray(R.array.teensTruth))
                .contains(GameActivityTest.text(truth, R.id.tv_truth_or_dare)));
        // Back is ignored here, so the screen closes only through complete or forfeit.
        truth.onBackPressed();
        assertFalse(truth.isFinishing());
        tap(truth.findViewById(R.id.btn_complete));
        assertTrue(truth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(truth).getResultCode());
        // Complete finishes with RESULT_OK and status COMPLETED, the result GameActivity reads in
        // onActivityResult.
        assertEquals(AppConstant.Status.COMPLETED, shadowOf(truth).getResultIntent().getIntExtra("status", -1));
    }

    @Test
    public void forfeitReturnsForfeitForADareThatMayBeCustom() {
        // A stored custom dare joins the adult dare pool, so the dare shown may be that one or any
        // entry of adultsDare.
        MyDatabase.setListString(app, "custom_dares", new ArrayList<>(Arrays.asList("Own dare")));
        StatusActivity dare = status("dares", AppConstant.GameType.Adults);
        assertEquals("Dare", GameActivityTest.text(dare, R.id.tv_main_title));
        ArrayList<String> dares = new ArrayList<>(Arrays.asList(dare.getResources().getStringArray(R.array.adultsDare)));
        dares.add("Own dare");
        assertTrue(dares.contains(GameActivityTest.text(dare, R.id.tv_truth_or_dare)));
        tap(dare.findViewById(R.id.btn_forefeit));
        assertEquals(Activity.RESULT_OK, shadowOf(dare).getResultCode());
        assertEquals(AppConstant.Status.FOREFEIT, shadowOf(dare).getResultIntent().getIntExtra("status", -1));
    }
}
