/*
 * Shows the guide for the class currently selected in GuideData. The toolbar carries the class
 * name and a crest icon derived from it, and a tabbed ViewPager fed by ClassGuidePagerAdapter
 * holds the sections. The three listener callbacks give the hosted fragments a way to report
 * selections, but each body is empty, so those selections change nothing here.
 */
package net.talvinor.adventurerguide.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.adapters.ClassGuidePagerAdapter;
import app.data.GuideData;
import net.talvinor.adventurerguide.R;

public class ClassGuideActivity extends android.support.v7.app.AppCompatActivity implements PassiveSkillsFragment.OnSkillSelectedListener
                                            ,ClassSetsFragment.ClassSetListener, ActiveSkillsFragment.ActiveSkillListener {
    protected String title;
    @Override
    public void onSkillSelected(int position) {

    }

    @Override
    public void onClassSetSelected(int position) {

    }

    @Override
    public void onActiveSkillSelected(int position) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_kb);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // devices flagged portrait-only stay in portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The selected class name serves both as the toolbar title and as the key of the crest
        // drawable below.
        title = GuideData.getInstance().getSelectedClassName();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The selected class name must be set before this activity starts, since a null title
            // would fail at toLowerCase below.
            actionBar.setTitle(title);

            // small crest drawable named after the title, e.g. "crest_<name>_small"
            int logoId = getResources().getIdentifier("crest_" + title.toLowerCase().replace(" ","")+"_small",
                    "drawable", getPackageName());
            // Worked example: a title "Some Class" becomes "crest_someclass_small" after
            // lowercasing and removing spaces. getIdentifier returns 0 when no drawable matches.
            actionBar.setIcon(logoId);
        }

        ClassGuidePagerAdapter sectionsPagerAdapter = new ClassGuidePagerAdapter(this, getSupportFragmentManager());

        ViewPager mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(sectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page and keeps tab selection and swiping
        // in step.
        tabLayout.setupWithViewPager(mViewPager);

    }


}
