/*
 * Calculates weapon damage per second for a chosen weapon and for the best-case rerolls of its
 * bonuses. onCreate loads the weapons from GuideData and fills a spinner with a prompt entry
 * followed by one name per weapon; until a weapon is picked, covers and a prompt stay visible and
 * the roll button is hidden. onItemSelected stores the picked index in the static selectedWeapon,
 * shows the weapon's base stats and clears the inputs. The ancient toggle flips ancientMode and,
 * through updateWeaponLabels, swaps the input hints between the legendary and ancient ranges.
 * rollWeaponDamage reads the inputs with parseIntOrDefault and parsePercent and writes the current
 * DPS plus four reroll results.
 */
package net.talvinor.adventurerguide.ui;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.data.GuideData;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.Weapon;

public class WeaponRerollActivity extends android.support.v7.app.AppCompatActivity implements AdapterView.OnItemSelectedListener {

    // Index of the selected weapon, or -1 when none is selected.
    protected static int selectedWeapon = -1;

    /**
     * Same order as the spinner entries after the prompt, so spinner position n maps to weapons[n
     * - 1].
     */
    protected Weapon[] weapons;

    /**
     * false selects the legendary bonus ranges and true the ancient ones; it is flipped by the
     * toggle and resynced in onRestoreInstanceState.
     */
    protected boolean ancientMode = false;

    // Views
    protected TextView titleView;
    protected TextView dpsText;
    protected Button rollButton;
    protected TextView maxRerollTitle;
    protected Spinner weaponTypeSpinner;
    protected ScrollView rerollScrollView;
    protected ToggleButton ancientSwitch;

    protected ImageView blackCover;
    protected ImageView rerollCover;
    protected TextView selectWeaponText;
    protected TextView weaponTypeLabel;
    protected ImageView weaponImage;
    protected TextView damageMinLabel;
    protected TextView damageMaxLabel;
    protected TextView attackSpeedLabel;
    protected EditText increasedAttackSpeedInput;
    protected EditText damagePercentageInput;
    protected EditText lowDamageInput;
    protected EditText highDamageInput;

    protected TextView rerollBonusDamageText;
    protected TextView rerollDamagePercentageText;
    protected TextView rerollIasText;
    protected TextView perfectRollsNoIasText;
    protected TextView perfectRollsText;

    /**
     * Small utility to extract a UI bonus percentage and normalize to a double.
     */
    protected double parsePercent(TextView target) {
        // The field is rewritten with the cleaned value: "12.6%" becomes "12.6", returns 12.6 and
        // the field shows "13%", because the "#" pattern rounds the shown text but not the
        // returned value. Empty input, or input that is "0" or "." once "%" is removed, shows "0%"
        // and returns 0.
        String text = target.getText().toString();
        if (text.equals("")) {
            target.setText("0%");
            return 0;
        }
        if (text.contains("%")) {
            text = text.replace("%", "");
        }
        if (text.equals("0") || text.equals("") || text.equals(".")) {
            target.setText("0%");
            return 0;
        }
        double value = Double.parseDouble(text);
        DecimalFormat format = new DecimalFormat("#");
        target.setText(format.format(value) + "%");
        return value;
    }

