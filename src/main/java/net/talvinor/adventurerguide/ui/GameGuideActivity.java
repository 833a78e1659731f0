/*
 * Hosts the main guide tabs: a ViewPager fed by GameGuidePagerAdapter, a TabLayout bound to it,
 * and an icon for each of the first four tabs taken from tabIcons. The gem and tip listener
 * callbacks give the hosted fragments somewhere to report selections, but both bodies are empty.
 * startCubeRecipeActivity opens the cube recipe pages on top of this screen.
 */
package net.talvinor.adventurerguide.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.adapters.GameGuidePagerAdapter;
import net.talvinor.adventurerguide.R;

public class GameGuideActivity extends android.support.v7.app.AppCompatActivity
                implements LegendaryGemsFragment.OnGemSelectedListener
                            , TipsFragment.OnTipSelectedListener {

    private TabLayout tabLayout;
    /**
     * Icons are indexed by tab position, so their order must match the page order of
     * GameGuidePagerAdapter.
     */
    final int[] tabIcons = {
            R.drawable.classes_tab_icon,
            R.drawable.leg_gem_bane_of_the_powerful,
            R.drawable.item_cube,
            R.drawable.tips_tome_icon
    };

    @Override
    public void onTipSelected(int position) {

    }

    @Override
    public void onGemSelected(int position) {

    }

    private void setupTabIcons() {
        for (int i = 0; i < tabIcons.length; i++) {
            //get the tab at this position in the TabLayout
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            //if it isn't null, add an icon out of the list of icon assets
            if (tab != null) {
                tab.setIcon(tabIcons[i]);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_guide);
        if(getResources().getBoolean(R.bool.portrait_only)){
            // devices flagged portrait-only stay in portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        GameGuidePagerAdapter sectionsPagerAdapter = new GameGuidePagerAdapter(this, getSupportFragmentManager());

        ViewPager mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(sectionsPagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);

        // Must run after setupWithViewPager, which creates the tabs; called earlier, getTabAt
        // would return null for every index and no icons would be set.
        setupTabIcons();

    }

    public void startCubeRecipeActivity(View view){
        Context context = view.getContext();
        Intent cubeRecipeIntent = new Intent(context,CubeRecipesActivity.class);

        startActivity(cubeRecipeIntent);
    }
}
