/*
 * Lists diaries in rows that swipe open to reveal a trash control. BaseSwipeAdapter splits the row
 * work in two: generateView inflates a row and wires its swipe listener, and fillValues binds one
 * diary's data to it. A tap on trash asks the activity's confirmDeleteDiary. The list passed to
 * the constructor is held as given, so deleteDiary removes from the caller's own list.
 */
package com.dalnelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.model.diary.Diary;

import java.util.List;

public class DiaryListAdapter extends BaseSwipeAdapter {

    private final Context mContext;
    private final MainActivity mActivity;
    private final List<Diary> mList;

    public DiaryListAdapter(MainActivity activity, List<Diary> list) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Diary getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Removes by index and then refreshes the rows; position must lie in 0..getCount()-1, or
     * List.remove throws.
     */
    public void deleteDiary(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same id, since each inflated row holds its own SwipeLayout under
        // R.id.swipe.
        return R.id.swipe;
    }

    public class ViewHolder {
        @InjectView(R.id.diary_current_icon)
        ImageView diary_current_icon;
        @InjectView(R.id.diary_desc)
        TextView diary_desc;
        @InjectView(R.id.diary_date)
        TextView diary_date;
        @InjectView(R.id.trash)
        TextView trash;
        @InjectView(R.id.diary_reward)
        RatingBar diary_reward;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflated with a null parent, so the layout params set on the root in the XML are not
        // applied.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_diary_list, null);
        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // When a row finishes opening, the trash view plays a Tada animation lasting 500
                // ms after a 100 ms delay.
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.trash));
            }
        });

        return v;
    }

    @Override
    public void fillValues(final int position, final View convertView) {
        final Diary diary = mList.get(position);

        // A new holder is built on every bind, which looks up the five views again, and it is
        // stored as the row's tag.
        final ViewHolder holder = new ViewHolder(convertView);

        convertView.setTag(holder);

        // Only the current diary shows its icon; GONE also removes the icon's space from the row.
        holder.diary_current_icon.setVisibility(diary.isCurrent() ? View.VISIBLE : View.GONE);
        holder.diary_desc.setText(diary.getDescription());
        holder.diary_date.setText(diary.getContractStartDate());
        holder.diary_reward.setRating(diary.getRewardLevel());

        holder.trash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If confirmDeleteDiary returns false, this row's swipe layout closes with
                // animation; if it returns true, the row stays open.
                if (!mActivity.confirmDeleteDiary(diary)) {
                    ((SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position))).close(true);
                }
            }
        });
    }

}
