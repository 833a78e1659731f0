/*
 * Supplies the three pages of a class guide pager, each as a new fragment with a tab title read
 * from string resources. getCount, getPageTitle and getItem must agree on positions 0 to 2.
 */
package app.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.ui.ActiveSkillsFragment;
import net.talvinor.adventurerguide.ui.ClassSetsFragment;
import net.talvinor.adventurerguide.ui.PassiveSkillsFragment;

public class ClassGuidePagerAdapter extends FragmentPagerAdapter {

	/**
	 * Held only to turn the tab title resources into text in getPageTitle.
	 */
	private Context context;

	public ClassGuidePagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;
	}

	@Override
	public int getCount() {
		// This must match the cases in getItem() and getPageTitle().
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch(position) {
			case 0: return context.getString(R.string.passive_skills_tab);

			case 1: return context.getString(R.string.active_skills_tab);

			case 2: return context.getString(R.string.class_sets_tab);
		}

		// Any position outside 0 to 2 falls through to a null title.
		return null;
	}

	@Override
	public Fragment getItem(int position) {

		// The case order fixes the order of the pages: passive skills, active skills, class sets.
		switch(position) {
			case 0: return PassiveSkillsFragment.newInstance();

			case 1: return ActiveSkillsFragment.newInstance();

			case 2: return ClassSetsFragment.newInstance();
		}

		// Like getPageTitle, any position outside 0 to 2 gives null, so getCount must never grow
		// without a matching case here.
		return null;
	}

}
