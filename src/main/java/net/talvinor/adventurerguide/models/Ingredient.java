package net.talvinor.adventurerguide.models;

import b.a.a.x.c_2;

/**
 * One recipe ingredient: an item name and its icon name.
 */
public class Ingredient {

    @c_2("Item")
    private String mName;

    @c_2("Icon")
    private String mIcon;

    public String getIcon() {
        return mIcon;
    }

    public String getItemName() {
        return mName;
    }
}
