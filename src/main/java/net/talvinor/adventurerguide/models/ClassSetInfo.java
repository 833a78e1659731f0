package net.talvinor.adventurerguide.models;

import android.content.Context;

import b.a.a.x.c_2;

/**
 * One item set, tied to a class through getClassType. GuideData uses that value to group sets.
 */
public class ClassSetInfo {

    @c_2("Name")
    private String mName;

    @c_2("Class")
    private String mClassType;

    @c_2("Set Dungeon")
    private String mSetDungeonDescription;

    @c_2("Image")
    private String mSetImage;

    @c_2("Abilities")
    private String[] mAbilities;

    /**
     * Looks up a drawable by name and returns 0 when none matches.
     */
    public static int resolveDrawable(String image, Context context) {
        return context.getResources().getIdentifier(image, "drawable", context.getPackageName());
    }

    public String getClassType() {
        return mClassType;
    }

    /**
     * index must lie within the abilities array.
     */
    public String getAbility(int index){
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
