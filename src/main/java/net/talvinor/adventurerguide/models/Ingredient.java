/*
 * Holds one recipe ingredient, pairing the item name under the Item key with its icon name.
 */
package net.talvinor.adventurerguide.models;

import com.google.gson.annotations.SerializedName;

public class Ingredient {

    @SerializedName("Item")
    private String mName;

    @SerializedName("Icon")
    private String mIcon;

    public String getIcon() {
        return mIcon;
    }

    public String getItemName() {
        return mName;
    }
}
