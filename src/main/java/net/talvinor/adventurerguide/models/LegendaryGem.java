package net.talvinor.adventurerguide.models;

import android.content.Context;

import b.a.a.x.c_2;

/**
 * A legendary gem, with its affixes and values kept as text.
 */
public class LegendaryGem {

    @c_2("Name")
    private String mName;

    @c_2("FirstAffix")
    private String mAffix1;

    @c_2("SecondAffix")
    private String mAffix2;

    @c_2("BaseValue")
    private String mBaseValue;

    @c_2("ValueIncreased")
    private String mIncreasedValue;

    @c_2("MaxLevel")
    private String mMaxLevel;

    @c_2("SecondValue")
    private String mSecondValue;

    @c_2("SecondIncreased")
    private String mSecondIncreased;

    @c_2("Icon")
    private String mIcon;

    /**
     * Returns 0 when mIcon matches no drawable.
     */
    public int getIconId(Context context) {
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

    /**
     * Returns an empty string instead of null when the gem has no second value, so callers can
     * show it without a check.
     */
    public String getSecondIncreased() {
        return mSecondIncreased == null ? "" : mSecondIncreased;
    }

    /**
     * Returns an empty string instead of null, like getSecondIncreased.
     */
    public String getSecondValue() {
        return mSecondValue == null ? "" : mSecondValue;
    }
}
