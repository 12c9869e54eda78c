/*
 * Keeps an internal list that pushData replaces or extends, then redraws all rows.
 * onBindViewHolder attaches a click handler that reports the current position before handing off
 * to the subclass's onBind.
 */
package com.galdalin.driver2.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over its own copy of a list; subclasses create holders and fill them in onBind. A row
 * click is reported with the row's position.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter; callers' lists are copied in with addAll, so later changes to them are
     * not seen.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Returns the live list; changing it directly does not notify the RecyclerView.
     */
    public List<T> getData() {
        return data;
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void pushData(List<T> data) {
        // Always treated as a first page, so it replaces everything.
        pushData(data, true);
    }

    /**
     * Replaces the rows on the first page and appends the later pages.
     */
    public void pushData(List<T> data, boolean isFirstPage) {
        // Example: 10 rows shown, then a first page of 5 leaves 5 rows, while a later page of 5
        // makes 15.
        if (isFirstPage) {
            this.data.clear();
        }
        // A null page adds nothing, but on a first page the list has already been cleared, so the
        // list becomes empty.
        if (data != null) {
            this.data.addAll(data);
        }
        // Redraws every row, even when only new rows were appended.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (onItemClickListener != null) {
            // Attached only if a listener existed at bind time; rows bound before
            // setOnItemClickListener get no handler until they are bound again.
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, because the bound position can be stale
                // after inserts or removals.
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION covers a row that is being removed or has not been laid out yet.
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
            });
        }
        onBind(holder, position);
    }

    protected abstract void onBind(RecyclerView.ViewHolder holder, int position);
}
