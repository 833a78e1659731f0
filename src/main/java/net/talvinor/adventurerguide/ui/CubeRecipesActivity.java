/*
 * Hosts the cube recipe pages in a swipeable ViewPager fed by CubeRecipesPagerAdapter, and locks
 * portrait on devices whose resources set the portrait_only flag.
 */
package net.talvinor.adventurerguide.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.adapters.CubeRecipesPagerAdapter;
import net.talvinor.adventurerguide.R;

public class CubeRecipesActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cube_recipes);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // devices flagged portrait-only stay in portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is installed as the action bar and then hidden at once, so no title bar
        // shows even though the layout keeps a toolbar view.
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        CubeRecipesPagerAdapter sectionsPagerAdapter = new CubeRecipesPagerAdapter(this, getSupportFragmentManager());

        ViewPager mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(sectionsPagerAdapter);
    }
}
