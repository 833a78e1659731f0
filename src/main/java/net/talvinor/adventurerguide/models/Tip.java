package net.talvinor.adventurerguide.models;

import b.a.a.x.c_2;

/**
 * A tip with a title and content, both returned unformatted.
 */
public class Tip {

    @c_2("Title")
    private String mTitle;

    @c_2("Content")
    private String mContent;

    public String getContent() {
        return mContent;
    }

    public String getTitle() {
        return mTitle;
    }
}
