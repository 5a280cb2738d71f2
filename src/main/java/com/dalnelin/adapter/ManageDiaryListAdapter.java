/*
 * Shows a fixed list of diary tips, each row an icon, a title and a description taken from three
 * parallel resource arrays at the row's index. Rows are recycled through a ViewHolder stored as
 * the view's tag and get alternating backgrounds.
 */
package com.dalnelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelin.R;

public class ManageDiaryListAdapter extends BaseAdapter {

    private final Context mContext;

    /**
     * Entry i of the title, description and icon arrays forms tip i, so all three must keep the
     * same length and order.
     */
    static final int[] DIARY_TIPS_TITLE = new int[]{
            R.string.diary_tips_title_1,
            R.string.diary_tips_title_2,
            R.string.diary_tips_title_3,
            R.string.diary_tips_title_4
    };

    static final int[] DIARY_TIPS_DESC = new int[]{
            R.string.diary_tips_desc_1,
            R.string.diary_tips_desc_2,
            R.string.diary_tips_desc_3,
            R.string.diary_tips_desc_4
    };

    static final int[] DIARY_TIPS_ICON = new int[]{
            R.drawable.ic_green_traffic_light,
            R.drawable.ic_contract,
            R.drawable.ic_contract,
            R.drawable.ic_red_traffic_light
    };

    public ManageDiaryListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // The title array alone sets the count, so the description and icon arrays need at least
        // as many entries.
        return DIARY_TIPS_TITLE.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_manage_diary, parent, false);

            holder = new ViewHolder();

            holder.icon = (ImageView) convertView.findViewById(R.id.manage_diary_icon);
            holder.title = (TextView) convertView.findViewById(R.id.manage_diary_title);
            holder.desc = (TextView) convertView.findViewById(R.id.manage_diary_desc);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.icon.setImageResource(DIARY_TIPS_ICON[position]);
        // Titles and descriptions are stored as string resource ids and resolved through the
        // context's resources on each bind.
        holder.title.setText(mContext.getResources().getString(DIARY_TIPS_TITLE[position]));
        holder.desc.setText(mContext.getResources().getString(DIARY_TIPS_DESC[position]));

        // Even rows are transparent and odd rows grey, so row 0 is clear, row 1 grey and row 2
        // clear. Setting the background on every bind keeps recycled rows from carrying the wrong
        // shade.
        convertView.setBackgroundResource(position % 2 == 0 ? android.R.color.transparent : R.color.md_grey_200);

        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView title;
        TextView desc;
    }
}
