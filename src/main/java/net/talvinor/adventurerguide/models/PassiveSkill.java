/*
 * Holds one passive skill from JSON and provides a highlighted description and an icon id derived
 * from its name.
 */
package net.talvinor.adventurerguide.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.text.TextFormatter;

import java.text.Normalizer;
import java.util.Locale;

public class PassiveSkill {

    @SerializedName("Name")
    private String mName;

    @SerializedName("Description")
    private String mDescription;

    @SerializedName("Level")
    private String mLevel;

    public int getIconId(Context context) {
        //Normalize icon name to correctly read res id
        final String normalized = Normalizer.normalize(getResourceKey(), Normalizer.Form.NFD);
        // Uses the same name cleanup as active skills: accents are stripped, and the English round
        // trip undoes locale-specific lowercasing. A name like "Ice-Cold Blade" resolves to
        // "passive_icecoldblade".
        final String simplified = normalized.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        final String newName = simplified.toUpperCase(Locale.ENGLISH).toLowerCase(Locale.ENGLISH);

        return context.getResources().getIdentifier(newName, "drawable", context.getPackageName());
    }

    public String getDescription() {
        return TextFormatter.highlightKeywords(mDescription);
    }

    /**
     * Only the prefix differs from ActiveSkill's key, which keeps apart passive and active icons
     * that share a name.
     */
    public String getResourceKey() { return "passive_" + mName.replace(" ", "").replace("-", "").replace("'", "").toLowerCase(); }

    public String getLevel() {
        return mLevel;
    }

    public String getName() {
        return mName;
    }
}
