/*
 * Robolectric tests of the two calculator screens reached from the main menu: the legendary gem
 * calculator and the weapon reroll calculator. Small helpers pick spinner entries, type into
 * fields and click buttons, and the results are read with the text, colour and drawable helpers of
 * GameGuideTest. The gem tests trace the shown affix values, the clamping of the gem and rift
 * ranks and the upgrade chances with their colours. The weapon tests trace the base values, the
 * roll results, the ancient toggle and its survival across a recreated activity.
 */
package net.talvinor.adventurerguide;

import static net.talvinor.adventurerguide.GameGuideTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import net.talvinor.adventurerguide.ui.GemCalculatorActivity;
import net.talvinor.adventurerguide.ui.MainActivity;
import net.talvinor.adventurerguide.ui.WeaponRerollActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    private MainActivity main;

    @Before
    public void startMenu() throws Exception {
        main = Guide.startMenu();
    }

    /**
     * The selection listener runs on a later pass of the main looper, so the looper is idled
     * before the test reads the screen.
     */
    private static void choose(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No looper idle follows setText, so the asserts after a call rely on the screen reacting
     * while the text changes.
     */
    private static void type(Activity screen, int field, String value) {
        ((EditText) screen.findViewById(field)).setText(value);
    }

    private static void click(Activity screen, int button) {
        screen.findViewById(button).performClick();
    }

    private GemCalculatorActivity openGems() {
        return Guide.follow(main, main.findViewById(R.id.gemCalcButton), GemCalculatorActivity.class);
    }

    private WeaponRerollActivity openWeapons() {
        return Guide.follow(main, main.findViewById(R.id.weaponRerollButton), WeaponRerollActivity.class);
    }

    @Test
    public void aChosenGemShowsItsValuesAtTheRank() {
        GemCalculatorActivity gems = openGems();
        View screen = gems.getWindow().getDecorView();
        Spinner spinner = gems.findViewById(R.id.gemTypeSpinner);
        // Four entries: the prompt at position 0 and three gems at positions 1 to 3.
        assertEquals(4, spinner.getCount());
        assertEquals("< Select A Legendary Gem >", spinner.getItemAtPosition(0));
        // With only the prompt chosen, the black cover hides the calculator.
        assertEquals(View.VISIBLE, gems.findViewById(R.id.gemCalcBlackCover).getVisibility());

        choose(gems, R.id.gemTypeSpinner, 2);
        assertEquals(View.INVISIBLE, gems.findViewById(R.id.gemCalcBlackCover).getVisibility());
        assertEquals(View.INVISIBLE, gems.findViewById(R.id.selectGemPlaceholder).getVisibility());
        assertEquals("Ember Heart", text(screen, R.id.gemCalcGemLabel));
        assertEquals("Max Level: 50", text(screen, R.id.gemCalcMaxLevel));
        assertEquals(R.drawable.leg_gem_ember_heart,
                GameGuideTest.drawableOf(screen, R.id.gemCalcGemIcon));
        assertEquals("Burning enemies take 10% more damage and move 5% slower.", affix1(screen));

        // Two clicks from rank 0 give rank 2, and the first affix values rise from 10% and 5% to
        // 11% and 5.2%.
        click(gems, R.id.gemRankUpButton);
        click(gems, R.id.gemRankUpButton);
        assertEquals("2", text(screen, R.id.gemCalcGemLevelInput));
        assertEquals("Burning enemies take 11% more damage and move 5.2% slower.", affix1(screen));
        // colours lists each foreground span as hex colour and text, so both changed numbers must
        // be coloured spans.
        assertEquals("6969ff:11% 6969ff:5.2%", GameGuideTest.colours(screen, R.id.gemCalcAffix1));
        // Below rank 25 the second affix is greyed and followed by its required level in its own
        // colour.
        assertEquals("909090:Burning lasts 2 seconds longer. ff0000:(Required Level 25)",
                GameGuideTest.colours(screen, R.id.gemCalcAffix2));

        // At rank 25 the requirement is met and the required level text drops out.
        type(gems, R.id.gemCalcGemLevelInput, "25");
        assertEquals("Burning lasts 2 seconds longer.", text(screen, R.id.gemCalcAffix2));

        // The third gem has no max level, so its subtitle is gone, and choosing a new gem resets
        // the rank to 0.
        choose(gems, R.id.gemTypeSpinner, 3);
        assertEquals(View.GONE, gems.findViewById(R.id.gemCalcMaxLevel).getVisibility());
        assertEquals("0", text(screen, R.id.gemCalcGemLevelInput));
        type(gems, R.id.gemCalcGemLevelInput, "2");
        assertEquals("Chilled enemies within 10 yards take 1650 Cold damage per second.", affix1(screen));

        // Going back to the prompt covers the calculator again.
        choose(gems, R.id.gemTypeSpinner, 0);
        assertEquals(View.VISIBLE, gems.findViewById(R.id.gemCalcBlackCover).getVisibility());
    }

    private static String affix1(View screen) {
        return text(screen, R.id.gemCalcAffix1);
    }

    @Test
    public void theGemRankStaysWithinZeroAndTheMaxLevel() {
        GemCalculatorActivity gems = openGems();
        View screen = gems.getWindow().getDecorView();
        choose(gems, R.id.gemTypeSpinner, 2);

        // Rank 0 is the floor, so the down button leaves it at 0.
        click(gems, R.id.gemRankDownButton);
        assertEquals("0", text(screen, R.id.gemCalcGemLevelInput));

        // A typed 60 is above the max level of 50, so the field is rewritten to 50, the affix
        // shows the rank 50 values of 35% and 10%, and a toast names the cap.
        type(gems, R.id.gemCalcGemLevelInput, "60");
        assertEquals("50", text(screen, R.id.gemCalcGemLevelInput));
        assertEquals("Burning enemies take 35% more damage and move 10% slower.", affix1(screen));
        assertEquals("Gem Max Level Is: 50", ShadowToast.getTextOfLatestToast());

        // The toast is cleared so the next assert proves that the up button shows it again by
        // itself.
        ShadowToast.reset();
        click(gems, R.id.gemRankUpButton);
        assertEquals("50", text(screen, R.id.gemCalcGemLevelInput));
        assertEquals("Gem Max Level Is: 50", ShadowToast.getTextOfLatestToast());

        // An emptied field keeps the last rank.
        type(gems, R.id.gemCalcGemLevelInput, "");
        assertEquals("Burning enemies take 35% more damage and move 10% slower.", affix1(screen));

        // A gem with no max level stops at 999, typed or by the button.
        choose(gems, R.id.gemTypeSpinner, 3);
        // For the third gem 999 is the ceiling, so a typed 1000 is capped and shows the toast.
        type(gems, R.id.gemCalcGemLevelInput, "1000");
        assertEquals("Gem Max Level Is: 999", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A number far past 999 still caps at 999 with the same toast, after the reset proved the
        // toast is new.
        type(gems, R.id.gemCalcGemLevelInput, "99999999999");
        assertEquals("Gem Max Level Is: 999", ShadowToast.getTextOfLatestToast());
        type(gems, R.id.gemCalcGemLevelInput, "999");
        click(gems, R.id.gemRankUpButton);
        assertEquals("999", text(screen, R.id.gemCalcGemLevelInput));
    }

    @Test
    public void theUpgradeChancesFollowRiftRankMinusGemRank() {
        GemCalculatorActivity gems = openGems();
        View screen = gems.getWindow().getDecorView();
        choose(gems, R.id.gemTypeSpinner, 1);
        // The four upgrade chance fields, checked in order against columns 2 to 5 of each case.
        int[] chances = {R.id.upgradeChancesValue1, R.id.upgradeChancesValue2, R.id.upgradeChancesValue3,
                R.id.upgradeChancesValue4};
        // Each row is gem rank, rift rank, then the four expected chances; rank 0 at rift 10 gives
        // 100%, 90%, 80%, 70%, while rank 4 at rift 1 falls to 8%, 4%, 2%, 1%.
        String[][] cases = {
                {"0", "10", "100%", "90%", "80%", "70%"},
                {"0", "1", "60%", "60%", "30%", "15%"},
                {"4", "1", "8%", "4%", "2%", "1%"},
        };
        // The expected text colour of each chance, row for row and column for column with cases.
        int[][] colours = {
                {R.color.d3_reroll_chance_100, R.color.d3_reroll_chance_90, R.color.d3_reroll_chance_80,
                        R.color.d3_reroll_chance_70},
                {R.color.d3_reroll_chance_60, R.color.d3_reroll_chance_60, R.color.d3_reroll_chance_30,
                        R.color.d3_reroll_chance_15},
                {R.color.d3_reroll_chance_8, R.color.d3_reroll_chance_4, R.color.d3_reroll_chance_2,
                        R.color.d3_reroll_chance_1},
        };
        for (int c = 0; c < cases.length; c++) {
            // Gem rank is typed before rift rank, and the chances are read only after both are in.
            type(gems, R.id.gemCalcGemLevelInput, cases[c][0]);
            type(gems, R.id.gemCalcRiftLevelInput, cases[c][1]);
            for (int i = 0; i < 4; i++) {
                TextView chance = gems.findViewById(chances[i]);
                assertEquals(cases[c][2 + i], chance.getText().toString());
                // getColor turns the colour resource into a packed colour so it can be compared
                // with the current text colour.
                assertEquals(gems.getResources().getColor(colours[c][i]), chance.getCurrentTextColor());
            }
        }

        // The last case left the rift rank at 1, which is its floor.
        click(gems, R.id.riftRankDownButton);
        assertEquals("1", text(screen, R.id.gemCalcRiftLevelInput));
        // 999 is the ceiling of the rift rank, so up leaves it there and down gives 998.
        type(gems, R.id.gemCalcRiftLevelInput, "999");
        click(gems, R.id.riftRankUpButton);
        assertEquals("999", text(screen, R.id.gemCalcRiftLevelInput));
        click(gems, R.id.riftRankDownButton);
        assertEquals("998", text(screen, R.id.gemCalcRiftLevelInput));
        // Digits too many for a rank keep the last one.
        type(gems, R.id.gemCalcRiftLevelInput, "99999999999");
        // The gem rank is still 4 and the rift rank stays 998, so even the fourth chance is 100%.
        assertEquals("100%", text(screen, R.id.upgradeChancesValue4));
    }

    /** The roll's results: the rolled DPS, then the five reroll rows from the best rolls down. */
    private static String results(View screen) {
        int[] ids = {R.id.dpsLargeText, R.id.perfectRollsValue, R.id.perfectRollsNoIASValue,
                R.id.rerollIASValue, R.id.rerollBonusDamageValue, R.id.rerollDamagePercentageValue};
        // The values are joined by " | " in id order, so the rolled DPS comes first.
        StringBuilder shown = new StringBuilder(text(screen, ids[0]));
        for (int i = 1; i < ids.length; i++) {
            shown.append(" | ").append(text(screen, ids[i]));
        }
        return shown.toString();
    }

    @Test
    public void aChosenWeaponShowsItsBaseValuesAndAnEmptyRollTakesTheRangeEnds() {
        WeaponRerollActivity weapons = openWeapons();
        View screen = weapons.getWindow().getDecorView();
        Spinner spinner = weapons.findViewById(R.id.weaponTypeSpinner);
        // Three entries: the prompt and two weapon types.
        assertEquals(3, spinner.getCount());
        assertEquals("< Select Weapon Type >", spinner.getItemAtPosition(0));
        // The roll button stays hidden until a weapon is chosen.
        assertEquals(View.INVISIBLE, weapons.findViewById(R.id.rollButton).getVisibility());

        choose(weapons, R.id.weaponTypeSpinner, 2);
        assertEquals(View.INVISIBLE, weapons.findViewById(R.id.blackCover).getVisibility());
        assertEquals(View.VISIBLE, weapons.findViewById(R.id.rollButton).getVisibility());
        // Before the first roll the reroll cover hides the reroll rows.
        assertEquals(View.VISIBLE, weapons.findViewById(R.id.rerollCover).getVisibility());
        assertEquals(R.drawable.weapon_bow, GameGuideTest.drawableOf(screen, R.id.weaponImage));
        // 1.4 x (143 + 340) / 2 keeps the half of the odd sum.
        assertEquals("338.1", text(screen, R.id.dpsLargeText));
        assertEquals("1.4", text(screen, R.id.attackSpeedSubtitle));
        assertEquals("143", text(screen, R.id.damageMinSubtitle));
        assertEquals("340", text(screen, R.id.damageMaxSubtitle));
        // The hints give the allowed low and high damage ranges of the legendary bow.
        assertEquals("1124-1373", ((EditText) weapons.findViewById(R.id.lowDamageEditText)).getHint().toString());
        assertEquals("1310-1662", ((EditText) weapons.findViewById(R.id.highDamageEditText)).getHint().toString());
        assertEquals("Legendary Bow", text(screen, R.id.weaponTypeLabel));

        // An empty roll takes the lowest low damage, 1124, and the highest high damage, 1662, with
        // 0% in both percentage fields.
        click(weapons, R.id.rollButton);
        assertEquals(View.INVISIBLE, weapons.findViewById(R.id.rerollCover).getVisibility());
        assertEquals("1124", text(screen, R.id.lowDamageEditText));
        assertEquals("1662", text(screen, R.id.highDamageEditText));
        assertEquals("0%", text(screen, R.id.damagePercentageEditText));
        assertEquals("0%", text(screen, R.id.increasedAttackSpeedEditText));
        assertEquals("2288.3 | 2898.5 DPS | 2708.9 DPS | 2448.5 DPS | 2462.6 DPS | 2517.1 DPS",
                results(screen));

        // A lone point and a damage too long for a whole number roll as empty fields do.
        type(weapons, R.id.damagePercentageEditText, ".");
        type(weapons, R.id.lowDamageEditText, "99999999999");
        click(weapons, R.id.rollButton);
        // The lone point reads as 0% and the oversized damage falls back to the range end 1124.
        assertEquals("0%", text(screen, R.id.damagePercentageEditText));
        assertEquals("1124", text(screen, R.id.lowDamageEditText));

        // Going back to the prompt covers the screen and hides the roll button again.
        choose(weapons, R.id.weaponTypeSpinner, 0);
        assertEquals(View.VISIBLE, weapons.findViewById(R.id.blackCover).getVisibility());
        assertEquals(View.INVISIBLE, weapons.findViewById(R.id.rollButton).getVisibility());
    }

    @Test
    public void theAncientToggleSwitchesTheRangesAndTypedValuesRoll() {
        WeaponRerollActivity weapons = openWeapons();
        View screen = weapons.getWindow().getDecorView();
        choose(weapons, R.id.weaponTypeSpinner, 2);
        click(weapons, R.id.rollButton);

        // Switching to ancient covers the reroll rows again and clears the typed fields.
        click(weapons, R.id.ancientSwitch);
        assertEquals(View.VISIBLE, weapons.findViewById(R.id.rerollCover).getVisibility());
        assertEquals("Ancient Bow", text(screen, R.id.weaponTypeLabel));
        assertEquals("1461-1785", ((EditText) weapons.findViewById(R.id.lowDamageEditText)).getHint().toString());
        assertEquals("1703-2161", ((EditText) weapons.findViewById(R.id.highDamageEditText)).getHint().toString());
        assertEquals("", text(screen, R.id.lowDamageEditText));
        assertEquals("", text(screen, R.id.damagePercentageEditText));

        // Values inside the ancient ranges; the percent sign typed in 20% is accepted.
        type(weapons, R.id.lowDamageEditText, "1500");
        type(weapons, R.id.highDamageEditText, "2000");
        type(weapons, R.id.increasedAttackSpeedEditText, "5");
        type(weapons, R.id.damagePercentageEditText, "20%");
        click(weapons, R.id.rollButton);
        // A typed 5 is shown as 5%, and the base attack speed 1.4 raised by 5% gives 1.47.
        assertEquals("5%", text(screen, R.id.increasedAttackSpeedEditText));
        assertEquals("1.47", text(screen, R.id.attackSpeedSubtitle));
        assertEquals("3513 | 3649.1 DPS | 3580.8 DPS | 3579.9 DPS | 3906.4 DPS | 3220.3 DPS",
                results(screen));

        // An empty ancient roll takes the ancient range ends.
        type(weapons, R.id.lowDamageEditText, "");
        type(weapons, R.id.highDamageEditText, "");
        click(weapons, R.id.rollButton);
        assertEquals("1461", text(screen, R.id.lowDamageEditText));
        assertEquals("2161", text(screen, R.id.highDamageEditText));
    }

    @Test
    public void theAncientModeOutlastsARecreatedScreen() {
        // setup takes the activity through create, start and resume, so it can be recreated as on
        // a configuration change.
        ActivityController<WeaponRerollActivity> controller =
                Robolectric.buildActivity(WeaponRerollActivity.class).setup();
        choose(controller.get(), R.id.weaponTypeSpinner, 2);
        click(controller.get(), R.id.ancientSwitch);

        // recreate builds a new instance, so controller.get() must be called again to reach it.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        WeaponRerollActivity weapons = controller.get();
        assertEquals("Ancient Bow", text(weapons.getWindow().getDecorView(), R.id.weaponTypeLabel));
        // A roll on the new instance still uses the ancient range end 1461, not the legendary
        // 1124.
        click(weapons, R.id.rollButton);
        assertEquals("1461", text(weapons.getWindow().getDecorView(), R.id.lowDamageEditText));
    }
}
