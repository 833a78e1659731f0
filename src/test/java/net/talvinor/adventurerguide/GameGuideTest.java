/*
 * Robolectric tests of the game guide screen and what it leads to: its four tabs, the class guides
 * opened by the crests, and the legendary gem, cube recipe and tip pages. It also holds the static
 * helpers the other tests share for reaching a pager page, building a list row through its own
 * adapter, and reading text, drawable resources and coloured spans. The helpers need each paged
 * screen to keep its pager under the container id and each list under the platform list id.
 */
package net.talvinor.adventurerguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.adapters.TipAdapter;
import app.data.GuideData;
import net.talvinor.adventurerguide.ui.ClassGuideActivity;
import net.talvinor.adventurerguide.ui.CubeRecipesActivity;
import net.talvinor.adventurerguide.ui.GameGuideActivity;
import net.talvinor.adventurerguide.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameGuideTest {

    private GameGuideActivity guide;

    @Before
    public void openGameGuide() throws Exception {
        MainActivity main = Guide.startMenu();
        guide = Guide.follow(main, main.findViewById(R.id.gameGuideButton), GameGuideActivity.class);
    }

    /** Swipes the screen's pager to the page and returns that page's view. */
    static View page(FragmentActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.container);
        // Without smooth scrolling the page changes at once, and idling the looper lets the
        // fragment attach and build its view.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The tag has the form FragmentPagerAdapter gives its fragments, built from the container
        // id and the position, so this finds the fragment at that position.
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + position).getView();
    }

    static ListView list(View page) {
        return page.findViewById(android.R.id.list);
    }

    /** The row at the position, as the page's own adapter builds it. */
    static View row(View page, int position) {
        // Passing null as the old view makes the adapter inflate a fresh row on each call.
        return list(page).getAdapter().getView(position, null, list(page));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static int drawableOf(View parent, int id) {
        Drawable drawable = ((ImageView) parent.findViewById(id)).getDrawable();
        // The shadow records the resource the drawable was made from, so tests compare resource
        // ids, not images.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The colour spans of a text, as "colour:text" pairs. */
    static String colours(View parent, int id) {
        Spanned text = (Spanned) ((TextView) parent.findViewById(id)).getText();
        StringBuilder result = new StringBuilder();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            // The mask drops the alpha byte so a colour prints as six hex digits; a span of
            // 0xff6969ff over "11%" gives "6969ff:11% ", and trim removes the last space.
            result.append(String.format("%06x:", span.getForegroundColor() & 0xffffff))
                    .append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append(' ');
        }
        return result.toString().trim();
    }

    private ClassGuideActivity openClass(int crest) {
        // The crests sit on the first tab's page, so page 0 is brought up before a crest is
        // followed.
        return Guide.follow(guide, page(guide, 0).findViewById(crest), ClassGuideActivity.class);
    }

    @Test
    public void showsFourTabsWithTheirIconsAndNoActionBar() {
        TabLayout tabs = guide.findViewById(R.id.tabs);
        int[] icons = {R.drawable.classes_tab_icon, R.drawable.leg_gem_bane_of_the_powerful,
                R.drawable.item_cube, R.drawable.tips_tome_icon};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(icons[i], shadowOf(tabs.getTabAt(i).getIcon()).getCreatedFromResId());
        }
        // The action bar is hidden on this screen.
        assertFalse(guide.getSupportActionBar().isShowing());
        // Pages 1 to 3 are checked only for a view each one builds: the gem title, the cube image
        // and a list using TipAdapter.
        assertTrue(page(guide, 1).findViewById(R.id.legendaryGemsTitle) != null);
        assertTrue(page(guide, 2).findViewById(R.id.cubeImage) != null);
        assertTrue(list(page(guide, 3)).getAdapter() instanceof TipAdapter);
    }

    @Test
    public void aCrestOpensItsClassGuideWithSkillsAndSets() {
        ClassGuideActivity classGuide = openClass(R.id.wizardCrest);

        Toolbar toolbar = classGuide.findViewById(R.id.toolbar);
        assertEquals("Wizard", toolbar.getTitle().toString());
        assertEquals(R.drawable.crest_wizard_small, shadowOf(toolbar.getLogo()).getCreatedFromResId());
        TabLayout tabs = classGuide.findViewById(R.id.tabs);
        assertEquals("Passives", tabs.getTabAt(0).getText().toString());
        assertEquals("Actives", tabs.getTabAt(1).getText().toString());
        assertEquals("Sets", tabs.getTabAt(2).getText().toString());

        View passive = row(page(classGuide, 0), 0);
        assertEquals("COLD FOCUS", text(passive, R.id.passiveSkillItemTitle));
        assertEquals("24", text(passive, R.id.passiveSkillLevelValue));
        assertEquals(R.drawable.passive_coldfocus, drawableOf(passive, R.id.passiveSkillIcon));
        // Only the highlighted words are spans, so colours lists just Freezing and 8.5%.
        assertEquals("8bd442:Freezing 8bd442:8.5%", colours(passive, R.id.passiveSkillDescription));

        View active = row(page(classGuide, 1), 0);
        assertEquals("COLD-SNAP", text(active, R.id.activeSkillItemTitle));
        assertEquals("Force", text(active, R.id.activeSkillSchool));
        assertEquals(R.drawable.active_coldsnap, drawableOf(active, R.id.activeSkillIcon));
        assertEquals("8bd442:6", colours(active, R.id.activeSkillCooldown));
        assertEquals("8bd442:215% 8bd442:Freezes", colours(active, R.id.activeSkillDescription));
        // The fifth rune is checked, showing that each active row also fills in its runes.
        assertEquals("LIGHT SNAP", text(active, R.id.rune5Title));
        assertEquals("27", text(active, R.id.rune5UnlockedValue));
        assertEquals(R.drawable.rune_e_large, drawableOf(active, R.id.rune5Icon));
        assertEquals("8bd442:10", colours(active, R.id.rune5Desc));

        View sets = page(classGuide, 2);
        // The wizard has four sets.
        assertEquals(4, list(sets).getAdapter().getCount());
        View set = row(sets, 1);
        assertEquals("THORN WIZARD REGALIA", text(set, R.id.passiveSkillItemTitle));
        assertEquals("Set Dungeon: The Drowned Crypt", text(set, R.id.setDungeonLocationText));
        assertEquals("(6) Set: Skills deal 600% more damage.", text(set, R.id.sixSetAbilityAffix));
        assertEquals(R.drawable.set_wizard, drawableOf(set, R.id.setItemsIcons));

        // performItemClick returns true only when an item click listener is set, so the sets list
        // must handle taps.
        assertTrue(list(sets).performItemClick(set, 1, 0));
    }

    @Test
    public void everyCrestStoresItsClassAndEveryRowOfItsGuideShows() {
        int[] crests = {R.id.barbarianCrest, R.id.crusaderCrest, R.id.demonHunterCrest, R.id.monkCrest,
                R.id.necromancerCrest, R.id.witchDoctorCrest, R.id.wizardCrest};
        String[] names = {"Barbarian", "Crusader", "Demon Hunter", "Monk", "Necromancer", "Witch Doctor", "Wizard"};
        for (int c = 0; c < crests.length; c++) {
            ClassGuideActivity classGuide = openClass(crests[c]);
            // Following a crest stores its class name in GuideData, in the order the crests are
            // listed.
            assertEquals(names[c], GuideData.getInstance().getSelectedClassName());
            for (int p = 0; p < 3; p++) {
                View page = page(classGuide, p);
                // Every row of every page is built, so a failure in any row fails the test.
                for (int r = 0; r < list(page).getAdapter().getCount(); r++) {
                    row(page, r);
                }
            }
            // Crusader and Monk have five sets, every other class four.
            boolean fiveSets = names[c].equals("Crusader") || names[c].equals("Monk");
            assertEquals(fiveSets ? 5 : 4, list(page(classGuide, 2)).getAdapter().getCount());
        }
    }

    @Test
    public void activeSkillRowsHideOnlyTheEmptyFields() {
        View actives = page(openClass(R.id.barbarianCrest), 1);
        View first = row(actives, 0);
        View second = row(actives, 1);

        int[] ids = {R.id.activeSkillCooldown, R.id.activeSkillResource, R.id.activeSkillNotes,
                R.id.activeSkillsRequires};
        // The first skill has no cooldown or notes, the second no resource or requirement, and
        // each missing field is gone.
        int[] firstShown = {View.GONE, View.VISIBLE, View.GONE, View.VISIBLE};
        int[] secondShown = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(firstShown[i], first.findViewById(ids[i]).getVisibility());
            assertEquals(secondShown[i], second.findViewById(ids[i]).getVisibility());
        }
        // A recycled row shows the fields of the skill it shows now.
        View recycled = list(actives).getAdapter().getView(0, second, list(actives));
        assertEquals(View.GONE, recycled.findViewById(R.id.activeSkillCooldown).getVisibility());
        assertEquals("SEISMIC CRASH", text(recycled, R.id.activeSkillItemTitle));
    }

    @Test
    public void legendaryGemRowsPutTheirValuesIn() {
        View gems = page(guide, 1);
        // Three gems; the first has no max level, so its subtitle is gone.
        assertEquals(3, list(gems).getAdapter().getCount());

        View bane = row(gems, 0);
        assertEquals("BANE OF THE POWERFUL", text(bane, R.id.legGemItemTitle));
        assertEquals(View.GONE, bane.findViewById(R.id.maxGemLevelSubtitle).getVisibility());
        assertEquals(R.drawable.leg_gem_bane_of_the_powerful, drawableOf(bane, R.id.legGemIcon));
        assertEquals("Gain 20% (+0.4%) increased damage for 30 seconds after killing an elite pack.",
                text(bane, R.id.affixText1));
        // The value and its step per rank form one span, and the required level in the second
        // affix is its own span.
        assertEquals("6969ff:20% (+0.4%)", colours(bane, R.id.affixText1));
        assertEquals("Gain 20% bonus damage to elites. (Required Level 25)", text(bane, R.id.affixText2));
        assertEquals("909090:(Required Level 25)", colours(bane, R.id.affixText2));

        View ember = row(gems, 1);
        assertEquals(View.VISIBLE, ember.findViewById(R.id.maxGemLevelSubtitle).getVisibility());
        assertEquals("Max Level: 50", text(ember, R.id.maxGemLevelSubtitle));
        assertEquals("6969ff:10% (+0.5%) 6969ff:5% (+0.1%)", colours(ember, R.id.affixText1));
    }

    @Test
    public void theCubeOpensOneRecipePerPage() {
        View cube = page(guide, 2);
        CubeRecipesActivity recipes = Guide.follow(guide, cube.findViewById(R.id.cubeImage),
                CubeRecipesActivity.class);
        assertFalse(recipes.getSupportActionBar().isShowing());

        // Each recipe has its own page, numbered as position plus one over the count.
        View first = GameGuideTest.page(recipes, 0);
        assertEquals("1 / 2", text(first, R.id.pageIdentifier));
        assertEquals("UPGRADE RARE ITEM", text(first, R.id.recipeName));
        assertEquals("Turns a rare weapon or armor into a random legendary of the same type.",
                text(first, R.id.recipeDescription));
        assertEquals(View.VISIBLE, first.findViewById(R.id.recipeInfo).getVisibility());
        assertEquals("The rare item must be level 70.", text(first, R.id.recipeInfo));
        // The first recipe lists three ingredients.
        assertEquals(3, list(first).getAdapter().getCount());
        View ingredient = row(first, 1);
        assertEquals("25 Death's Breath", text(ingredient, R.id.recipeItemIngredientDescription));
        assertEquals(R.drawable.ingredient_deaths_breath, drawableOf(ingredient, R.id.recipeItemIngredientIcon));

        View second = GameGuideTest.page(recipes, 1);
        assertEquals("2 / 2", text(second, R.id.pageIdentifier));
        assertEquals("EXTRACT LEGENDARY POWER", text(second, R.id.recipeName));
        // A recipe without extra info hides that field.
        assertEquals(View.GONE, second.findViewById(R.id.recipeInfo).getVisibility());
        assertEquals("1 Legendary Item", text(row(second, 0), R.id.recipeItemIngredientDescription));

        // The cube label opens the same recipes screen as the image.
        Guide.follow(guide, cube.findViewById(R.id.openTheCubeLabel), CubeRecipesActivity.class);
    }

    @Test
    public void tipsShowTheirTitleAndContent() {
        View tips = page(guide, 3);
        assertEquals(3, list(tips).getAdapter().getCount());
        View tip = row(tips, 1);
        assertEquals("RAISE THE DIFFICULTY", text(tip, R.id.tipHeader));
        assertEquals("Higher difficulties give more experience, gold and legendary items.",
                text(tip, R.id.tipContent));
        // As with the sets list, true means the tips list has an item click listener.
        assertTrue(list(tips).performItemClick(tip, 1, 0));
    }
}
