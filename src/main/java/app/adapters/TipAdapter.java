/*
 * Binds an array of tips to list rows, each showing an upper-cased title in the shared primary
 * font above the tip body. getView reuses recycled rows through a holder kept in the view's tag,
 * so the two text views are looked up only when a row is first inflated.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.data.GuideData;

import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.Tip;

public class TipAdapter extends BaseAdapter {

    protected GuideData dataStore;

    private Context context;
    private Tip[] tips;

    public TipAdapter(Context context, Tip[] tips) {
        dataStore = GuideData.getInstance();
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getCount() {
        // A null array yields zero rows instead of an exception.
        return tips != null ? tips.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return tips[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TipViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_tips, parent, false);

            holder = new TipViewHolder();
            holder.headerView = (TextView) convertView.findViewById(R.id.tipHeader);
            holder.contentView = (TextView) convertView.findViewById(R.id.tipContent);
            convertView.setTag(holder);
        } else {
            // The holder stored at inflation comes back with the recycled row, which skips the
            // view lookups.
            holder = (TipViewHolder) convertView.getTag();
        }

       Tip tipItem = tips[position];
        // toUpperCase here uses the device's default locale.
        holder.headerView.setText(tipItem.getTitle().toUpperCase());
        holder.headerView.setTypeface(dataStore.getPrimaryFont());
        holder.contentView.setText(tipItem.getContent());
        return convertView;
    }

    private static class TipViewHolder {
        TextView headerView;
        TextView contentView;
    }
}
