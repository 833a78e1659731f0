/*
 * Supplies a view pager with four fixed top-level pages, each chosen by its position in getItem:
 * class choice, legendary gems, cube and tips. FragmentPagerAdapter calls getItem only when the
 * FragmentManager holds no fragment yet for that position, so each case builds a new instance.
 */
package app.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import net.talvinor.adventurerguide.ui.ChooseClassFragment;
import net.talvinor.adventurerguide.ui.CubeFragment;
import net.talvinor.adventurerguide.ui.LegendaryGemsFragment;
import net.talvinor.adventurerguide.ui.TipsFragment;

public class GameGuidePagerAdapter extends FragmentPagerAdapter {
	
	public GameGuidePagerAdapter(Context context, FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		// This must match the cases in getItem(). A position outside 0 to 3 makes getItem() return null.
		return 4;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// No page has a title.
		return null;
	}

	@Override
	public Fragment getItem(int position) {
		
		switch(position) {
			case 0: return ChooseClassFragment.newInstance();
			
			case 1: return LegendaryGemsFragment.newInstance();
			
			case 2: return CubeFragment.newInstance();
			
			case 3: return TipsFragment.newInstance();
		}
		
		return null;
	}

}
