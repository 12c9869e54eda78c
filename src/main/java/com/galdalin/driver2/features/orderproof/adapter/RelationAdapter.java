/*
 * Feeds recipient-relation labels to a spinner, using one layout for both the closed item and the
 * drop-down rows, and finds positions by matching fixed label strings.
 */
package com.galdalin.driver2.features.orderproof.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.galdalin.driver.R;

import java.util.List;

public class RelationAdapter extends ArrayAdapter<String> {

  public RelationAdapter(Context context) {
    super(context, R.layout.item_order_proof_relation_spinner);
    setDropDownViewResource(R.layout.item_order_proof_relation_spinner);
  }

  public void setData(List<String> relations) {
    // Clears before adding, so the spinner shows exactly the given list.
    clear();
    addAll(relations);
    notifyDataSetChanged();
  }

  public boolean isOthersPosition(int position) {
    String spinnerRelation = getItem(position);
    // True only for an exact match of the literal label; a null item gives false.
    return spinnerRelation != null && spinnerRelation.equals("Lain-lain");
  }

  public int getOurselvesPosition() {
    for (int i = 0; i < getCount(); i++) {
      String currentRelation = getItem(i);
      if (currentRelation != null && currentRelation.equals("Penerima sendiri")) {
        return i;
      }
    }

    // Throws when no item equals the literal label, for example when setData has not run yet.
    throw new IllegalStateException("Invalid relation data");
  }
}
