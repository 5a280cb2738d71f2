/*
 * Lists the user's diaries using the backend's ListDiary call, made in onActivityCreated once the
 * view exists. The answer sets MainActivity's static contract minimum date and decides whether the
 * new-diary button shows. Its diary array becomes a new DiaryListAdapter held on the activity. Row
 * taps read that same activity-held adapter, so a tap opens the diary shown at that row.
 */
package com.dalnelin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.adapter.DiaryListAdapter;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.model.diary.ListDiary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The user's diaries; a tap opens a diary at its step, and the new-diary button shows when the
 * server allows another diary.
 */
public class HomeFragment extends Fragment {

    private MainActivity mActivity;
    private ListView listView;

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MainActivity) getActivity();
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        listView = (ListView) v.findViewById(R.id.diary_list);
        // Until the answer sets an adapter, and whenever the list is empty, this view is shown in
        // place of the list.
        listView.setEmptyView(v.findViewById(R.id.empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is read from the activity at tap time, so it is the one set by the
                // latest ListDiary answer.
                mActivity.openDiary(mActivity.diaryListAdapter.getItem(position));
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setSubtitle(getString(R.string.my_diaries));
        BaseApplication.getInstance().post(mActivity, "ListDiary", new HashMap<String, Object>(), ListDiary.class, new Response.Listener<ListDiary>() {
            @Override
            public void onResponse(ListDiary response) {
                // This is a static field on MainActivity, so the value outlives this fragment and
                // any screen can read it.
                MainActivity.contractMinDate = response.getContractMinDate();
                mActivity.showNewDiaryButton(response.isDiaryAllowCreate());
                // Arrays.asList gives a fixed-size view of the array, so its items are copied into
                // a growable ArrayList before the adapter gets them.
                mActivity.diaryListAdapter = new DiaryListAdapter(mActivity, new ArrayList<>(Arrays.asList(response.getDiaryList())));
                listView.setAdapter(mActivity.diaryListAdapter);
            }
        });
    }
}
