package app.adapters;

import android.content.Context;
import android.support.v4.app.f;
import android.support.v4.app.k;
import android.support.v4.app.o;

import app.data.GuideData;
import net.talvinor.adventurerguide.ui.DifficultyFragment;

public class DifficultyPagerAdapter extends o {

	protected GuideData database = GuideData.getInstance();
	
	public DifficultyPagerAdapter(Context context, k fm) {
		super(fm);
	}

	@Override
	public int a() {
		// Read from GuideData on every call, so it follows the current difficulty array length.
		return database.getDifficulties().length;
	}

	@Override
	public f c(int position) {
		// The position is passed on unchanged, with no bounds check here.
		return DifficultyFragment.newInstance(position);
	}

}
