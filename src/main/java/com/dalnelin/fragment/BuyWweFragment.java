/*
 * Shows the guidebook page and sets the main screen's subtitle. The button opens the store address
 * from the backend settings in whatever app handles web links. It needs MainActivity as its host
 * and the settings from the Lookup call made at start.
 */
package com.dalnelin.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.base.BaseApplication;

/**
 * About the guidebook, with a button that opens its online shop in the browser.
 */
public class BuyWweFragment extends Fragment {

    public static BuyWweFragment getInstance() {
        return new BuyWweFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_buy_wwe, container, false);
        v.findViewById(R.id.buy_guidebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is read on each click, from settings fetched when the app started,
                // and ACTION_VIEW lets the system choose the app that opens it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BaseApplication.getInstance().getSettings().getUrlOnlineStoreGuidebook())));
            }
        });
        ((MainActivity) getActivity()).setSubtitle(getString(R.string.buy_the_guidebook));
        return v;
    }
}
