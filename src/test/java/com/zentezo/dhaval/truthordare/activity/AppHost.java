package com.zentezo.dhaval.truthordare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The app's start in its host, Robolectric, which every test uses: it does the two things a phone
 * does and Robolectric does not (the installer's signature on the app's PackageInfo, the media
 * length that lets MediaPlayer.create load the click), then launches the manifest's launcher
 * activity under the manifest's application class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected Application app;

    @Before
    public void prepareHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("308201a2")};
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    /** Launches the activity that the manifest names as MAIN/LAUNCHER, as a phone's launcher does. */
    protected Activity startApp() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return idle(Robolectric.buildActivity(launcher, launch).setup().get());
    }

    /** Starts the activity that the given screen asked for last, as the system would. */
    protected <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return idle(Robolectric.buildActivity(screen, next).setup().get());
    }

    /** Taps the view and lets its pulse run to the end. */
    protected static void tap(View view) {
        assertTrue(view.performClick());
        idle(view);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the main looper run for a second, past every pulse and opening animation. */
    protected static <T> T idle(T value) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return value;
    }
}
