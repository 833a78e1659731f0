package net.talvinor.adventurerguide.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import b.a.a.x.c_2;

/**
 * One difficulty level, with every value held as text. It is Parcelable so it can be carried in a
 * Parcel.
 */
public class Difficulty implements Parcelable {

    public static final Parcelable.Creator<Difficulty> CREATOR = new Parcelable.Creator<Difficulty>() {
        public Difficulty createFromParcel(Parcel in) {
            return new Difficulty(in);
        }

        public Difficulty[] newArray(int size) {
            return new Difficulty[size];
        }
    };

    @c_2("Name")
    private String mName;

    @c_2("Monster Health")
    private String mMonsterHealth;

    @c_2("Monster Damage")
    private String mMonsterDamage;

    @c_2("XP")
    private String mXP;

    @c_2("Gold")
    private String mGoldFind;

    @c_2("Legendary Drop")
    private String mLegendaryDrop;

    @c_2("Legendary Drop In Rifts")
    private String mLegendaryDropRift;

    @c_2("Death Breath Drop")
    private String mDeathBreath;

    @c_2("Greater Rift Key")
    private String mGreaterRiftKey;

    @c_2("Horadric Cache Materials")
    private String mHoradricCacheMaterials;

    @c_2("Horadric Cache Legendaries")
    private String mCacheLegendaries;

    @c_2("Keywarden Machine Drop")
    private String mKeyWardenMachineDrop;

    @c_2("Uber Organ Drop")
    private String mUberOrganDrop;

    @c_2("Logo")
    private String mLogo;

    @Override
    public int describeContents() {
        // No file descriptors are written, so this is 0.
        return 0;
    }

    /**
     * Returns 0 when mLogo matches no drawable.
     */
    public int getLogoId(Context context) {
        return context.getResources().getIdentifier(mLogo, "drawable", context.getPackageName());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the reading constructor field for field. A new field needs
        // the same position in both. mLogo is not written, so a copy read from a parcel has no
        // logo.
        out.writeString(mName);
        out.writeString(mMonsterHealth);
        out.writeString(mMonsterDamage);
        out.writeString(mXP);
        out.writeString(mGoldFind);
        out.writeString(mLegendaryDrop);
        out.writeString(mLegendaryDropRift);
        out.writeString(mDeathBreath);
        out.writeString(mGreaterRiftKey);
        out.writeString(mHoradricCacheMaterials);
        out.writeString(mCacheLegendaries);
        out.writeString(mKeyWardenMachineDrop);
        out.writeString(mUberOrganDrop);
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    private Difficulty(Parcel in) {
        mName = in.readString();
        mMonsterHealth = in.readString();
        mMonsterDamage = in.readString();
        mXP = in.readString();
        mGoldFind = in.readString();
        mLegendaryDrop = in.readString();
        mLegendaryDropRift = in.readString();
        mDeathBreath = in.readString();
        mGreaterRiftKey = in.readString();
        mHoradricCacheMaterials = in.readString();
        mCacheLegendaries = in.readString();
        mKeyWardenMachineDrop = in.readString();
        mUberOrganDrop = in.readString();
    }

    public String getCacheLegendaries() {
        return mCacheLegendaries;
    }

    public String getDeathBreath() {
        return mDeathBreath;
    }

    public String getGoldFind() {
        return mGoldFind;
    }

    public String getGreaterRiftKey() {
        return mGreaterRiftKey;
    }

    public String getHoradricCacheMaterials() {
        return mHoradricCacheMaterials;
    }

    public String getKeyWardenMachineDrop() {
        return mKeyWardenMachineDrop;
    }

    public String getLegendaryDrop() {
        return mLegendaryDrop;
    }

    public String getLegendaryDropRift() {
        return mLegendaryDropRift;
    }

    public String getMonsterDamage() {
        return mMonsterDamage;
    }

    public String getMonsterHealth() {
        return mMonsterHealth;
    }

    public String getName() {
        return mName;
    }

    public String getUberOrganDrop() {
        return mUberOrganDrop;
    }

    public String getXP() {
        return mXP;
    }
}
