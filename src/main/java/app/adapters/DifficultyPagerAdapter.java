/*
 * Supplies a view pager with one page per difficulty held by the GuideData singleton. Each page is
 * a DifficultyFragment built from its position. The page count is read from the difficulty array
 * on every call.
 */
package app.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.data.GuideData;
import net.talvinor.adventurerguide.ui.DifficultyFragment;

public class DifficultyPagerAdapter extends FragmentPagerAdapter {

	protected GuideData database = GuideData.getInstance();
	
	public DifficultyPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return database.getDifficulties().length;
	}

	@Override
	public Fragment getItem(int position) {
		return DifficultyFragment.newInstance(position);
	}

}
