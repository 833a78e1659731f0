package net.talvinor.adventurerguide.models;

import android.content.Context;

import b.a.a.x.c_2;

/**
 * A recipe with a title, subtitle, info text and its ingredients.
 */
public class Recipe {

    @c_2("Subtitle")
    private String mSubtitle;

    @c_2("Name")
    private String mTitle;

    @c_2("Info")
    private String mInfo;

    @c_2("Quote")
    private String mQuote;

    @c_2("Items")
    private Ingredient[] mIngredients;

    /**
     * Looks up a drawable by name and returns 0 when none matches.
     */
    public static int resolveDrawable(String image, Context context) {
        return context.getResources().getIdentifier(image, "drawable", context.getPackageName());
    }

    public String getInfo() {
        return mInfo;
    }

    /**
     * index runs from 0 to getIngredientCount() minus 1.
     */
    public Ingredient getIngredient(int index) {
        return mIngredients[index];
    }

    public int getIngredientCount() {
        return mIngredients.length;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }
}
