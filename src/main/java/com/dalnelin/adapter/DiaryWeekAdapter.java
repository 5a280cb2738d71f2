/*
 * Lists the days of the open diary's current week, reusing row views through a ViewHolder. The day
 * array is taken once, in the constructor, from MainActivity.diaryWeek, so that week must be
 * loaded before the adapter is made. Edits go straight into that same array, which createDiaryWeek
 * later sends. Each row's two text watchers are added once, when the row is inflated, and use the
 * holder's position to find their day.
 */
package com.dalnelin.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.model.diary.DiaryDays;

/**
 * The days of the diary's current week. A typed number or note is written straight into that
 * day in MainActivity.diaryWeek.
 */
public class DiaryWeekAdapter extends BaseAdapter {

    private final Context mContext;
    private final DiaryDays[] mDays;

    public DiaryWeekAdapter(Context context) {
        mContext = context;
        // The current week's slot must already be filled by getDiaryWeek, or there is no day array
        // to read.
        mDays = MainActivity.diaryWeek[MainActivity.diary.getCurrentWeekIndex()].getDiaryDays();
    }

    @Override
    public int getCount() {
        return mDays.length;
    }

    @Override
    public DiaryDays getItem(int position) {
        return mDays[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_diary_week, parent, false);
            // The holder is final so the watchers made below can read its position later.
            final ViewHolder holder = new ViewHolder();
            holder.dayName = (TextView) convertView.findViewById(R.id.day_name);
            holder.number = (EditText) convertView.findViewById(R.id.day_number);
            holder.note = (EditText) convertView.findViewById(R.id.day_note);
            // The watchers write to the day the row shows now, which changes when it is reused.
            holder.number.addTextChangedListener(new AfterTextChanged() {
                @Override
                public void afterTextChanged(Editable s) {
                    mDays[holder.position].setNumberValue(s.toString());
                }
            });
            holder.note.addTextChangedListener(new AfterTextChanged() {
                @Override
                public void afterTextChanged(Editable s) {
                    mDays[holder.position].setNote(s.toString());
                }
            });
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The position is set before the setText calls, because setText fires the watchers. In
        // this order they write each day's own values back to that day, not to the day the reused
        // row showed before.
        holder.position = position;
        holder.dayName.setText(mDays[position].getDayLongName());
        holder.number.setHint(mDays[position].getUnitsDescription());
        // The hint shows the unit while the number is empty.
        holder.number.setText(mDays[position].getNumberValue());
        holder.note.setText(mDays[position].getNote());
        return convertView;
    }

    /**
     * Caches a row's views and the position of the day it shows now.
     */
    private static class ViewHolder {
        int position;
        TextView dayName;
        EditText number;
        EditText note;
    }

    /**
     * Gives empty bodies to the two TextWatcher methods the rows do not need, so each watcher only
     * writes in afterTextChanged.
     */
    private abstract static class AfterTextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
