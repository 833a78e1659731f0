/*
 * Holds one player class and its passive and active skills, which Gson fills from the lists under
 * the Passive Skills and Active Skills keys.
 */
package net.talvinor.adventurerguide.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class D3_Class {

    @SerializedName("Name")
    private String mName;

    @SerializedName("Passive Skills")
    private ArrayList<PassiveSkill> mPassives;

    @SerializedName("Active Skills")
    private ArrayList<ActiveSkill> mActives;

    public ActiveSkill[] getActives() {
        // Each call copies the list into a new array, but the skill objects inside are shared, not
        // copied.
        ActiveSkill[] result = new ActiveSkill[mActives.size()];

        for (int i = 0; i < mActives.size(); i++) {
            result[i] = mActives.get(i);
        }

        return result;
    }

    public String getName() {
        return mName;
    }

    public PassiveSkill[] getPassives() {
        PassiveSkill[] result = new PassiveSkill[mPassives.size()];

        for (int i = 0; i < mPassives.size(); i++) {
            result[i] = mPassives.get(i);
        }

        return result;
    }
}
