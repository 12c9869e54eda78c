/*
 * Marker type that bounds which views a presenter may be attached to.
 */
package com.galdalin.driver2.mvp;

public interface MvpView {
}
