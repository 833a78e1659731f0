/*
 * Supplies a view pager with one page per cube recipe held by the GuideData singleton. Each page
 * is a CubeRecipeFragment built from its position. The page count is read from the recipe array on
 * every call.
 */
package app.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.data.GuideData;
import net.talvinor.adventurerguide.ui.CubeRecipeFragment;

public class CubeRecipesPagerAdapter extends FragmentPagerAdapter {
	
	protected GuideData database = GuideData.getInstance();

	public CubeRecipesPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return database.getRecipes().length;
	}

	@Override
	public Fragment getItem(int position) {
		return CubeRecipeFragment.newInstance(position);
	}
	
}
