/*
 * Immutable holder for one news row, all values kept as the Strings received.
 */
package com.zalrelin.RanvijaySingh46.models;

/**
 * One item of the news=true answer.
 */
public class News {

    /**
     * id is stored but never read back. thumb is a bare file name, and detail is HTML.
     */
    private final String id;
    private final String title;
    private final String thumb;
    private final String detail;
    private final String date;

    public News(String id, String title, String thumb, String detail, String date) {
        this.id = id;
        this.title = title;
        this.thumb = thumb;
        this.detail = detail;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDetail() {
        return detail;
    }

    public String getDate() {
        return date;
    }
}
