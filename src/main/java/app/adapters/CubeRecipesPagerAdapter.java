package app.adapters;

import android.content.Context;
import android.support.v4.app.f;
import android.support.v4.app.k;
import android.support.v4.app.o;

import app.data.GuideData;
import net.talvinor.adventurerguide.ui.CubeRecipeFragment;

public class CubeRecipesPagerAdapter extends o {
	
	protected GuideData database = GuideData.getInstance();

	public CubeRecipesPagerAdapter(Context context, k fm) {
		super(fm);
	}

	@Override
	public int a() {
		// Read from GuideData on every call, so it follows the current recipe array length.
		return database.getRecipes().length;
	}

	@Override
	public f c(int position) {
		// The position is passed on unchanged, with no bounds check here.
		return CubeRecipeFragment.newInstance(position);
	}
	
}
