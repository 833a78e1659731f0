package net.talvinor.adventurerguide.models;

import android.content.Context;

import b.a.a.x.c_2;

import app.text.TextFormatter;

public class SkillRune {
  @c_2("Name")
  private String mName;

  @c_2("Level")
  private String mLevel;

  @c_2("Icon")
  private String mIcon;

  @c_2("Description")
  private String mDescription;

  public String getDescription() {
    return TextFormatter.highlightKeywords(mDescription);
  }

  /**
   * Builds the name as "rune_" + icon + "_large", so icon "a" gives "rune_a_large". Returns 0 when
   * no drawable matches.
   */
  public int getIconId(Context context) {
    return context.getResources().getIdentifier("rune_" + mIcon + "_large", "drawable", context.getPackageName());
  }

  public String getLevel() {
    return mLevel;
  }

  public String getName() {
    return mName;
  }
}
