/*
 * Takes a ValueAnimator update listener at construction and keeps no fields.
 */
package app.animation;

import android.animation.ValueAnimator;

public class AnimatorUpdateHolder {

    public AnimatorUpdateHolder(ValueAnimator.AnimatorUpdateListener updateListener) {
    }
}
