/*
 * Counts pages from zero and turns the current page into a request offset. The hold and last-page
 * flags are what a paginating list checks before asking for more.
 */
package com.galdalin.driver2.utils.recyclerviews;

/**
 * Keeps paging state for an offset/limit list. A load holds the helper until it ends with
 * nextPage() or setLastPage(); reset() goes back to the first page but keeps the hold.
 */
public class PageHelper {

    private static final int DEFAULT_ITEM_PER_PAGE = 10;

    private final int itemPerPage;
    private int page;
    private boolean onHold;
    private boolean lastPage;

    public PageHelper(int itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public static PageHelper getDefault() {
        return new PageHelper(DEFAULT_ITEM_PER_PAGE);
    }

    public void hold() {
        onHold = true;
    }

    public void reset() {
        // onHold is left as it is, so a reset during a running load still waits for that load's
        // nextPage or setLastPage.
        page = 0;
        lastPage = false;
    }

    public int getOffset() {
        // Offset is page times page size: with 10 per page, page 2 starts at item 20.
        return page * itemPerPage;
    }

    public int getItemPerPage() {
        return itemPerPage;
    }

    public boolean isFirstPage() {
        return page == 0;
    }

    public void nextPage() {
        page++;
        onHold = false;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
        // Ends the load without moving the page, so a later nextPage still advances from this
        // page.
        onHold = false;
    }

    public boolean isOnHold() {
        return onHold;
    }

    public boolean isOnLastPage() {
        return lastPage;
    }
}
