/*
 * Holds one cube recipe parsed by Gson: a title under the Name key, a subtitle, info, a quote and
 * an array of ingredients read by index.
 */
package net.talvinor.adventurerguide.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class Recipe {

    @SerializedName("Subtitle")
    private String mSubtitle;

    @SerializedName("Name")
    private String mTitle;

    @SerializedName("Info")
    private String mInfo;

    @SerializedName("Quote")
    private String mQuote;

    @SerializedName("Items")
    private Ingredient[] mIngredients;

    public static int resolveDrawable(String image, Context context) {
        // Does the same lookup as ClassSetInfo.resolveDrawable and returns 0 when no drawable has
        // that name.
        return context.getResources().getIdentifier(image, "drawable", context.getPackageName());
    }

    public String getInfo() {
        return mInfo;
    }

    public Ingredient getIngredient(int index) {
        return mIngredients[index];
    }

    public int getIngredientCount() {
        // Valid indices for getIngredient run from 0 to one less than this count.
        return mIngredients.length;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }
}
