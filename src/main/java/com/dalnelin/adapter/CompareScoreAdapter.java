/*
 * Fills a comparison list from the static score arrays held by MainActivity, one row per category.
 * getView inflates item_compare_score once per recycled row and caches its five text views in a
 * ViewHolder stored as the view's tag. Rows carry no item objects or ids, so getItem returns null
 * and getItemId returns 0.
 */
package com.dalnelin.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;

/**
 * Each row shows one category name with its ending score (MainActivity.measurementScoreEnd) and its
 * starting score (MainActivity.measurementScoreStart), each with its description.
 */
public class CompareScoreAdapter extends BaseAdapter {

    private final Context mContext;
    private final boolean isStartPoint;

    /**
     * isEndpoint is stored inverted, and it only picks which array's length sets the row count.
     */
    public CompareScoreAdapter(Context context, boolean isEndpoint) {
        mContext = context;
        isStartPoint = !isEndpoint;
    }

    @Override
    public int getCount() {
        // Whichever array sets the count, getView reads the same position from both, so the other
        // array must be at least as long.
        return isStartPoint ? MainActivity.measurementScoreStart.length : MainActivity.measurementScoreEnd.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false gives the row the list's layout
            // params without adding it to the list itself.
            convertView = inflater.inflate(R.layout.item_compare_score, parent, false);
            holder = new ViewHolder();
            holder.tvCompareTitle = (TextView) convertView.findViewById(R.id.tvCompareTitle);
            holder.tvCompareScoreOne = (TextView) convertView.findViewById(R.id.tvCompareScoreOne);
            holder.tvCompareDescOne = (TextView) convertView.findViewById(R.id.tvCompareDescOne);
            holder.tvCompareScoreSec= (TextView) convertView.findViewById(R.id.tvCompareScoreSec);
            holder.tvCompareDescSec = (TextView) convertView.findViewById(R.id.tvCompareDescSec);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row n reads entry n of both arrays, which hold the same categories in the same order.
        holder.tvCompareTitle.setText(String.valueOf(MainActivity.measurementScoreEnd[position].getCategoryName()));
        holder.tvCompareScoreOne.setText(String.valueOf(MainActivity.measurementScoreEnd[position].getScore()));
        // Descriptions may carry HTML markup, which Html.fromHtml turns into styled text; the
        // scores are shown as text via String.valueOf.
        holder.tvCompareDescOne.setText(Html.fromHtml(MainActivity.measurementScoreEnd[position].getScoreDescription()));

        holder.tvCompareScoreSec.setText(String.valueOf(MainActivity.measurementScoreStart[position].getScore()));
        holder.tvCompareDescSec.setText(Html.fromHtml(MainActivity.measurementScoreStart[position].getScoreDescription()));

        return convertView;
    }

    private class ViewHolder {
        TextView tvCompareTitle;
        TextView tvCompareScoreOne;
        TextView tvCompareDescOne;
        TextView tvCompareScoreSec;
        TextView tvCompareDescSec;
    }

}
