package net.talvinor.adventurerguide.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.adapters.CubeRecipesPagerAdapter;
import net.talvinor.adventurerguide.R;

/**
 * No tabs are attached to this pager, unlike the other guide screens.
 */
public class CubeRecipesActivity extends android.support.v7.app.d {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cube_recipes);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // devices flagged portrait-only stay in portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // findViewById needs the layout set by setContentView first; before that it returns null
        // and the calls below would throw.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        android.support.v7.app.a_2 actionBar = i();
        if (actionBar != null) {
            actionBar.i();
        }

        CubeRecipesPagerAdapter sectionsPagerAdapter = new CubeRecipesPagerAdapter(this, d());

        ViewPager mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(sectionsPagerAdapter);
    }
}
