/*
 * Callback that receives the adapter position of a clicked list item.
 */
package com.galdalin.driver2.common.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
