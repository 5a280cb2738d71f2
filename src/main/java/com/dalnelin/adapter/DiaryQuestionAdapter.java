/*
 * Shows one question per row with three answer buttons, reading and writing the measurement
 * entries of MainActivity's static start or end set. Row n stands for entry n + 1, and each answer
 * choice maps to a value of 1, 2 or 3 that is written straight back to that entry. Entry indexes
 * in the invalidate set mark rows that show a warning; answering such a row removes its index and
 * refreshes the list to hide the warning.
 */
package com.dalnelin.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;

import java.util.Set;

public class DiaryQuestionAdapter extends BaseAdapter {

    private final Context mContext;
    private final boolean isStart;
    private final Set<Integer> mInvalidateSet;

    @Override
    public int getCount() {
        int size;
        if (isStart) size = MainActivity.measurementsStartSet.size();
        else size = MainActivity.measurementsEndSet.size();

        // The first and last entries get no row: with 10 entries the count is 8, and rows 0 to 7
        // map to entries 1 to 8 through position + 1.
        size -= 2;
        return size;
    }

    public DiaryQuestionAdapter(Context context, int measurementSetTypeId, Set<Integer> invalidatePositionSet) {
        mContext = context;
        // Type id 1 selects the start set; any other id selects the end set.
        isStart = measurementSetTypeId == 1;
        mInvalidateSet = invalidatePositionSet;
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
            convertView = inflater.inflate(R.layout.item_diary_question, parent, false);
            holder = new ViewHolder();
            holder.ans = (RadioGroup) convertView.findViewById(R.id.ans_diary_question_rb);
            holder.question = (TextView) convertView.findViewById(R.id.question);
            holder.invalidResponseTV = (TextView) convertView.findViewById(R.id.invalidResponseTV);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The stored float is cut to an int, so 2.0 becomes 2 and checks yes_a_little. Any value
        // other than 1, 2 or 3 leaves id at 0, which matches none of the buttons.
        int measureValue = (int) ((isStart) ? MainActivity.measurementsStartSet.get(position + 1).getMeasurementValue() :
                MainActivity.measurementsEndSet.get(position + 1).getMeasurementValue());
        int id = 0;
        switch (measureValue) {
            case 1:
                id = R.id.not_at_all;
                break;
            case 2:
                id = R.id.yes_a_little;
                break;
            case 3:
                id = R.id.yes_a_lot;
                break;
        }
        // A recycled row still holds the listener of the question it showed before, so it is
        // dropped before check(); the new listener is attached after, so restoring the stored
        // answer triggers neither.
        holder.ans.setOnCheckedChangeListener(null);
        holder.ans.check(id);
        holder.ans.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reverse of the mapping above: not_at_all gives 1, yes_a_little 2 and yes_a_lot
                // 3, and an unknown id would store 0.
                float measureValue = 0;
                switch (checkedId) {
                    case R.id.not_at_all:
                        measureValue = 1;
                        break;
                    case R.id.yes_a_little:
                        measureValue = 2;
                        break;
                    case R.id.yes_a_lot:
                        measureValue = 3;
                        break;
                }

                // The set's keys are entry indexes, not row positions, so the row's entry is
                // position + 1 here as well.
                if (mInvalidateSet.contains(position + 1)) {
                    mInvalidateSet.remove(position + 1);
                    notifyDataSetChanged();
                }

                if (isStart) {
                    MainActivity.measurementsStartSet.get(position + 1).setMeasurementValue(measureValue);
                } else {
                    MainActivity.measurementsEndSet.get(position + 1).setMeasurementValue(measureValue);
                }

            }
        });
        // Question text may hold HTML markup, which Html.fromHtml renders.
        holder.question.setText(Html.fromHtml(isStart ? MainActivity.measurementsStartSet.get(position + 1).getMeasureDescription() : MainActivity.measurementsEndSet.get(position + 1).getMeasureDescription()));
        // Visibility is set in both branches because a recycled row may still show the warning of
        // the question it held before.
        if (mInvalidateSet.contains(position + 1)) {
            holder.invalidResponseTV.setVisibility(View.VISIBLE);
        } else {
            holder.invalidResponseTV.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
        return convertView;
    }

    private class ViewHolder {
        RadioGroup ans;
        TextView question;
        TextView invalidResponseTV;
    }

}
