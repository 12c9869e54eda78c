/*
 * Holds the OrderProofStatus rows, registers the three row delegates in init, and keeps per-row
 * selection state: accepting sets completed, resetting clears completed and the reason, and
 * reporting stores a reason id. Every change goes through notifySelection, which redraws that row
 * and publishes whether no row is still neutral. Rows have no delegates until init is called.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.content.Context;

import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orderproof.OrderProofStatusUtils;
import com.galdalin.driver2.common.adapter.multi.MultiListAdapter;
import com.galdalin.driver2.features.packages.PackageListProps;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class PackageListAdapter extends MultiListAdapter<OrderProofStatus> {

    /**
     * A PublishSubject does not replay past values to new subscribers, which is why
     * getSelectionObservable prepends the current state.
     */
    private Subject<Boolean, Boolean> selectionSubject = PublishSubject.create();

    public PackageListAdapter(Context context) {
        super(context);
    }

    public void init(PackageListProps props, PackageListListener listener) {
        addDelegate(new SimplePackageAdapterDelegate(props));
        addDelegate(new RedeliveryPackageAdapterDelegate(props));
        addDelegate(new PackageAdapterDelegate(props, listener, this::resetSelection, this::toggleAccepted));
    }

    /**
     * A non-neutral row is reset, and a neutral row is marked completed, so repeated taps
     * alternate between the two.
     */
    private void toggleAccepted(int position) {
        OrderProofStatus status = getItem(position);
        if (!OrderProofStatusUtils.isNeutral(status)) {
            resetSelection(position);
        } else {
            setAccepted(position);
        }
    }

    private void resetSelection(int position) {
        getItem(position).setCompleted(false);
        getItem(position).setReasonId(null);
        notifySelection(position);
    }

    private void setAccepted(int position) {
        getItem(position).setCompleted(true);
        notifySelection(position);
    }

    /**
     * Finds the row whose user order id equals orderId and stores reasonId as a string, which the
     * row delegate later parses back with Integer.valueOf.
     */
    public void setReported(int orderId, int reasonId) {
        int position = 0;
        for (int i = 0; i < getData().size(); ++i) {
            if (getItem(i).getUserOrder().getUserOrderID() == orderId) {
                position = i;
                break;
            }
        }

        getItem(position).setReasonId(String.valueOf(reasonId));
        notifySelection(position);
    }

    private void notifySelection(int position) {
        notifyItemChanged(position);
        selectionSubject.onNext(isSelectedAll());
    }

    /**
     * True when no row is neutral, including for an empty list.
     */
    private boolean isSelectedAll() {
        for (OrderProofStatus status : getData()) {
            if (OrderProofStatusUtils.isNeutral(status)) return false;
        }
        return true;
    }

    /**
     * isSelectedAll is evaluated when this method is called, not on subscribe. Subscribers get
     * that value first and then each later selection change.
     */
    public Observable<Boolean> getSelectionObservable() {
        return selectionSubject.startWith(isSelectedAll());
    }
}
