/*
 * Shows the difficulty levels as swipeable pages from DifficultyPagerAdapter. Button handlers move
 * the pager to the first page, the next or previous page, or the far end, or open the side-by-side
 * table in DifficultyGuideActivity. Every pager handler relies on onCreate having assigned pager
 * first.
 */
package net.talvinor.adventurerguide.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.adapters.DifficultyPagerAdapter;
import app.data.GuideData;
import net.talvinor.adventurerguide.R;

public class DifficultyActivity extends android.support.v7.app.AppCompatActivity {

    protected GuideData difficultyData = GuideData.getInstance();
    private ViewPager pager;

    public void goToFirstDifficultyFragment(View view) {
        // The true flag animates the move instead of jumping.
        pager.setCurrentItem(0,true);
    }

    public void goToLastDifficultyFragment(View view) {
        // Uses the difficulty count from GuideData as the target index; because ViewPager clamps
        // indexes to its page range, the pager settles on its final page.
        pager.setCurrentItem(difficultyData.getDifficulties().length,true);
    }

    public void goToNextDifficulty(View view) {
        // Stepping past either end is harmless, because ViewPager clamps an out-of-range index to
        // its first or last page.
        pager.setCurrentItem(pager.getCurrentItem()+1,true);
    }

    public void goToPreviousDifficulty(View view) {
        pager.setCurrentItem(pager.getCurrentItem()-1,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difficulty_swipe);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // devices flagged portrait-only stay in portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        DifficultyPagerAdapter sectionsPagerAdapter = new DifficultyPagerAdapter(this, getSupportFragmentManager());

        pager = (ViewPager) findViewById(R.id.container);
        pager.setAdapter(sectionsPagerAdapter);

    }


    public void startSideBySideActivityFromDifficultyGuide(View view){
        // Pushes the table view on top without finishing this activity, so Back returns to the
        // swipe pages.
        Intent sbsDifficultyIntent = new Intent(view.getContext(),DifficultyGuideActivity.class);
        startActivity(sbsDifficultyIntent);

    }
}
