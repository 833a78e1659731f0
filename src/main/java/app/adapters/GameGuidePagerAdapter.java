package app.adapters;

import android.content.Context;
import android.support.v4.app.f;
import android.support.v4.app.k;
import android.support.v4.app.o;

import net.talvinor.adventurerguide.ui.ChooseClassFragment;
import net.talvinor.adventurerguide.ui.CubeFragment;
import net.talvinor.adventurerguide.ui.LegendaryGemsFragment;
import net.talvinor.adventurerguide.ui.TipsFragment;

public class GameGuidePagerAdapter extends o {
	
	public GameGuidePagerAdapter(Context context, k fm) {
		super(fm);
	}

	@Override
	public int a() {
		// This must match the cases in c(). A position outside 0 to 3 makes c() return null.
		return 4;
	}

	@Override
	public CharSequence a(int position) {
		return null;
	}

	@Override
	public f c(int position) {
		
		// The case order fixes the order of the fragments: class choice, legendary gems, cube,
		// tips.
		switch(position) {
			case 0: return ChooseClassFragment.newInstance();
			
			case 1: return LegendaryGemsFragment.newInstance();
			
			case 2: return CubeFragment.newInstance();
			
			case 3: return TipsFragment.newInstance();
		}
		
		return null;
	}

}
