/*
 * Robolectric tests of the difficulty screens. They cover the side by side table reached from the
 * main menu, its rotate button, the paged view with one difficulty per page, and the Parcel round
 * trip of a Difficulty from GuideData. cell reads a table cell by row and column, and pager pages
 * are read through GameGuideTest.page.
 */
package net.talvinor.adventurerguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import app.data.GuideData;
import net.talvinor.adventurerguide.models.Difficulty;
import net.talvinor.adventurerguide.ui.DifficultyActivity;
import net.talvinor.adventurerguide.ui.DifficultyGuideActivity;
import net.talvinor.adventurerguide.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class DifficultyTest {

    private DifficultyGuideActivity table;

    @Before
    public void openTable() throws Exception {
        MainActivity main = Guide.startMenu();
        table = Guide.follow(main, main.findViewById(R.id.difficultyGuideButton), DifficultyGuideActivity.class);
    }

    /**
     * Each table row is a ViewGroup whose children are its cells, so row picks a child of the
     * layout and column a child of that row.
     */
    private static TextView cell(TableLayout layout, int row, int column) {
        return (TextView) ((ViewGroup) layout.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void theTableShowsEveryDifficultySideBySide() {
        TableLayout labels = table.findViewById(R.id.headerTableLayout);
        TableLayout values = table.findViewById(R.id.dataTableLayout);
        // Labels and values both have 13 rows, from Name to Uber, so each value row lines up with
        // its label.
        assertEquals(13, labels.getChildCount());
        assertEquals(13, values.getChildCount());
        assertEquals("Name", cell(labels, 0, 0).getText().toString());
        assertEquals("Uber", cell(labels, 12, 0).getText().toString());
        // Six cells per value row, one for each difficulty the pages below go through.
        assertEquals(6, ((ViewGroup) values.getChildAt(0)).getChildCount());

        assertEquals("Master", cell(values, 0, 3).getText().toString());
        assertEquals("T.1", cell(values, 0, 4).getText().toString());
        assertEquals("1311%", cell(values, 1, 5).getText().toString());
        assertEquals("30%", cell(values, 12, 5).getText().toString());
        // The name row uses the value colour while the rows below are opaque white.
        int gold = table.getResources().getColor(R.color.d3_value_color);
        assertEquals(gold, cell(values, 0, 0).getCurrentTextColor());
        assertEquals(0xffffffff, cell(values, 1, 0).getCurrentTextColor());
    }

    @Test
    public void rotateTurnsTheScreenFromTheCurrentRotation() {
        View rotate = table.findViewById(R.id.rotateButton);
        // Rotations paired by index with the orientation the button must request: 0 and 180 give
        // landscape, 90 and 270 give portrait.
        int[] rotations = {Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270};
        int[] requested = {ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT};
        for (int i = 0; i < rotations.length; i++) {
            // Each pass sets the display rotation before the click, so every pairing is checked
            // from a known start.
            shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotations[i]);
            rotate.performClick();
            assertEquals(requested[i], table.getRequestedOrientation());
        }
    }

    @Test
    public void thePagesShowOneDifficultyEachAndTheirButtonsMoveThePager() {
        DifficultyActivity pages = Guide.follow(table, table.findViewById(R.id.difficultyGuideTransition),
                DifficultyActivity.class);
        ViewPager pager = pages.findViewById(R.id.container);

        // The first page is NORMAL, so its left arrow and its jump to the first page are hidden.
        View first = GameGuideTest.page(pages, 0);
        assertEquals("NORMAL", GameGuideTest.text(first, R.id.recipeName));
        assertEquals("100%", GameGuideTest.text(first, R.id.valueMonsterHealthTextView));
        assertEquals("25%", GameGuideTest.text(first, R.id.valueKeywardenTextView));
        assertEquals(R.drawable.difficulty_normal, GameGuideTest.drawableOf(first, R.id.difficultyLogoImageView));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.arrowLeftImage).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.fastForwardFirstDifficulty).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.arrowRightImage).getVisibility());

        first.findViewById(R.id.arrowRightImage).performClick();
        assertEquals(1, pager.getCurrentItem());
        View second = GameGuideTest.page(pages, 1);
        assertEquals("HARD", GameGuideTest.text(second, R.id.recipeName));
        assertEquals(View.VISIBLE, second.findViewById(R.id.arrowLeftImage).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.fastForwardLastDifficulty).getVisibility());

        // Fast forward jumps from page 1 straight to the last page, 5, which is TORMENT 2, where
        // both forward controls are hidden.
        second.findViewById(R.id.fastForwardLastDifficulty).performClick();
        assertEquals(5, pager.getCurrentItem());
        View last = GameGuideTest.page(pages, 5);
        assertEquals("TORMENT 2", GameGuideTest.text(last, R.id.recipeName));
        assertEquals(View.INVISIBLE, last.findViewById(R.id.arrowRightImage).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.fastForwardLastDifficulty).getVisibility());

        last.findViewById(R.id.arrowLeftImage).performClick();
        assertEquals(4, pager.getCurrentItem());
        // From page 4 the jump to the first page goes back to 0.
        GameGuideTest.page(pages, 4).findViewById(R.id.fastForwardFirstDifficulty).performClick();
        assertEquals(0, pager.getCurrentItem());

        // The side by side button of the first page leads back to the table screen.
        Guide.follow(pages, first.findViewById(R.id.sbsTransitionButton), DifficultyGuideActivity.class);
    }

    @Test
    public void aDifficultyKeepsItsValuesThroughAParcel() {
        // Index 4 holds Torment 1, as the asserts on the copy show.
        Difficulty torment = GuideData.getInstance().getDifficulties()[4];
        Parcel parcel = Parcel.obtain();
        torment.writeToParcel(parcel, 0);
        // The position is reset to 0 so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0);
        Difficulty copy = Difficulty.CREATOR.createFromParcel(parcel);

        assertEquals("Torment 1", copy.getName());
        assertEquals("819%", copy.getMonsterHealth());
        assertEquals("396%", copy.getMonsterDamage());
        assertEquals("+300%", copy.getXP());
        assertEquals("+300%", copy.getGoldFind());
        assertEquals("+15%", copy.getLegendaryDrop());
        assertEquals("+15%", copy.getLegendaryDropRift());
        assertEquals("100%", copy.getDeathBreath());
        assertEquals("100%", copy.getGreaterRiftKey());
        assertEquals("3x", copy.getHoradricCacheMaterials());
        assertEquals("1", copy.getCacheLegendaries());
        assertEquals("100%", copy.getKeyWardenMachineDrop());
        assertEquals("25%", copy.getUberOrganDrop());
        // getLogoId needs a context, so the table screen is passed.
        assertEquals(R.drawable.difficulty_torment_1, copy.getLogoId(table));
    }
}
