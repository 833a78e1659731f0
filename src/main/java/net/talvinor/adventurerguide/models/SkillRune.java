/*
 * Holds one skill rune from JSON, with its description highlighted and its icon found through a
 * composed drawable name.
 */
package net.talvinor.adventurerguide.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.text.TextFormatter;

public class SkillRune {
  @SerializedName("Name")
  private String mName;

  @SerializedName("Level")
  private String mLevel;

  @SerializedName("Icon")
  private String mIcon;

  @SerializedName("Description")
  private String mDescription;

  public String getDescription() {
    return TextFormatter.highlightKeywords(mDescription);
  }

  public int getIconId(Context context) {
    // For example, an icon value of "a" looks up the drawable "rune_a_large".
    return context.getResources().getIdentifier("rune_" + mIcon + "_large", "drawable", context.getPackageName());
  }

  public String getLevel() {
    return mLevel;
  }

  public String getName() {
    return mName;
  }
}
