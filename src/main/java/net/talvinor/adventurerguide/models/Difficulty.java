/*
 * Holds one difficulty level's scaling and drop values, all kept as strings exactly as the JSON
 * gives them, plus a logo drawable name. Gson fills it from the data asset, and Parcelable lets an
 * instance pass between Android components. writeToParcel flattens the fourteen strings, and
 * CREATOR rebuilds an object through the private Parcel constructor. GuideData copies the values
 * of all thirteen getters into its difficulty table, while the logo is read through getLogoId
 * instead.
 */
package net.talvinor.adventurerguide.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Difficulty implements Parcelable {

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so the
     * name must stay as it is.
     */
    public static final Parcelable.Creator<Difficulty> CREATOR = new Parcelable.Creator<Difficulty>() {
        public Difficulty createFromParcel(Parcel in) {
            return new Difficulty(in);
        }

        public Difficulty[] newArray(int size) {
            // Lets the platform allocate typed arrays when it unparcels lists of difficulties.
            return new Difficulty[size];
        }
    };

    @SerializedName("Name")
    private String mName;

    @SerializedName("Monster Health")
    private String mMonsterHealth;

    @SerializedName("Monster Damage")
    private String mMonsterDamage;

    @SerializedName("XP")
    private String mXP;

    @SerializedName("Gold")
    private String mGoldFind;

    @SerializedName("Legendary Drop")
    private String mLegendaryDrop;

    @SerializedName("Legendary Drop In Rifts")
    private String mLegendaryDropRift;

    @SerializedName("Death Breath Drop")
    private String mDeathBreath;

    @SerializedName("Greater Rift Key")
    private String mGreaterRiftKey;

    @SerializedName("Horadric Cache Materials")
    private String mHoradricCacheMaterials;

    @SerializedName("Horadric Cache Legendaries")
    private String mCacheLegendaries;

    @SerializedName("Keywarden Machine Drop")
    private String mKeyWardenMachineDrop;

    @SerializedName("Uber Organ Drop")
    private String mUberOrganDrop;

    /**
     * The drawable resource name, resolved at runtime by getLogoId.
     */
    @SerializedName("Logo")
    private String mLogo;

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public int getLogoId(Context context) {
        // getIdentifier returns 0 when no drawable has the logo's name.
        return context.getResources().getIdentifier(mLogo, "drawable", context.getPackageName());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the reading constructor field for field. A new field needs
        // the same position in both.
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
        out.writeString(mLogo);
    }

    /**
     * Gson does not call this constructor. With no no-argument constructor available, it allocates
     * instances without running one and sets the fields reflectively.
     */
    private Difficulty(Parcel in) {
        // writeString accepts null and readString returns it, so a field missing from the JSON
        // comes back as null after a round trip.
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
        mLogo = in.readString();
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
