/*
 * Closure that TrackerAspect runs for the tracked body of showTransferInstruction. run unpacks the
 * controller, the step and the join point from its state array and calls
 * showTransferInstruction_aroundBody0.
 */
package com.galdalin.driver2.features.codtransfer;

import com.galdalin.driver.data.model.cod.CODTransferStep;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CODTransferStepController$AjcClosure1 extends AroundClosure {
	public CODTransferStepController$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		// Index order must match the array built in showTransferInstruction: controller, step,
		// join point.
		Object[] state = (Object[])this.state;
		CODTransferStepController.showTransferInstruction_aroundBody0((CODTransferStepController)state[0], (CODTransferStep)state[1], (JoinPoint)state[2]);
		return null;
	}
}
