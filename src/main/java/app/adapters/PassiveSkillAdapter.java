/*
 * Feeds an array of passive skills to a list view, one row per skill, showing title, level,
 * description and icon. getView caches the child views in a holder stored as the view's tag, so a
 * recycled row skips the lookups, then rebinds every field. The description passes through
 * formatHtml, which turns three marker pairs into colored font tags before HTML parsing.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import app.data.GuideData;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.PassiveSkill;

public class PassiveSkillAdapter extends BaseAdapter {

	protected GuideData database = GuideData.getInstance();
	
	private Context context;
	
	private PassiveSkill[] skills;

	public PassiveSkillAdapter(Context context, PassiveSkill[] skills) {
		super();
		this.context = context;
		this.skills = skills;
	}
	
	@Override
	public int getCount() {
		// A null array counts as zero rows.
		return skills != null ? skills.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return skills[position];
	}

	@Override
	public long getItemId(int id) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// This fresh holder is kept only when a row is inflated; for a recycled view it is
		// replaced by the holder stored in the tag.
		PassiveSkillViewHolder holder = new PassiveSkillViewHolder();
		
		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.list_item_passive_skills, parent, false);
			
			holder.title = (TextView) convertView.findViewById(R.id.passiveSkillItemTitle);
			holder.description = (TextView) convertView.findViewById(R.id.passiveSkillDescription);
			holder.levelValue = (TextView) convertView.findViewById(R.id.passiveSkillLevelValue);
			holder.icon = (ImageView) convertView.findViewById(R.id.passiveSkillIcon);
			
			convertView.setTag(holder);
		}
		else {
			holder = (PassiveSkillViewHolder) convertView.getTag();
		}
		
		PassiveSkill skill = skills[position];
		
		// Name and description must be non-null, because toUpperCase and the replace calls in
		// formatHtml throw on null.
		holder.title.setText(skill.getName().toUpperCase());
		holder.levelValue.setText(skill.getLevel());
		holder.title.setTypeface(database.getPrimaryFont());
		
		String description = skill.getDescription();
		
		holder.description.setText(formatHtml(description));

		Drawable drawable = ContextCompat.getDrawable(context, skill.getIconId(context));
		holder.icon.setImageDrawable(drawable);

		return convertView;
	}

	/**
	 * Each opening marker becomes a font tag with its own color, and each closing marker becomes a
	 * closing font tag. For example, "Gains *&10%&* armor" becomes "Gains <font
	 * color="#c7b377">10%</font> armor" before parsing. Text with no markers is still parsed as
	 * HTML.
	 */
	private Spanned formatHtml(String text) {

		String changeBlue = text.replace("*|", "<font color=\"#8bd442\">");
		changeBlue = changeBlue.replace("|*", "</font>");

		String changeBrown = changeBlue.replace("*&", "<font color=\"#c7b377\">");
		changeBrown = changeBrown.replace("&*", "</font>");

		String changeGold = changeBrown.replace("*$", "<font color=\"#f8cc35\">");
		changeGold = changeGold.replace("$*", "</font>");

		return Html.fromHtml(changeGold);
	}

	// Nested static view holder for the views of one row.
	private static class PassiveSkillViewHolder {
		TextView title;
		TextView description;
		ImageView icon;
		TextView levelValue;
	}

}
