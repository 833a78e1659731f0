/*
 * Lets the user pick a legendary gem from the list held by the GuideData singleton, then shows its
 * affixes scaled to a chosen gem rank and the chances of upgrading it at a chosen rift rank.
 * Choosing in the spinner sets selectedGemIndex and resets both ranks. The two text fields and the
 * four up/down buttons then change gemRank and riftRank. Each change flows through updateAffixes
 * for the affix text and updateUpgradeChances for the four chance labels. The buttons write the
 * new rank into the fields, so the fields' text watchers do most of the recomputing, and those
 * watchers ignore edits until a gem has been chosen.
 */
package net.talvinor.adventurerguide.ui;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.data.GuideData;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.LegendaryGem;

public class GemCalculatorActivity
        extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener {
    //region Fields
    protected static int selectedGemIndex = -1;
    protected ImageView gemIcon;
    protected TextView plusOneText, plusTwoText, plusThreeText, plusFourText;
    protected TextView upgradeChance1, upgradeChance2, upgradeChance3, upgradeChance4;
    protected EditText gemLevelInput, riftLevelInput;
    protected ImageView blackCover;
    protected TextView selectGemPlaceholder;


    /**
     * Filled once in onCreate from the singleton. Spinner position p shows gems[p - 1], since
     * position 0 is the prompt entry.
     */
    protected LegendaryGem[] gems;

    protected TextView titleText;
    protected Spinner gemTypeSpinner;
    protected TextView gemLabel, affix1Text, affix2Text, maxLevelText;
    /**
     * HTML fragments for Html.fromHtml. Blue marks the parts of affix 1 written between *| and |*.
     * Gray plus the red note marks affix 2 while the rank is below 25.
     */
    protected String blueFontOpenTag = "<font color=\"#6969ff\">", grayFontOpenTag = "<font color=\"#909090\">",
            requiredLevelNote = " <font color=\"#ff0000\"> (Required Level 25)</font>", fontCloseTag = "</font>";

    /**
     * Current gem and rift ranks. The buttons keep gemRank at 0 or above and riftRank within 1 to
     * 999, while typed values are taken as entered; the starting pair gives a difference of 1.
     */
    protected int gemRank = 0, riftRank = 1;

    //endregion

    //region Methods
    protected String formatNumber(double value, int mode) {
        // Mode 1 gives at most one decimal and mode 2 at most two. The # digits drop trailing
        // zeros, so 5.0 prints as 5 and 2.50 as 2.5, and integer digits are never cut. Any other
        // mode yields an empty string.
        DecimalFormat decimalFormat;
        switch (mode) {
            case 1: {
                decimalFormat = new DecimalFormat("##.#");
                break;
            }
            case 2: {
                decimalFormat = new DecimalFormat("##.##");
                break;
            }
            default: {
                return "";
            }
        }
        return decimalFormat.format(value);
    }

    /**
     * Maps difference, the rift rank minus the gem rank an upgrade starts from, to a chance label
     * and its color. Below -5 is 1%; -5 to -1 give 2, 4, 8, 15 and 30%; 0 to 6 give 60%; 7 to 9
     * give 70, 80 and 90%; above 9 is 100%.
     */
    protected void colorUpgradeChance(TextView chanceText, int difference) {
        int chance;
        if (difference < -5) {
            chanceText.setText("1%");
            chance = R.color.d3_reroll_chance_1;
        } else if (difference >= 0 && difference < 7) {
            chanceText.setText("60%");
            chance = R.color.d3_reroll_chance_60;
        } else {
            if (difference > 9) {
                chanceText.setText("100%");
                chance = R.color.d3_reroll_chance_100;
            } else {
                switch (difference) {
                    case -5: {
                        chanceText.setText("2%");
                        chance = R.color.d3_reroll_chance_2;
                        break;
                    }
                    case -4: {
                        chanceText.setText("4%");
                        chance = R.color.d3_reroll_chance_4;
                        break;
                    }
                    case -3: {
                        chanceText.setText("8%");
                        chance = R.color.d3_reroll_chance_8;
                        break;
                    }
                    case -2: {
                        chanceText.setText("15%");
                        chance = R.color.d3_reroll_chance_15;
                        break;
                    }
                    case -1: {
                        chanceText.setText("30%");
                        chance = R.color.d3_reroll_chance_30;
                        break;
                    }
                    case 7: {
                        chanceText.setText("70%");
                        chance = R.color.d3_reroll_chance_70;
                        break;
                    }
                    case 8: {
                        chanceText.setText("80%");
                        chance = R.color.d3_reroll_chance_80;
                        break;
                    }
                    case 9: {
                        chanceText.setText("90%");
                        chance = R.color.d3_reroll_chance_90;
                        break;
                    }
                    default:
                        return;
                }
            }
        }
        // Every branch that reaches here has set both the label text and its matching color
        // resource.
        chanceText.setTextColor(getResources().getColor(chance));
    }

    protected void updateUpgradeChances() {
        // Label n shows the chance for the upgrade from gemRank + n - 1, so each later label uses
        // a difference one lower. Example: riftRank 1 and gemRank 0 give differences 1, 0, -1 and
        // -2, shown as 60%, 60%, 30% and 15%.
        int difference = riftRank - gemRank;
        colorUpgradeChance(upgradeChance1, difference);
        colorUpgradeChance(upgradeChance2, difference - 1);
        colorUpgradeChance(upgradeChance3, difference - 2);
        colorUpgradeChance(upgradeChance4, difference - 3);
    }

    protected void updateAffixes() {
        // Precondition: a gem has been chosen, since a selectedGemIndex of -1 is not a valid
        // index.
        LegendaryGem gem = gems[selectedGemIndex];

        // Affix 2 is shown plain from rank 25 on, and grayed with the red required-level note
        // below that.
        if (gemRank >= 25) {
            affix2Text.setText(gem.getAffix2());
        } else {
            affix2Text.setText(Html.fromHtml(grayFontOpenTag + gem.getAffix2() + fontCloseTag + requiredLevelNote));
        }

        // Whether the first base value has a percent sign decides the handling of both value
        // pairs. An empty second value means affix 1 has no second placeholder to fill.
        boolean isPercent = gem.getBaseValue().contains("%"), secondIsEmptyString = gem.getSecondValue().equals("");

        String affix1 = gem.getAffix1();

        String baseValue = gem.getBaseValue();

        // Substitutes base + rank × increase for the BV (+IV) placeholder. Example: base 3%,
        // increase 0.5% and rank 4 give 3 + 4 × 0.5 = 5, printed as 5%.
        if (isPercent) {
            double base, addedPerLevel;
            base = Double.parseDouble(baseValue.replace("%", ""));
            addedPerLevel = Double.parseDouble(gem.getIncreasedValue().replace("%", ""));
            affix1 = affix1.replace("BV (+IV)", formatNumber(base + (gemRank) * addedPerLevel, 2) + "%");
        } else {
            double base, addedPerLevel;
            base = Double.parseDouble(baseValue);
            addedPerLevel = Double.parseDouble(gem.getIncreasedValue());
            affix1 = affix1.replace("BV (+IV)", formatNumber(base + (gemRank) * addedPerLevel, 2));
        }

        // The second pair fills B2V (+I2V) the same way. Its percent sign is stripped and re-added
        // only when the first base value had one.
        if (!secondIsEmptyString) {
            if (isPercent) {
                double base, addedPerLevel;
                base = Double.parseDouble(gem.getSecondValue().replace("%", ""));
                addedPerLevel = Double.parseDouble(gem.getSecondIncreased().replace("%", ""));
                affix1 = affix1.replace("B2V (+I2V)", formatNumber(base + (gemRank) * addedPerLevel, 2) + "%");
            } else {
                double base, addedPerLevel;
                base = Double.parseDouble(gem.getSecondValue());
                addedPerLevel = Double.parseDouble(gem.getSecondIncreased());
                affix1 = affix1.replace("B2V (+I2V)", formatNumber(base + (gemRank) * addedPerLevel, 2));
            }
        }
        // Turns each *| into the blue opening tag and each |* into the closing tag, then renders
        // the resulting HTML.
        affix1Text.setText(Html.fromHtml(affix1.replace("*|", blueFontOpenTag).replace("|*", fontCloseTag)));
    }

    /**
     * The input must be non-empty digits, because Integer.parseInt throws on anything else; digits
     * too many for an int are invalid. An empty max level means only the 999 bound applies.
     */
    public boolean isGemLevelValid() {
        // 999 is the ceiling for every gem and is checked before the gem's own max level.
        int gemMaxLevel = 999;
        int gemLevel;
        try {
            gemLevel = Integer.parseInt(gemLevelInput.getText().toString());
        } catch (NumberFormatException e) {
            return false;
        }
        if (gemLevel > gemMaxLevel) {
            return false;
        } else if (!gems[selectedGemIndex].getMaxLevel().equals("") && (gemLevel > Integer.parseInt(gems[selectedGemIndex].getMaxLevel()))) {
            // Writing the max level back into the field re-enters the gem level watcher. That
            // nested call accepts the value and sets gemRank to it.
            gemLevelInput.setText(gems[selectedGemIndex].getMaxLevel());
            return false;
        }
        return true;
    }

    /**
     * Shows a toast and refuses once gemRank reaches the gem's max level.
     */
    public boolean canRankUp() {
        // At 999 it refuses without a toast; the toast shows only when the gem's own max level is
        // reached.
        int gemMaxLevel = 999;
        if (gemRank >= gemMaxLevel) {
            return false;
        } else {
            LegendaryGem gem = gems[selectedGemIndex];
            if (!gem.getMaxLevel().equals("") && (gemRank >= Integer.parseInt(gem.getMaxLevel()))) {
                Toast.makeText(getApplicationContext(), getString(R.string.gem_max_level_is, gem.getMaxLevel()), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gem_calculator);
        // Gems and fonts come from the shared GuideData singleton. The main menu stores the fonts
        // there in its onCreate.
        GuideData repository = GuideData.getInstance();
        gems = repository.getGems();

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        titleText = (TextView) findViewById(R.id.gemCalculatorTitle);
        gemTypeSpinner = (Spinner) findViewById(R.id.gemTypeSpinner);
        ScrollView scrollView = (ScrollView) findViewById(R.id.gemCalcScrollView);
        gemLabel = (TextView) findViewById(R.id.gemCalcGemLabel);
        affix1Text = (TextView) findViewById(R.id.gemCalcAffix1);
        affix2Text = (TextView) findViewById(R.id.gemCalcAffix2);
        maxLevelText = (TextView) findViewById(R.id.gemCalcMaxLevel);
        selectGemPlaceholder = (TextView) findViewById(R.id.selectGemPlaceholder);
        gemLevelInput = (EditText) findViewById(R.id.gemCalcGemLevelInput);
        riftLevelInput = (EditText) findViewById(R.id.gemCalcRiftLevelInput);
        gemIcon = (ImageView) findViewById(R.id.gemCalcGemIcon);
        blackCover = (ImageView) findViewById(R.id.gemCalcBlackCover);
        plusOneText = (TextView) findViewById(R.id.plusOne);
        plusTwoText = (TextView) findViewById(R.id.plusTwo);
        plusThreeText = (TextView) findViewById(R.id.plusThree);
        plusFourText = (TextView) findViewById(R.id.plusFour);
        upgradeChance1 = (TextView) findViewById(R.id.upgradeChancesValue1);
        upgradeChance2 = (TextView) findViewById(R.id.upgradeChancesValue2);
        upgradeChance3 = (TextView) findViewById(R.id.upgradeChancesValue3);
        upgradeChance4 = (TextView) findViewById(R.id.upgradeChancesValue4);
        titleText.setTypeface(repository.getPrimaryFont());
        gemLabel.setTypeface(repository.getPrimaryFont());
        selectGemPlaceholder.setTypeface(repository.getPrimaryFont());
        gemLevelInput.setTypeface(repository.getPrimaryFont());
        riftLevelInput.setTypeface(repository.getPrimaryFont());
        plusOneText.setTypeface(repository.getPrimaryFont());
        plusTwoText.setTypeface(repository.getPrimaryFont());
        plusThreeText.setTypeface(repository.getPrimaryFont());
        plusFourText.setTypeface(repository.getPrimaryFont());
        upgradeChance1.setTypeface(repository.getPrimaryFont());
        upgradeChance2.setTypeface(repository.getPrimaryFont());
        upgradeChance3.setTypeface(repository.getPrimaryFont());
        upgradeChance4.setTypeface(repository.getPrimaryFont());
        List<String> spinnerArray = new ArrayList<>();
        // The prompt entry takes position 0, so onItemSelected subtracts one to get the gem index.
        spinnerArray.add("< Select A Legendary Gem >");

        for (LegendaryGem gem : gems) {
            spinnerArray.add(gem.getName());
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_reroll_weapon, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_reroll_weapon);
        gemTypeSpinner.setAdapter(spinnerArrayAdapter);
        gemTypeSpinner.setOnItemSelectedListener(this);

        // The cover and prompt hide the calculator until a gem is chosen.
        selectGemPlaceholder.setVisibility(View.VISIBLE);
        blackCover.setVisibility(View.VISIBLE);

        // Gives the chance labels their values and colors for the starting ranks before any gem is
        // chosen.
        updateUpgradeChances();

        gemLevelInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or no chosen gem leaves gemRank unchanged.
                if (!gemLevelInput.getText().toString().equals("") && selectedGemIndex != -1) {
                    if (!isGemLevelValid()) {
                        // On an invalid entry, the rank is clamped to the gem's max level, or to 999
                        // for a gem without one.
                        gemRank = gems[selectedGemIndex].getMaxLevel().equals("") ? 999 : Integer.parseInt(gems[selectedGemIndex].getMaxLevel());
                        updateAffixes();
                        updateUpgradeChances();
                        Toast.makeText(getApplicationContext(), "Gem Max Level Is: " + gemRank, Toast.LENGTH_SHORT).show();
                    } else {
                        // Parsing cannot fail here, because isGemLevelValid has just parsed the
                        // same text successfully.
                        gemRank = Integer.parseInt(gemLevelInput.getText().toString());
                        updateAffixes();
                        updateUpgradeChances();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        riftLevelInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typed values go straight into riftRank. The 1..999 bounds apply only to the
                // buttons. Digits too many for an int keep the last rank, as an empty field does.
                if (!riftLevelInput.getText().toString().equals("") && selectedGemIndex != -1) {
                    try {
                        riftRank = Integer.parseInt(riftLevelInput.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    updateUpgradeChances();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Floors the rank at 0. The setText fires the gem level watcher, which refreshes the chances,
     * and the affixes are redrawn once more here.
     */
    public void onGemRankDownButton(View view) {
        if (gemRank > 0) {
            gemRank--;
        }
        gemLevelInput.setText(String.valueOf(gemRank));
        updateAffixes();
    }

    /**
     * Raises the rank only when canRankUp allows it, which may show a max-level toast. The field
     * is rewritten either way.
     */
    public void onGemRankUpButton(View view) {
        if (canRankUp()) {
            gemRank++;
        }
        gemLevelInput.setText(String.valueOf(gemRank));
        updateAffixes();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
        // Spinner position 0 is the prompt, which gives -1 and brings back the cover and prompt.
        int gemIndex = index - 1;
        if (gemIndex != -1) {
            if (blackCover.getVisibility() == View.VISIBLE) {
                selectGemPlaceholder.setVisibility(View.INVISIBLE);
                blackCover.setVisibility(View.INVISIBLE);
            }
            // These setText calls fire the watchers before selectedGemIndex changes. On the first
            // pick they skip because the index is -1. Later they briefly render the previous gem,
            // and the updateAffixes call below then overwrites that.
            gemRank = 0;
            riftRank = 1;
            gemLevelInput.setText(String.valueOf(gemRank));
            riftLevelInput.setText(String.valueOf(riftRank));
            selectedGemIndex = gemIndex;
            LegendaryGem gem = gems[selectedGemIndex];
            gemLabel.setText(gem.getName());
            // An empty max level hides the label, since such a gem has only the 999 ceiling.
            if (!gem.getMaxLevel().equals("")) {
                maxLevelText.setText(getString(R.string.gem_max_level, gem.getMaxLevel()));
                maxLevelText.setVisibility(View.VISIBLE);
            } else {
                maxLevelText.setVisibility(View.GONE);
            }
            // The gem supplies its own drawable id, resolved with this activity as context.
            Drawable gemDrawable = ContextCompat.getDrawable(this, gem.getIconId(this));
            gemIcon.setImageDrawable(gemDrawable);
            updateAffixes();
        } else {
            selectGemPlaceholder.setVisibility(View.VISIBLE);
            blackCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Keeps riftRank at 1 or above. The setText fires the rift level watcher, which refreshes the
     * chances once a gem is chosen.
     */
    public void onRiftRankDownButton(View view) {
        if (riftRank > 1) {
            riftRank--;
        }
        riftLevelInput.setText(String.valueOf(riftRank));
    }

    /**
     * Caps riftRank at 999 and refreshes the chances the same way, through the rift level watcher.
     */
    public void onRiftRankUpButton(View view) {
        if (riftRank < 999) {
            riftRank++;
        }
        riftLevelInput.setText(String.valueOf(riftRank));
    }
    //endregion
}
