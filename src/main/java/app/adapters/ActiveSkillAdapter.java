/*
 * Feeds an array of active skills to a list view, one row per skill. Each row shows the skill's
 * text fields, its icon and five fixed rune sections. getView inflates the row layout only when it
 * gets no recycled view, and caches the child views in a holder stored as the view's tag. Every
 * call then rebinds all fields, because a recycled row may still show another skill. Text fields
 * pass through formatHtml, which turns the data's marker pairs into colored font tags before HTML
 * parsing, and title typefaces come from the shared GuideData singleton.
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
import net.talvinor.adventurerguide.models.ActiveSkill;
import net.talvinor.adventurerguide.models.SkillRune;

public class ActiveSkillAdapter extends BaseAdapter {

	/**
	 * Shared singleton; in this class it supplies only the typeface for the skill and rune titles.
	 */
	protected GuideData database = GuideData.getInstance();
	
	private Context context;
	
	/**
	 * Backing rows; a null array is treated as an empty list by getCount.
	 */
	private ActiveSkill[] skills;

	public ActiveSkillAdapter(Context context, ActiveSkill[] skills) {
		super();
		this.context = context;
		this.skills = skills;
	}
	
	@Override
	public int getCount() {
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

		// This fresh holder is filled only when a row is inflated; for a recycled view it is
		// replaced by the holder already stored in the view's tag.
		ActiveSkillViewHolder holder = new ActiveSkillViewHolder();

		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.list_item_active_skills,
					parent, false);

			holder.title = (TextView) convertView
					.findViewById(R.id.activeSkillItemTitle);
			holder.description = (TextView) convertView
					.findViewById(R.id.activeSkillDescription);
			holder.levelValue = (TextView) convertView
					.findViewById(R.id.activeSkillLevelValue);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.activeSkillIcon);
			holder.notes = (TextView) convertView
					.findViewById(R.id.activeSkillNotes);
			holder.requires = (TextView) convertView
					.findViewById(R.id.activeSkillsRequires);
			holder.resource = (TextView) convertView
					.findViewById(R.id.activeSkillResource);
			holder.cooldown = (TextView) convertView
					.findViewById(R.id.activeSkillCooldown);
			holder.school = (TextView) convertView
					.findViewById(R.id.activeSkillSchool);
			holder.rune1Title = (TextView) convertView
					.findViewById(R.id.rune1Title);
			holder.rune1Desc = (TextView) convertView
					.findViewById(R.id.rune1Desc);
			holder.rune1UnlockedValue = (TextView) convertView
					.findViewById(R.id.rune1UnlockedValue);
			holder.rune1Icon = (ImageView) convertView
					.findViewById(R.id.rune1Icon);
			holder.rune2Title = (TextView) convertView
					.findViewById(R.id.rune2Title);
			holder.rune2Desc = (TextView) convertView
					.findViewById(R.id.rune2Desc);
			holder.rune2UnlockedValue = (TextView) convertView
					.findViewById(R.id.rune2UnlockedValue);
			holder.rune2Icon = (ImageView) convertView
					.findViewById(R.id.rune2Icon);
			holder.rune3Title = (TextView) convertView
					.findViewById(R.id.rune3Title);
			holder.rune3Desc = (TextView) convertView
					.findViewById(R.id.rune3Desc);
			holder.rune3UnlockedValue = (TextView) convertView
					.findViewById(R.id.rune3UnlockedValue);
			holder.rune3Icon = (ImageView) convertView
					.findViewById(R.id.rune3Icon);
			holder.rune4Title = (TextView) convertView
					.findViewById(R.id.rune4Title);
			holder.rune4Desc = (TextView) convertView
					.findViewById(R.id.rune4Desc);
			holder.rune4UnlockedValue = (TextView) convertView
					.findViewById(R.id.rune4UnlockedValue);
			holder.rune4Icon = (ImageView) convertView
					.findViewById(R.id.rune4Icon);

			holder.rune5Title = (TextView) convertView
					.findViewById(R.id.rune5Title);
			holder.rune5Desc = (TextView) convertView
					.findViewById(R.id.rune5Desc);
			holder.rune5UnlockedValue = (TextView) convertView
					.findViewById(R.id.rune5UnlockedValue);
			holder.rune5Icon = (ImageView) convertView
					.findViewById(R.id.rune5Icon);

			// Keeping the holder as the tag lets later calls that receive this recycled view skip
			// all the findViewById lookups above.
			convertView.setTag(holder);

		} else {
			holder = (ActiveSkillViewHolder) convertView.getTag();
		}

		ActiveSkill skill = skills[position];

		// The skill's string getters must return non-null values, because toUpperCase,
		// formatHtml's replace calls and the equals checks below all throw on null.
		holder.title.setText(skill.getName().toUpperCase());
		holder.levelValue.setText(skill.getLevel());
		holder.school.setText(skill.getCategory());
		holder.title.setTypeface(database.getPrimaryFont());
		holder.requires.setText(skill.getRequires());

		String description = skill.getDescription();
		String notes = skill.getNotes();
		String resource = skill.getResource();
		String cooldown = skill.getCooldown();

		holder.description.setText(formatHtml(description));
		holder.notes.setText(formatHtml(notes));
		holder.resource.setText(formatHtml(resource));
		holder.cooldown.setText(formatHtml(cooldown));

		// getIconId resolves the drawable resource id through the context, and ContextCompat loads
		// the drawable for that id.
		Drawable drawable = ContextCompat.getDrawable(context, skill.getIconId(context));
		holder.icon.setImageDrawable(drawable);

		// An empty field hides its view with GONE, so it takes no space in the row. The VISIBLE
		// branch is needed because a recycled row may still be hidden from an earlier skill with
		// that field empty.
		if (skill.getCooldown().equals("")) {
			holder.cooldown.setVisibility(View.GONE);
		} else {
			holder.cooldown.setVisibility(View.VISIBLE);
		}
		if (skill.getResource().equals("")) {
			holder.resource.setVisibility(View.GONE);
		} else {
			holder.resource.setVisibility(View.VISIBLE);
		}
		if (skill.getNotes().equals("")) {
			holder.notes.setVisibility(View.GONE);
		} else {
			holder.notes.setVisibility(View.VISIBLE);
		}
		if (skill.getRequires().equals("")) {
			holder.requires.setVisibility(View.GONE);
		} else {
			holder.requires.setVisibility(View.VISIBLE);
		}

		// Rune Information...
		SkillRune[] runes = skill.getRunes();

		// RUNE 1
		SkillRune rune1 = runes[0];

		// The layout has exactly five rune slots, so the skill's rune array must hold at least
		// five entries, or the fixed indexes 0 to 4 throw ArrayIndexOutOfBoundsException; entries
		// past the fifth are never shown. Each rune block gets the same treatment as the skill: an
		// upper-cased title in the primary font, a level, formatted text and an icon.
		holder.rune1Title.setText(rune1.getName().toUpperCase());
		holder.rune1UnlockedValue.setText(rune1.getLevel());
		holder.rune1Title.setTypeface(database.getPrimaryFont());

		String rune1Desc = rune1.getDescription();
		holder.rune1Desc.setText(formatHtml(rune1Desc));

		Drawable rune1Icon = ContextCompat.getDrawable(context,
				rune1.getIconId(context));
		holder.rune1Icon.setImageDrawable(rune1Icon);

		// RUNE 2
		SkillRune rune2 = runes[1];

		holder.rune2Title.setText(rune2.getName().toUpperCase());
		holder.rune2UnlockedValue.setText(rune2.getLevel());
		holder.rune2Title.setTypeface(database.getPrimaryFont());

		String rune2Desc = rune2.getDescription();
		holder.rune2Desc.setText(formatHtml(rune2Desc));

		Drawable rune2Icon = ContextCompat.getDrawable(context,
				rune2.getIconId(context));
		holder.rune2Icon.setImageDrawable(rune2Icon);

		// RUNE 3
		SkillRune rune3 = runes[2];

		holder.rune3Title.setText(rune3.getName().toUpperCase());
		holder.rune3UnlockedValue.setText(rune3.getLevel());
		holder.rune3Title.setTypeface(database.getPrimaryFont());

		String rune3Desc = rune3.getDescription();
		holder.rune3Desc.setText(formatHtml(rune3Desc));

		Drawable rune3Icon = ContextCompat.getDrawable(context,
				rune3.getIconId(context));
		holder.rune3Icon.setImageDrawable(rune3Icon);

		// RUNE 4
		SkillRune rune4 = runes[3];

		holder.rune4Title.setText(rune4.getName().toUpperCase());
		holder.rune4UnlockedValue.setText(rune4.getLevel());
		holder.rune4Title.setTypeface(database.getPrimaryFont());

		String rune4Desc = rune4.getDescription();
		holder.rune4Desc.setText(formatHtml(rune4Desc));

		Drawable rune4Icon = ContextCompat.getDrawable(context,
				rune4.getIconId(context));
		holder.rune4Icon.setImageDrawable(rune4Icon);

		// RUNE 5
		SkillRune rune5 = runes[4];

		holder.rune5Title.setText(rune5.getName().toUpperCase());
		holder.rune5UnlockedValue.setText(rune5.getLevel());
		holder.rune5Title.setTypeface(database.getPrimaryFont());

		String rune5Desc = rune5.getDescription();
		holder.rune5Desc.setText(formatHtml(rune5Desc));

		Drawable rune5Icon = ContextCompat.getDrawable(context,
				rune5.getIconId(context));
		holder.rune5Icon.setImageDrawable(rune5Icon);

		return convertView;
	}

	/**
	 * Rewrites three marker pairs into HTML: each opening marker becomes a font tag with its own
	 * color and each closing marker becomes a closing font tag, and the result is parsed into
	 * styled text. For example, "Deals *|50%|* damage" becomes "Deals <font
	 * color="#8bd442">50%</font> damage" before parsing. Each pair is replaced on its own, so an
	 * unmatched marker leaves a lone tag for Html.fromHtml to handle. Text with no markers is
	 * still parsed as HTML.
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

	/**
	 * Caches the row's child views: one field per view in the layout, including four for each of
	 * the five rune slots. It is filled once for each inflated row.
	 */
	private static class ActiveSkillViewHolder {
		TextView title;
		TextView description;
		TextView levelValue;
		ImageView icon;
		TextView school;
		TextView requires;
		TextView cooldown;
		TextView resource;
		TextView notes;
		TextView rune1Title;
		TextView rune1Desc;
		TextView rune1UnlockedValue;
		ImageView rune1Icon;
		TextView rune2Title;
		TextView rune2Desc;
		TextView rune2UnlockedValue;
		ImageView rune2Icon;
		TextView rune3Title;
		TextView rune3Desc;
		TextView rune3UnlockedValue;
		ImageView rune3Icon;
		TextView rune4Title;
		TextView rune4Desc;
		TextView rune4UnlockedValue;
		ImageView rune4Icon;

		TextView rune5Title;
		TextView rune5Desc;
		TextView rune5UnlockedValue;
		ImageView rune5Icon;
	}

}
