/*
 * Abstract base for item-type delegates, adding nothing beyond the interface.
 */
package com.galdalin.driver2.common.adapter.multi;

public abstract class AdapterDelegate<T> implements IAdapterDelegate<T> {
}
