/*
 * Shows the diary tips as a plain list. The inflated layout's root is itself the ListView, filled
 * by ManageDiaryListAdapter with no server call.
 */
package com.dalnelin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.adapter.ManageDiaryListAdapter;

/**
 * Tips on keeping the diary.
 */
public class ManageYourDiaryFragment extends Fragment {

    public static ManageYourDiaryFragment getInstance() {
        return new ManageYourDiaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast holds only while fragment_list has a ListView as its root view.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        listView.setAdapter(new ManageDiaryListAdapter(getActivity()));
        ((MainActivity) getActivity()).setSubtitle(getString(R.string.manage_your_diary));
        return listView;
    }
}
