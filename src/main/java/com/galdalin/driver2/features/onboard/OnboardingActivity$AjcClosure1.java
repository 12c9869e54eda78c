/*
 * Replays the body of OnboardingActivity.updateDriverAvailability for the tracking aspect, taking
 * the activity, the boxed flag and the join point from the saved state array.
 */
package com.galdalin.driver2.features.onboard;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnboardingActivity$AjcClosure1 extends AroundClosure {
    public OnboardingActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        // The indexes must match the array built in updateDriverAvailability: 0 is the activity, 1
        // the boxed flag, 2 the join point.
        OnboardingActivity.updateDriverAvailability_aroundBody0(((OnboardingActivity) state[0]), Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        // The body is void, so there is no value to return.
        return null;
    }
}
