/*
 * Feeds an array of legendary gems to a list view, one row per gem. Each row shows a title, an
 * optional max-level subtitle, two affix lines and an icon. getView caches the child views in a
 * holder stored as the view's tag, then rebinds every field on each call, because a recycled row
 * may still show another gem. The first affix has value placeholders substituted and a marker pair
 * turned into a font tag. The second affix gets a fixed level note appended.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import app.data.GuideData;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.LegendaryGem;

public class LegendaryGemAdapter extends BaseAdapter {

	protected GuideData database = GuideData.getInstance();
	
	private Context context;
	
	private LegendaryGem[] gems;
	

	public LegendaryGemAdapter(Context context, LegendaryGem[] gems) {
		super();
		this.context = context;
		this.gems = gems;
	}

	@Override
	public int getCount() {
		// A null array counts as zero rows.
		return gems != null ? gems.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return gems[position];
	}

	@Override
	public long getItemId(int id) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LegendaryGemViewHolder holder = new LegendaryGemViewHolder();
		
		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.list_item_legendary_gems, parent, false);
			
			holder.title = (TextView) convertView.findViewById(R.id.legGemItemTitle);
			holder.affix1 = (TextView) convertView.findViewById(R.id.affixText1);
			holder.affix2 = (TextView) convertView.findViewById(R.id.affixText2);
			holder.icon = (ImageView) convertView.findViewById(R.id.legGemIcon);
			holder.maxLevelSubtitle = (TextView) convertView.findViewById(R.id.maxGemLevelSubtitle);
			
			convertView.setTag(holder);
		}
		else {
			holder = (LegendaryGemViewHolder) convertView.getTag();
		}
		
		LegendaryGem gem = gems[position];
		
		holder.title.setText(gem.getName().toUpperCase());

		// An empty max level hides the subtitle. The VISIBLE branch restores it on a recycled row,
		// and the string resource formats the level into the subtitle text.
		if(gem.getMaxLevel().equals("")) {
			holder.maxLevelSubtitle.setVisibility(View.GONE);
		}
		else {
			holder.maxLevelSubtitle.setVisibility(View.VISIBLE);
			holder.maxLevelSubtitle.setText(context.getString(R.string.gem_max_level, gem.getMaxLevel()));
		}

		holder.title.setTypeface(database.getPrimaryFont());
		
		// Substitute the base and increased values into the affix text
		String affix1 = gem.getAffix1().replace("BV", gem.getBaseValue()).replace("IV", gem.getIncreasedValue()).replace("B2V", gem.getSecondValue()).replace("I2V", gem.getSecondIncreased());
		// The second affix gets no placeholder substitution or marker formatting; only the
		// appended note changes it before HTML parsing.
		String affix2 = gem.getAffix2();
		
		// The placeholders were replaced in the order BV, IV, B2V, I2V. For example, "+BV% damage"
		// with base value "15" becomes "+15% damage". Here only the *| and |* pair becomes a font
		// tag.
		String changeBlue = affix1.replace("*|", "<font color=\"#6969ff\">");
		changeBlue = changeBlue.replace("|*", "</font>");
		
		holder.affix1.setText(Html.fromHtml(changeBlue));
		
		// The same level note is appended for every gem, whatever the gem's own data.
		holder.affix2.setText(Html.fromHtml(affix2 + " <font color=\"#909090\">(Required Level 25)</font>"));
		
		Drawable drawable = ContextCompat.getDrawable(context, gem.getIconId(context));
    	holder.icon.setImageDrawable(drawable);
		
		return convertView;
	}
	
	// Nested static view holder for the views of one row.
	private static class LegendaryGemViewHolder {
		TextView title;
		TextView affix1;
		TextView affix2;
		ImageView icon;
		TextView maxLevelSubtitle;
	}

}
