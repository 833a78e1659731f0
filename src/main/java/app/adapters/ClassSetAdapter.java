/*
 * Binds an array of item sets to rows of an Android list. getView inflates the row layout only
 * when no recycled row is offered, keeps its six child views in a holder stored as the view's tag,
 * then fills them from the set at that position: the name upper-cased in the shared primary font,
 * the dungeon text, three ability texts and an icon looked up by drawable name. The font is read
 * from the GuideData singleton, so it has to be set there before rows are drawn.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.GuideData;

import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.ClassSetInfo;

public class ClassSetAdapter extends BaseAdapter {

    /**
     * Holds the instance returned by GuideData.getInstance; only its primary font is read here.
     */
    protected GuideData dataStore;

    private Context context;
    private ClassSetInfo[] classSets;

    public ClassSetAdapter(Context context, ClassSetInfo[] classSets) {
        dataStore = GuideData.getInstance();
        this.context = context;
        this.classSets = classSets;
    }

    @Override
    public int getCount() {
        // A null array shows as an empty list instead of failing. getItem and getView index the
        // array directly, so they expect positions below this count.
        return classSets != null ? classSets.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return classSets[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassSetViewHolder holder = null;
        // Only a fresh row pays for inflation and findViewById; a recycled row brings its holder
        // back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_class_set, parent, false);

            holder = new ClassSetViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.passiveSkillItemTitle);
            holder.dungeonView = (TextView) convertView.findViewById(R.id.setDungeonLocationText);
            holder.twoSetView = (TextView) convertView.findViewById(R.id.twoSetAbilityAffix);
            holder.fourSetView = (TextView) convertView.findViewById(R.id.fourSetAbilityAffix);
            holder.sixSetView = (TextView) convertView.findViewById(R.id.sixSetAbilityAffix);
            holder.iconView = (ImageView) convertView.findViewById(R.id.setItemsIcons);
            convertView.setTag(holder);
        } else {
            holder = (ClassSetViewHolder) convertView.getTag();
        }

        ClassSetInfo setItem = classSets[position];
        holder.titleView.setText(setItem.getName().toUpperCase());
        holder.titleView.setTypeface(dataStore.getPrimaryFont());
        holder.dungeonView.setText(setItem.getSetDungeon());
        // Indices 0, 1 and 2 feed the two-, four- and six-piece views, so each set needs at least
        // three abilities.
        holder.twoSetView.setText(setItem.getAbility(0));
        holder.fourSetView.setText(setItem.getAbility(1));
        holder.sixSetView.setText(setItem.getAbility(2));
        // getIdentifier yields 0 when no drawable carries the set's image name.
        Drawable mDrawable = android.support.v4.content.ContextCompat.getDrawable(context, ClassSetInfo.resolveDrawable(setItem.getSetImage(), context));
        holder.iconView.setImageDrawable(mDrawable);

        return convertView;
    }

    private static class ClassSetViewHolder {
        TextView titleView;
        TextView dungeonView;
        TextView twoSetView;
        TextView fourSetView;
        TextView sixSetView;
        ImageView iconView;
    }
}
