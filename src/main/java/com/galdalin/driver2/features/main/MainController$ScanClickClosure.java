/*
 * Holds the scan-click body for TrackerAspect: run casts state[0] to MainController and state[1]
 * to JoinPoint, then calls performScanClick and returns null.
 */
package com.galdalin.driver2.features.main;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainController$ScanClickClosure extends AroundClosure {
    public MainController$ScanClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            MainController.performScanClick((MainController) state[0], (JoinPoint) state[1]);
            return null;
        }
    }
}
