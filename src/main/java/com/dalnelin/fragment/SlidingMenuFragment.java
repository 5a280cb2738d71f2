package com.dalnelin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalnelin.Constants;
import com.dalnelin.R;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.base.BaseSlidingMenuActivity;

import java.util.ArrayList;

/**
 * The sliding menu's rows; a tap shows that row's screen and closes the menu. The Fitbit row says
 * whether Fitbit is connected.
 */
public class SlidingMenuFragment extends Fragment {

    /**
     * The screen id of each row of R.array.menu_items, in the same order.
     */
    static final int[] MENU_FID = {0, 1, 2, 3, 4, 5, 6, 7, 71};

    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_sliding_menu, container, false);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        refreshAdapter();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseSlidingMenuActivity activity = (BaseSlidingMenuActivity) getActivity();
                Constants.FID = MENU_FID[position];
                activity.loadFragment();
                activity.toggle();
            }
        });
        return listView;
    }

    /**
     * Reads the menu again, with the user's Fitbit state as it is now.
     */
    public void refreshAdapter() {
        String[] items = getResources().getStringArray(R.array.menu_items);
        boolean fitbit = Boolean.TRUE.equals(BaseApplication.getInstance().getLoggedInUser().isFitbitEnabled());
        items[items.length - 1] = getString(fitbit ? R.string.fitbit_connected : R.string.fitbit_not_connected);
        adapter.clear();
        adapter.addAll(items);
    }
}
