/*
 * Maps animation progress t to 1 − e^(−t/decay)·cos(frequency·t). The result is 0 at t = 0 and
 * then swings around 1 with a shrinking amplitude, which gives a springy overshoot.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    private double decay;
    private double frequency;

    public ElasticInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (-1 * Math.pow(Math.E, -input / decay) * Math.cos(frequency * input) + 1);
    }
}
