package com.zentezo.dhaval.truthordare.Utils;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {

    // Exponentially damped sine wave that overshoots and settles at 1
    @Override
    public float getInterpolation(float time) {
        // At time 0 the result is 1 + sin(-pi/2) = 0. At time 1 it is close to 1.
        double pow = Math.pow(2.0, -10.0f * time);
        double shifted = time - 0.1f;
        double period = 0.4f;
        return (float) (pow * Math.sin(shifted * (2 * Math.PI) / period) + 1.0);
    }
}
