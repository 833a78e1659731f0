/*
 * Holds one weapon's stats as Gson parses them: each @SerializedName key, such as "Base Min
 * Damage", maps a JSON entry onto a private field, and the class only reads those values back
 * through getters. Besides the base damage and speed, the values come in two sets of bonus ranges,
 * a plain set and an ancient set. Each set has a low and a high bound for the minimum roll and for
 * the maximum roll. The one method that does more than return a field turns the stored logo name
 * into a drawable id.
 */
package net.talvinor.adventurerguide.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class Weapon {
    @SerializedName("Name")
    private String mName;
    @SerializedName("Base Min Damage")
    private int mBaseMinDamage;
    @SerializedName("Base Max Damage")
    private int mBaseMaxDamage;
    @SerializedName("Base Attack Speed")
    private double mBaseAttackSpeed;

    @SerializedName("Min Bonus Damage Low")
    private int mMinBonusDamageLow;
    @SerializedName("Min Bonus Damage High")
    private int mMinBonusDamageHigh;
    @SerializedName("Max Bonus Damage Low")
    private int mMaxBonusDamageLow;
    @SerializedName("Max Bonus Damage High")
    private int mMaxBonusDamageHigh;

    @SerializedName("Ancient Min Bonus Damage Low")
    private int mAncientMinBonusDamageLow;
    @SerializedName("Ancient Min Bonus Damage High")
    private int mAncientMinBonusDamageHigh;
    @SerializedName("Ancient Max Bonus Damage Low")
    private int mAncientMaxBonusDamageLow;
    @SerializedName("Ancient Max Bonus Damage High")
    private int mAncientMaxBonusDamageHigh;

    @SerializedName("Logo")
    private String mLogo;
    public String getName() { return mName; }
    public double getAttackSpeed() { return mBaseAttackSpeed; }
    public int getMaxDamage() { return mBaseMaxDamage; }
    public int getAncientLowDamageMin() { return mAncientMinBonusDamageLow; }
    public int getLegendaryLowDamageMax() { return mMinBonusDamageHigh; }
    public int getLegendaryHighDamageMin() { return mMaxBonusDamageLow; }
    public int getAncientHighDamageMax() { return mAncientMaxBonusDamageHigh; }
    /**
     * Resolves mLogo as a drawable name inside the app's own package; Resources.getIdentifier
     * returns 0 when no drawable has that name, so callers get 0 for an unknown logo.
     */
    public int getLogoResourceId(Context _context) { return _context.getResources()
            .getIdentifier(mLogo, "drawable", _context.getPackageName()); }

    public int getLegendaryHighDamageMax() { return mMaxBonusDamageHigh; }

    public int getAncientLowDamageMax() { return mAncientMinBonusDamageHigh; }

    public int getAncientHighDamageMin() { return mAncientMaxBonusDamageLow; }

    public int getLegendaryLowDamageMin() { return mMinBonusDamageLow; }

    public int getMinDamage() { return mBaseMinDamage; }
}