    /** Small utility to default and parse min/max damage inputs. */
    protected int parseIntOrDefault(TextView target, int fallback) {
        // An empty field, or text that Integer.parseInt rejects, writes the fallback into the
        // field and returns it, so the user sees the value the calculation used.
        String text = target.getText().toString();
        if (!text.equals("")) {
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                // Too long for an int: it takes the fallback, as an empty field does.
            }
        }
        target.setText(String.valueOf(fallback));
        return fallback;
    }

    /**
     * "##.#" keeps at most one decimal and drops a trailing zero: 1234.56 gives "1234.6" and 5.0
     * gives "5", followed by a space and the dps_string text.
     */
    protected String formatDps(Double value) {
        DecimalFormat format = new DecimalFormat("##.#");
        return format.format(value) + " " + getString(R.string.dps_string);
    }

    /**
     * Only digits 1 and 2 are handled; any other value leaves the text unchanged.
     */
    protected void setFormattedValue(TextView target, double value, int digits) {
        if (digits == 1) {
            target.setText(new DecimalFormat("##.#").format(value));
        }
        if (digits == 2) {
            target.setText(new DecimalFormat("##.##").format(value));
        }
    }

    /**
     * Requires selectedWeapon to be a valid index, which the toggle listener checks before
     * calling. The hints show each bonus range as "min-max" for the chosen mode, and the four
     * inputs are cleared so values entered for the other mode are not reused.
     */
    protected void updateWeaponLabels(boolean ancientWeapon) {
        if (ancientWeapon) {
            Weapon weapon = weapons[selectedWeapon];
            lowDamageInput.setHint(weapon.getAncientLowDamageMin() + "-" + weapon.getAncientLowDamageMax());
            highDamageInput.setHint(weapon.getAncientHighDamageMin() + "-" + weapon.getAncientHighDamageMax());
            lowDamageInput.setText("");
            highDamageInput.setText("");
            damagePercentageInput.setText("");
            increasedAttackSpeedInput.setText("");
            weaponTypeLabel.setText(getString(R.string.ancientWeaponPrefix, weapon.getName()));
        } else {
            Weapon weapon = weapons[selectedWeapon];
            lowDamageInput.setHint(weapon.getLegendaryLowDamageMin() + "-" + weapon.getLegendaryLowDamageMax());
            highDamageInput.setHint(weapon.getLegendaryHighDamageMin() + "-" + weapon.getLegendaryHighDamageMax());
            lowDamageInput.setText("");
            highDamageInput.setText("");
            damagePercentageInput.setText("");
            increasedAttackSpeedInput.setText("");
            weaponTypeLabel.setText(getString(R.string.legendaryWeaponPrefix, weapon.getName()));
        }
    }

    /**
     * Disable orientation changes if needed.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_weapon_reroll);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // This will disable the orientation change if a bool for portrait_only is true.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        GuideData database = GuideData.getInstance();
        // The array is fetched once; the spinner and every later index refer to this same array.
        weapons = database.getWeapons();

        titleView = (TextView) findViewById(R.id.weaponRerollTitle);
        dpsText = (TextView) findViewById(R.id.dpsLargeText);
        rollButton = (Button) findViewById(R.id.rollButton);
        ImageView weaponImageBackground = (ImageView) findViewById(R.id.weaponImageBackground);
        maxRerollTitle = (TextView) findViewById(R.id.maxRerollValuesTitle);
        weaponTypeSpinner = (Spinner) findViewById(R.id.weaponTypeSpinner);
        rerollScrollView = (ScrollView) findViewById(R.id.rerollScrollView);
        ancientSwitch = (ToggleButton) findViewById(R.id.ancientSwitch);
        blackCover = (ImageView) findViewById(R.id.blackCover);
        rerollCover = (ImageView) findViewById(R.id.rerollCover);
        selectWeaponText = (TextView) findViewById(R.id.selectWeaponTextView);
        weaponTypeLabel = (TextView) findViewById(R.id.weaponTypeLabel);
        weaponImage = (ImageView) findViewById(R.id.weaponImage);
        damageMinLabel = (TextView) findViewById(R.id.damageMinSubtitle);
        damageMaxLabel = (TextView) findViewById(R.id.damageMaxSubtitle);
        attackSpeedLabel = (TextView) findViewById(R.id.attackSpeedSubtitle);
        increasedAttackSpeedInput = (EditText) findViewById(R.id.increasedAttackSpeedEditText);
        damagePercentageInput = (EditText) findViewById(R.id.damagePercentageEditText);
        lowDamageInput = (EditText) findViewById(R.id.lowDamageEditText);
        highDamageInput = (EditText) findViewById(R.id.highDamageEditText);
        rerollBonusDamageText = (TextView) findViewById(R.id.rerollBonusDamageValue);
        rerollDamagePercentageText = (TextView) findViewById(R.id.rerollDamagePercentageValue);
        rerollIasText = (TextView) findViewById(R.id.rerollIASValue);
        perfectRollsNoIasText = (TextView) findViewById(R.id.perfectRollsNoIASValue);
        perfectRollsText = (TextView) findViewById(R.id.perfectRollsValue);

        titleView.setTypeface(database.getPrimaryFont());
        selectWeaponText.setTypeface(database.getPrimaryFont());
        dpsText.setTypeface(database.getSecondaryFont());
        rollButton.setTypeface(database.getPrimaryFont());
        ancientSwitch.setTypeface(database.getPrimaryFont());
        maxRerollTitle.setTypeface(database.getPrimaryFont());

        List<String> spinAdapterList = new ArrayList<>();
        // This entry takes spinner position 0, which is why onItemSelected subtracts 1 and treats
        // -1 as no weapon.
        spinAdapterList.add("< Select Weapon Type >");  // We shall add the 'prompt' item for the
        // user to know how to interact with the spinner.
        for (Weapon weapon : weapons) {
            // One spinner entry per weapon, in array order, after the prompt.
            spinAdapterList.add(weapon.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_reroll_weapon,
                spinAdapterList);
        adapter.setDropDownViewResource(R.layout.spinner_item_reroll_weapon);
        weaponTypeSpinner.setAdapter(adapter);
        // Registering the listener here means an initial report of the prompt entry runs the
        // no-weapon branch of onItemSelected, which sets the same state as the lines below.
        weaponTypeSpinner.setOnItemSelectedListener(this);
        // Configure initial views.
        selectWeaponText.setVisibility(View.VISIBLE);
        // These match the else branch of onItemSelected: covers and prompt shown, roll button
        // hidden.
        blackCover.setVisibility(View.VISIBLE);
        rollButton.setVisibility(View.INVISIBLE);
        rerollCover.setVisibility(View.VISIBLE);

        // Toggles between ancient and legendary damage ranges.
        ancientSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode flips even with no weapon chosen, so the ranges applied later follow
                // the toggle.
                ancientMode = !ancientMode;
                // Switching modes clears the inputs through updateWeaponLabels, so they can only
                // hold values for the active mode.
                if (selectedWeapon != -1) { updateWeaponLabels(ancientMode); }
                // Puts rerollCover back, as before any roll, until rollWeaponDamage hides it
                // again.
                if (rerollCover.getVisibility() == View.INVISIBLE) {
                    rerollCover.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The toggle restores its checked state, so the mode follows it before the restored spinner
     * selection refreshes the labels.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the toggle after super restores it, so ancientMode agrees with what the user sees.
        ancientMode = ancientSwitch.isChecked();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
        // Position 0 is the prompt entry, so shift to the weapon index.
        int correctedIndex = index - 1;
        // Every selection, including the prompt, brings rerollCover back until the next roll.
        rerollCover.setVisibility(View.VISIBLE);
        if (correctedIndex != -1) {
            // Only the first real selection after the no-weapon state reveals the roll button and
            // hides the prompt and blackCover.
            if (blackCover.getVisibility() == View.VISIBLE) {
                rollButton.setVisibility(View.VISIBLE);
                selectWeaponText.setVisibility(View.INVISIBLE);
                blackCover.setVisibility(View.INVISIBLE);
            }

            // Inputs from the previous weapon are cleared, since they belong to another weapon's
            // ranges.
            lowDamageInput.setText("");
            highDamageInput.setText("");
            damagePercentageInput.setText("");
            increasedAttackSpeedInput.setText("");

            Weapon weapon = weapons[correctedIndex];
            // Stored only after the array access succeeds; rollWeaponDamage and the toggle read
            // this field.
            selectedWeapon = correctedIndex;
            int logoId = weapon.getLogoResourceId(this);
            Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(this, logoId);
            weaponImage.setImageDrawable(drawable);

            // Base DPS is attack speed times the average of min and max damage; speed 1.5 with
            // damage 10 and 20 gives 1.5 × 15 = 22.5. The 2.0 keeps the average from being
            // truncated to an int.
            setFormattedValue(dpsText, weapon.getAttackSpeed() * ((weapon.getMinDamage() + weapon.getMaxDamage()) / 2.0), 1);
            setFormattedValue(attackSpeedLabel, weapon.getAttackSpeed(), 2);
            damageMinLabel.setText(String.valueOf(weapon.getMinDamage()));
            damageMaxLabel.setText(String.valueOf(weapon.getMaxDamage()));
            lowDamageInput.setHint(weapon.getLegendaryLowDamageMin() + "-" + weapon.getLegendaryLowDamageMax());
            highDamageInput.setHint(weapon.getLegendaryHighDamageMin() + "-" + weapon.getLegendaryHighDamageMax());
            // Sets the hints again for the current mode, so in ancient mode it replaces the
            // legendary hints set just above, and it clears the inputs once more.
            updateWeaponLabels(ancientMode);
        } else {
            // The prompt was picked: the index is reset and the view returns to its starting
            // covered state.
            selectedWeapon = -1;
            rollButton.setVisibility(View.INVISIBLE);
            selectWeaponText.setVisibility(View.VISIBLE);
            blackCover.setVisibility(View.VISIBLE);
            rerollCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        return;
    }

    /**
     * Computes the current and best possible DPS values for the selected weapon.
     */
    public void rollWeaponDamage(View view) {
        /*
         * The roll button is only visible when a weapon is selected.
         */
        Weapon weapon = weapons[selectedWeapon];
        // Base stats are read before the inputs, since the inputs only add to them.
        double weaponAttackSpeed = weapon.getAttackSpeed();
        int weaponMinDamage = weapon.getMinDamage();
        int weaponMaxDamage = weapon.getMaxDamage();
        // Hiding the cover reveals the results written below; selection and toggle changes put it
        // back.
        if (rerollCover.getVisibility() == View.VISIBLE) {
            rerollCover.setVisibility(View.INVISIBLE);
        }
        // Only portrait-only layouts scroll to the bottom, where the results are.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            rerollScrollView.fullScroll(View.FOCUS_DOWN);
        }

        // Get the min/max damages.
        int minDamageTextValue;
        int maxDamageTextValue;
        // An empty low field falls back to the lowest low value and an empty high field to the
        // highest high value of the current mode, and that value is written into the field.
        if (ancientMode) {
            minDamageTextValue = parseIntOrDefault(lowDamageInput, weapon.getAncientLowDamageMin());
            maxDamageTextValue = parseIntOrDefault(highDamageInput, weapon.getAncientHighDamageMax());
        } else {
            minDamageTextValue = parseIntOrDefault(lowDamageInput, weapon.getLegendaryLowDamageMin());
            maxDamageTextValue = parseIntOrDefault(highDamageInput, weapon.getLegendaryHighDamageMax());
        }

        /*
         * Get user inputs, which act as bonuses to the weapon.
         */
        double increasedAttackSpeedTextValue = parsePercent(increasedAttackSpeedInput);
        // Both percentages arrive as plain numbers: 7 means 7, not 0.07.
        double rollPercentValue = parsePercent(damagePercentageInput);
        // Attack speed grows by the entered percentage: speed 1.5 with 7 entered gives 1.5 × 1.07
        // = 1.605.
        double rolledAttackSpeed = weaponAttackSpeed * (increasedAttackSpeedTextValue / 100.0 + 1);
        // The reroll case uses a fixed 7% increase over the base speed, whatever was entered.
        double rerollIas = weaponAttackSpeed * 1.07;
        // Average of bonus plus base for both ends: base 10 and 20 with bonuses 5 and 15 gives (5
        // + 10 + 15 + 20) / 2 = 25.
        double rollBonusDamage = (minDamageTextValue + weaponMinDamage + maxDamageTextValue +
                weaponMaxDamage) / 2.0;
        double possibleMaxDamage;
        // Same form as rollBonusDamage, but with the highest low and high bonus of the current
        // mode in place of the entered ones.
        if (ancientMode) {
            possibleMaxDamage = (weapon.getAncientLowDamageMax() + weaponMinDamage + weapon.getAncientHighDamageMax() + weaponMaxDamage) / 2.0;
        } else {
            possibleMaxDamage = (weapon.getLegendaryLowDamageMax() + weaponMinDamage + weapon.getLegendaryHighDamageMax() + weaponMaxDamage) / 2.0;
        }
        // Turns the entered percentage into a multiplier: 10 gives 1.1, and 0 or an empty field
        // gives 1.0.
        double damagePercentage = (rollPercentValue / 100.0) + 1;
        // DPS before the damage percentage; with speed 1.5 and rollBonusDamage 25 this is 37.5.
        double withRolledDamage = rolledAttackSpeed * rollBonusDamage;

        setFormattedValue(attackSpeedLabel, rolledAttackSpeed, 2);
        // The current DPS applies all entered values: 37.5 × 1.0 = 37.5 with no damage percentage.
        setFormattedValue(dpsText, withRolledDamage * damagePercentage, 1);
        // The fixed 1.1 is the 10% multiplier, so this line uses the 7% speed, the highest bonuses
        // and 10% damage together.
        perfectRollsText.setText(formatDps(rerollIas * possibleMaxDamage * 1.1));
        // As above but keeps the entered attack speed.
        perfectRollsNoIasText.setText(formatDps(rolledAttackSpeed * possibleMaxDamage * 1.1));
        // Only attack speed is replaced by the 7% value; the entered damages and percentage stay.
        rerollIasText.setText(formatDps(rerollIas * rollBonusDamage * damagePercentage));
        // Only the damage bonuses are set to their highest values; the entered speed and
        // percentage stay.
        rerollBonusDamageText.setText(formatDps(rolledAttackSpeed * possibleMaxDamage *
                damagePercentage));
        // Only the damage percentage is replaced, by the fixed 1.1.
        rerollDamagePercentageText.setText(formatDps(withRolledDamage * 1.1));
    }
}
