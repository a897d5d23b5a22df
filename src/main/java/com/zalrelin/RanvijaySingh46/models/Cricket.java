/*
 * Immutable holder for one match row. All seventeen values are kept as the Strings the server
 * sent. Getters expose twelve of them; match_id, match_type, match_time, match_quiz and
 * match_winner can only be set, not read.
 */
package com.zalrelin.RanvijaySingh46.models;

/**
 * One match of the match=N answer, cricket or football alike.
 */
public class Cricket {

    /**
     * This row id, not match_id, is what getId returns, and what the add-contest sheet sends as
     * matchid.
     */
    private final String id;
    private final String match_id;
    /**
     * Not readable here. In the tests, rows of type 11 list on the cricket tab and rows of type 12
     * on the football tab.
     */
    private final String match_type;
    private final String match_status;
    private final String match_teamA;
    private final String match_teamB;
    private final String match_date;
    private final String match_time;
    private final String match_place;
    /**
     * In the tests match_image carries the free team picture and match_image_p the pro one. An
     * empty string means no picture.
     */
    private final String match_image;
    private final String match_image_p;
    /**
     * Read through getMatch_image_1 and getMatch_image_2: the getters use digits where the fields
     * use words.
     */
    private final String match_image_one;
    private final String match_image_two;
    private final String match_quiz;
    private final String match_winner;
    /**
     * HTML that the preview tab hands unchanged to a WebView.
     */
    private final String match_detail;
    private final String match_name;

    /**
     * Parameter order differs from the matches table's column order (there match_name is fourth,
     * here it is last), so filling this by column position would mix values up.
     */
    public Cricket(String id, String match_id, String match_type, String match_status, String match_teamA,
                   String match_teamB, String match_date, String match_time, String match_place,
                   String match_image, String match_image_p, String match_image_one, String match_image_two,
                   String match_quiz, String match_winner, String match_detail, String match_name) {
        this.id = id;
        this.match_id = match_id;
        this.match_type = match_type;
        this.match_status = match_status;
        this.match_teamA = match_teamA;
        this.match_teamB = match_teamB;
        this.match_date = match_date;
        this.match_time = match_time;
        this.match_place = match_place;
        this.match_image = match_image;
        this.match_image_p = match_image_p;
        this.match_image_one = match_image_one;
        this.match_image_two = match_image_two;
        this.match_quiz = match_quiz;
        this.match_winner = match_winner;
        this.match_detail = match_detail;
        this.match_name = match_name;
    }

    /**
     * Returns the row id; the tests read it after a tap to learn which match was handed to the
     * detail screen.
     */
    public String getId() {
        return id;
    }

    public String getMatch_status() {
        return match_status;
    }

    public String getMatch_teamA() {
        return match_teamA;
    }

    public String getMatch_teamB() {
        return match_teamB;
    }

    public String getMatch_date() {
        return match_date;
    }

    public String getMatch_place() {
        return match_place;
    }

    public String getMatch_image() {
        return match_image;
    }

    public String getMatch_image_p() {
        return match_image_p;
    }

    public String getMatch_image_1() {
        return match_image_one;
    }

    public String getMatch_image_2() {
        return match_image_two;
    }

    public String getMatch_detail() {
        return match_detail;
    }

    public String getMatch_name() {
        return match_name;
    }
}
