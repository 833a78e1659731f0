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
    public double getBaseAttackSpeed() { return mBaseAttackSpeed; }
    public int getBaseMaxDamage() { return mBaseMaxDamage; }
    public int getAncientMinBonusDamageLow() { return mAncientMinBonusDamageLow; }
    public int getMinBonusDamageHigh() { return mMinBonusDamageHigh; }
    public int getMaxBonusDamageLow() { return mMaxBonusDamageLow; }
    public int getAncientMaxBonusDamageHigh() { return mAncientMaxBonusDamageHigh; }
    /**
     * Looks up a drawable in this app's package whose resource name equals the Logo value. The
     * result is 0 when no such drawable exists, so callers should check it before use.
     */
    public int getLogoResourceId(Context _context) { return _context.getResources()
            .getIdentifier(mLogo, "drawable", _context.getPackageName()); }

    public int getMaxBonusDamageHigh() { return mMaxBonusDamageHigh; }

    public int getAncientMinBonusDamageHigh() { return mAncientMinBonusDamageHigh; }

    public int getAncientMaxBonusDamageLow() { return mAncientMaxBonusDamageLow; }

    public int getMinBonusDamageLow() { return mMinBonusDamageLow; }

    public int getBaseMinDamage() { return mBaseMinDamage; }
}
