/*
 * Lists the category scores of one measurement point, taken from either MainActivity's static
 * start array or its end array. Each category gets one row with its score, its category name and
 * its HTML description. Recycled rows keep their three text views in a ViewHolder stored as the
 * view's tag.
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

public class GetScoreAdapter extends BaseAdapter {

    private final Context mContext;
    private final boolean isStartPoint;

    /**
     * isEndpoint is stored inverted: false selects the start scores and true the end scores, both
     * for the count and for each row.
     */
    public GetScoreAdapter(Context context, boolean isEndpoint) {
        mContext = context;
        isStartPoint = !isEndpoint;
    }

    @Override
    public int getCount() {
        return isStartPoint ? MainActivity.measurementScoreStart.length : MainActivity.measurementScoreEnd.length;
    }

    /**
     * Rows carry no item objects, so getItem returns null and getItemId returns 0.
     */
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
            convertView = inflater.inflate(R.layout.item_get_score, parent, false);

            holder = new ViewHolder();
            holder.score = (TextView) convertView.findViewById(R.id.score);
            holder.score_title = (TextView) convertView.findViewById(R.id.score_title);
            holder.scoreDesc = (TextView) convertView.findViewById(R.id.score_desc);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reading from the same array that set getCount keeps position within range for either
        // flag.
        if (isStartPoint) {
            holder.score.setText(String.valueOf(MainActivity.measurementScoreStart[position].getScore()));
            holder.score_title.setText(MainActivity.measurementScoreStart[position].getCategoryName());
            // fromHtml renders markup in the description, while the score is shown as text via
            // String.valueOf.
            holder.scoreDesc.setText(Html.fromHtml(MainActivity.measurementScoreStart[position].getScoreDescription()));
        } else {
            holder.score.setText(String.valueOf(MainActivity.measurementScoreEnd[position].getScore()));
            holder.score_title.setText(MainActivity.measurementScoreEnd[position].getCategoryName());
            holder.scoreDesc.setText(Html.fromHtml(MainActivity.measurementScoreEnd[position].getScoreDescription()));
        }

        return convertView;
    }

    private class ViewHolder {
        TextView score;
        TextView score_title;
        TextView scoreDesc;
    }

}
