/*
 * Holds one active skill that Gson parses from JSON keys such as Name and Runes, and turns its raw
 * strings into display form. The description and notes pass through keyword highlighting, and the
 * cooldown and resource through number highlighting; both wrap matches in *| |* markers. getIconId
 * derives a drawable name from the skill name.
 */
package net.talvinor.adventurerguide.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.text.TextFormatter;

import java.text.Normalizer;
import java.util.Locale;

public class ActiveSkill {

    @SerializedName("Name")
    private String mName;

    @SerializedName("Category")
    private String mCategory;

    @SerializedName("Description")
    private String mDescription;

    @SerializedName("Resource")
    private String mResource;

    @SerializedName("Cooldown")
    private String mCooldown;

    @SerializedName("Level")
    private String mLevel;

    @SerializedName("Requires")
    private String mRequires;

    @SerializedName("Notes")
    private String mNotes;

    @SerializedName("Runes")
    private SkillRune[] mSkillRunes;

    public int getIconId(Context context) {
        //Normalize icon name to correctly read resource id
        String normalized = Normalizer.normalize(getResourceKey(), Normalizer.Form.NFD);
        // NFD splits accented letters into a base letter plus combining marks, which this step
        // removes, so é becomes e.
        String simplified = normalized .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        String newName = simplified.toUpperCase(Locale.ENGLISH).toLowerCase(Locale.ENGLISH);

        return context.getResources().getIdentifier(newName, "drawable", context.getPackageName());
    }

    public String getCategory() {
        return mCategory;
    }

    public String getCooldown() {
        // For example, "12 seconds" becomes "*|12|* seconds".
        return TextFormatter.highlightNumbers(mCooldown);
    }

    public String getDescription() {
        return TextFormatter.highlightKeywords(mDescription);
    }

    /**
     * Spaces, hyphens and apostrophes are dropped, so "Ice-Cold Blade" gives
     * "active_icecoldblade".
     */
    public String getResourceKey() { return "active_" + mName.replace(" ", "").replace("-", "").replace("'", "").toLowerCase(); }

    public String getLevel() {
        return mLevel;
    }

    public String getName() {
        return mName;
    }

    public String getNotes() { return TextFormatter.highlightKeywords(mNotes); }

    public String getRequires() {
        return mRequires;
    }

    public String getResource() {
        return TextFormatter.highlightNumbers(mResource);
    }

    public SkillRune[] getRunes() {
        return mSkillRunes;
    }
}
