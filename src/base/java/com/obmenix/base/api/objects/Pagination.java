package com.obmenix.base.api.objects;

/**
 * Only pages has a setter; the other counts are read-only here and get their values some other
 * way.
 */
public class Pagination {
    private int pages;

    /**
     * Boxed so it can be null, unlike the other fields, which default to 0.
     */
    private Integer nextPage;

    private int entries;

    private int previousPage;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public int getPreviousPage() {
        return previousPage;
    }

    public int getEntries() {
        return entries;
    }
}
