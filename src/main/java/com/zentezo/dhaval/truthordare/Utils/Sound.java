/*
 * Plays a short click sound from one MediaPlayer made at construction. Each play checks the
 * "sound_enabled" preference, which is on by default. Any failure is printed and reported to
 * Crashlytics instead of thrown. release frees the player, so the instance must not be played
 * afterwards.
 */
package com.zentezo.dhaval.truthordare.Utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.zentezo.dhaval.truthordare.R;
import com.crashlytics.android.Crashlytics;

public class Sound {
    private final MediaPlayer mp;
    private final Context mContext;

    public Sound(Context activity){
        mContext = activity;
        // MediaPlayer.create returns null if the resource cannot be prepared. In that case play's
        // null dereference lands in the catch below.
        mp = MediaPlayer.create(mContext, R.raw.click_new);
    }

    public void play(){
        try {
            if (MyDatabase.getBooleanPreference(mContext, "sound_enabled", true)) {
                // Rewinds a sound that is still playing, so rapid taps restart the click instead
                // of being dropped.
                if(mp.isPlaying()) mp.seekTo(0);
                mp.start();
            }
        }catch (Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    public void release(){
        mp.release();
    }
}
