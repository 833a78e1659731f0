/*
 * Holds one legendary gem parsed by Gson: two affix texts, value strings for each, a maximum level
 * and an icon drawable name.
 */
package net.talvinor.adventurerguide.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class LegendaryGem {

    @SerializedName("Name")
    private String mName;

    /**
     * Gson matches these fields to JSON keys through the annotations, so a field can be renamed
     * safely as long as its annotation stays the same.
     */
    @SerializedName("FirstAffix")
    private String mAffix1;

    @SerializedName("SecondAffix")
    private String mAffix2;

    @SerializedName("BaseValue")
    private String mBaseValue;

    @SerializedName("ValueIncreased")
    private String mIncreasedValue;

    @SerializedName("MaxLevel")
    private String mMaxLevel;

    @SerializedName("SecondValue")
    private String mSecondValue;

    @SerializedName("SecondIncreased")
    private String mSecondIncreased;

    @SerializedName("Icon")
    private String mIcon;

    public int getIconId(Context context) {
        // Returns 0 when no drawable has the gem's icon name.
        return context.getResources().getIdentifier(mIcon, "drawable", context.getPackageName());
    }

    public String getAffix1() {
        return mAffix1;
    }

    public String getAffix2() {
        return mAffix2;
    }

    public String getBaseValue() {
        return mBaseValue;
    }

    public String getIncreasedValue() {
        return mIncreasedValue;
    }

    public String getMaxLevel() {
        return mMaxLevel;
    }

    public String getName() {
        return mName;
    }

    public String getSecondIncreased() {
        // When the JSON leaves out the second-affix values, this getter and getSecondValue return
        // empty strings instead of null, unlike the other getters. Callers can then concatenate
        // them directly.
        return mSecondIncreased == null ? "" : mSecondIncreased;
    }

    public String getSecondValue() {
        return mSecondValue == null ? "" : mSecondValue;
    }
}
