/*
 * Plays an entrance animation on every view in the array at the same time. Each view is hidden,
 * then given a one-second set that slides it up from one parent height below its place while
 * rotating it upright. Even indices start tilted at -30 degrees and odd indices at +30. Both parts
 * use SpringInterpolator, so each view overshoots and settles. A listener on the slide makes the
 * view visible again when the slide starts.
 */
package com.zentezo.dhaval.truthordare.Utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class AnimUtils {
    public static void launchView(final View views[]) {
        for (int i = 0; i < views.length; i++) {
            // Hidden first; the onAnimationStart callback below is the only thing that shows it
            // again.
            views[i].setVisibility(View.GONE);
            // The two branches differ only in the sign of the starting angle, so neighbouring
            // views tilt in opposite directions.
            if (i % 2 == 0) {
                // Copy of the loop index, because the anonymous listener can only capture an
                // effectively final local.
                final int j = i;
                // Turns from -30 to 0 degrees around the view's own centre (0.5, 0.5 of its size).
                Animation rotate = new RotateAnimation(-30, 0, Animation.RELATIVE_TO_SELF, 0.5f, //X coord
                        Animation.RELATIVE_TO_SELF, 0.5f);//rotate around the center
                rotate.setInterpolator(new SpringInterpolator());
                // Y starts at 1f of the parent's height and ends at 0, so the view rises one full
                // parent height into its laid-out place; X stays at 0.
                Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                        Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1f,
                        Animation.RELATIVE_TO_PARENT, 0);
                translate.setInterpolator(new SpringInterpolator());
                // false means the set does not share an interpolator, so each child keeps its own
                // SpringInterpolator.
                AnimationSet set = new AnimationSet(false);
                set.addAnimation(rotate);
                set.addAnimation(translate);
                set.setFillBefore(false);
                // Without fill-after the view would snap back to its untransformed state when the
                // set ends.
                set.setFillAfter(true); //Tells the animation to stop, without resetting the view
                set.setDuration(1000);
                views[i].startAnimation(set);
                // The start callback fires only when the animation first runs, not inside
                // startAnimation, so registering it after that call still catches it.
                translate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        views[j].setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            } else if (i % 2 != 0) {
                final int j = i;
                // Mirror of the even branch: the view starts tilted at +30 degrees.
                Animation rotate = new RotateAnimation(30, 0, Animation.RELATIVE_TO_SELF, 0.5f, //X coord
                        Animation.RELATIVE_TO_SELF, 0.5f);//rotate around the center
                rotate.setInterpolator(new SpringInterpolator());
                Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                        Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1f,
                        Animation.RELATIVE_TO_PARENT, 0);
                translate.setInterpolator(new SpringInterpolator());
                AnimationSet set = new AnimationSet(false);
                set.addAnimation(rotate);
                set.addAnimation(translate);
                set.setFillBefore(false);
                set.setFillAfter(true); //Tells the animation to stop, without resetting the view
                set.setDuration(1000);
                views[i].startAnimation(set);
                translate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        views[j].setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        }

    }
}
