/*
 * PageHelper is first driven through a first load, load-more, the last page and a refresh.
 * Paginate is then attached to a 30-row list whose callback counts load requests, holds the helper
 * on each load, and reports loading and completion from the helper's hold and last-page flags. The
 * helper's state therefore decides whether scrolling near the end asks for more.
 */
package com.galdalin.driver2.utils.recyclerviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalin.host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** PageHelper's offsets and holds as HistoryPresenter drives them, and Paginate asking for more. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PagingTest {

    @Test
    public void offsetsAdvanceByPageAndAFreshLoadStartsOver() {
        PageHelper pages = PageHelper.getDefault();
        // reset after hold keeps the hold set while putting the offset back to 0 and the
        // first-page flag on.
        pages.hold(); // first load
        pages.reset();
        assertTrue(pages.isOnHold());
        assertTrue(pages.isFirstPage());
        assertEquals(0, pages.getOffset());
        assertEquals(10, pages.getItemPerPage());
        // Each nextPage adds the page size of 10 to the offset and releases the hold: 0 becomes
        // 10, then 20.
        pages.nextPage();
        pages.hold(); // load more
        assertFalse(pages.isFirstPage());
        assertEquals(10, pages.getOffset());
        pages.nextPage();
        assertFalse(pages.isOnHold());
        assertEquals(20, pages.getOffset());
        pages.hold(); // an empty page ends the list
        // Marking the last page also releases the hold, so an empty page ends loading.
        pages.setLastPage(true);
        assertTrue(pages.isOnLastPage());
        assertFalse(pages.isOnHold());

        pages.hold(); // refresh: back to the first page, still loading
        // A refresh brings the offset back to 0 and clears the last-page flag but leaves the hold
        // on until the first page arrives.
        pages.reset();
        assertEquals(0, pages.getOffset());
        assertTrue(pages.isOnHold());
        assertFalse(pages.isOnLastPage());
    }

    @Test
    public void paginateAsksForMoreNearTheEndUnlessLoadingOrAllLoaded() {
        PageHelper pages = PageHelper.getDefault();
        // A one-element array lets the anonymous callback change the count.
        int[] loads = {0};
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new Rows(30));
        Paginate.attach(list).withCallback(new Paginate.Callback() {
            @Override public void onLoadMore() {
                loads[0]++;
                // Holding here makes isLoading true until nextPage runs, which blocks repeat
                // requests.
                pages.hold();
            }

            @Override public boolean isLoading() {
                return pages.isOnHold();
            }

            @Override public boolean hasLoadedAllItems() {
                return pages.isOnLastPage();
            }
        }).install();
        // A 360x500 list of 50 px rows shows 10 of the 30 rows, so the content is 1500 px tall and
        // can scroll at most 1000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 500);

        // Scrolling 300 px shows rows 6 to 15, still far from the end, so nothing loads; the 3000
        // px scroll stops at the bottom and asks once.
        list.scrollBy(0, 300);
        assertEquals(0, loads[0]);
        list.scrollBy(0, 3000);
        assertEquals(1, loads[0]);
        // A small scroll back and forth fires the scroll listener again at the bottom while the
        // helper is still held, so no request follows.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        assertEquals(1, loads[0]); // still loading
        // Releasing the hold lets the next nudge at the bottom ask again, and after the last page
        // is set nudges ask no more.
        pages.nextPage();
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        assertEquals(2, loads[0]);
        pages.setLastPage(true);
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        assertEquals(2, loads[0]);
    }

    /**
     * An adapter with a fixed number of 50 px text rows.
     */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        Rows(int count) {
            this.count = count;
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("Row " + position);
        }

        @Override public int getItemCount() {
            return count;
        }
    }
}
