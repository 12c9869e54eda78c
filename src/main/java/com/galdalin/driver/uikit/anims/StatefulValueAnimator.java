/*
 * Plays an int ValueAnimator each time the caller reports a new state object, and plays it the
 * opposite way on the next change. set stores a Builder and builds an animator from it. start runs
 * that animator only when the state differs from the previous one, then flips the builder's values
 * so the following change plays back the other way.
 */
package com.galdalin.driver.uikit.anims;

import android.animation.ValueAnimator;

import java.util.Arrays;

import timber.log.Timber;

public class StatefulValueAnimator {

    private ValueAnimator animator;
    private Object lastState;
    private Builder lastBuilder;

    public StatefulValueAnimator() {
    }

    public boolean hasAnimator() {
        return animator != null && lastBuilder != null;
    }

    public void set(Builder animatorBuilder) {
        lastBuilder = animatorBuilder;
        animator = animatorBuilder.build();
    }

    public void start(Object state) {

        // After any call to set both fields are non-null, so this throws only when set has never
        // run.
        if (animator == null && lastBuilder == null)
            throw new IllegalStateException("Animator must be set first");

        start(state, this.lastBuilder);
    }

    private void start(Object state, Builder animatorBuilder) {
        // States are compared by reference, so an equal but distinct object counts as new, while
        // passing the same object again does nothing.
        if (state != lastState) {
            lastState = state;
            cancelIfExist();
            set(animatorBuilder);
            animator.start();
            // With values(0, 100), the first state animates 0 to 100 and leaves the builder
            // holding (100, 0), so the next different state animates 100 to 0.
            reverse();
            Timber.d("ViewAnimator started state:" + state + " values:" + Arrays.toString(animatorBuilder.values));
        }
    }

    private void reverse() {
        lastBuilder
                .values(reverse(lastBuilder.values));
        set(lastBuilder);
    }

    public void cancelIfExist() {
        if (animator != null) {
            animator.cancel();
        }
    }

    private static int[] reverse(int[] a) {
        int[] reversed = new int[a.length];

        for (int i = 0; i < a.length; i++)
            reversed[i] = a[a.length - 1 - i];

        return reversed;
    }

    public static class Builder {
        private ValueAnimator.AnimatorUpdateListener listener;
        private int[] values;
        /**
         * The Builder has no setter for this, so every animator it builds runs for 200 ms.
         */
        private int duration = 200;

        public Builder values(int... values) {
            this.values = values;
            return this;
        }

        public Builder listener(ValueAnimator.AnimatorUpdateListener listener) {
            this.listener = listener;
            return this;
        }

        public ValueAnimator build() {
            ValueAnimator animator = ValueAnimator.ofInt(values);
            animator.setDuration(duration);
            animator.addUpdateListener(listener);
            return animator;
        }
    }
}
