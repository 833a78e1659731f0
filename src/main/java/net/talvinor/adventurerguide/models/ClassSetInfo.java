/*
 * Holds one item set parsed by Gson, with its owning class, dungeon text, image name and ability
 * texts. GuideData groups the sets by getClassType.
 */
package net.talvinor.adventurerguide.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class ClassSetInfo {

    @SerializedName("Name")
    private String mName;

    @SerializedName("Class")
    private String mClassType;

    @SerializedName("Set Dungeon")
    private String mSetDungeonDescription;

    @SerializedName("Image")
    private String mSetImage;

    @SerializedName("Abilities")
    private String[] mAbilities;

    public static int resolveDrawable(String image, Context context) {
        // Returns 0 when no drawable in this package has the given name.
        return context.getResources().getIdentifier(image, "drawable", context.getPackageName());
    }

    public String getClassType() {
        return mClassType;
    }

    public String getAbility(int index){
        // Indexes the Abilities array directly, in JSON order.
        return mAbilities[index];
    }

    public String getName() {
        return mName;
    }

    public String getSetDungeon() {
        return mSetDungeonDescription;
    }

    public String getSetImage() {
        return mSetImage;
    }
}
