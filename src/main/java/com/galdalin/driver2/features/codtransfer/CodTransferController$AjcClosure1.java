/*
 * Closure that TrackerAspect runs for backCodPay. run unpacks the controller and join point from
 * its state array, in the order backCodPay packs them, and calls the empty backCodPay_aroundBody0.
 */
package com.galdalin.driver2.features.codtransfer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CodTransferController$AjcClosure1 extends AroundClosure {
	public CodTransferController$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		CodTransferController.backCodPay_aroundBody0((CodTransferController)state[0], (JoinPoint)state[1]);
		return null;
	}
}
