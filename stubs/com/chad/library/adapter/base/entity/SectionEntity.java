/*
 * Small replacement of the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base),
 * written for this project from its callers over androidx RecyclerView. It is not the library itself:
 * it holds only what the project calls.
 */
package com.chad.library.adapter.base.entity;

/**
 * One row of a sectioned list: a head with its text, or an item carrying t.
 */
public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
