/*
 * Holds one tip's title and body text, which Gson fills from the Title and Content keys.
 */
package net.talvinor.adventurerguide.models;

import com.google.gson.annotations.SerializedName;

public class Tip {

    @SerializedName("Title")
    private String mTitle;

    @SerializedName("Content")
    private String mContent;

    public String getContent() {
        return mContent;
    }

    public String getTitle() {
        return mTitle;
    }
}
