/*
 * Lists the social-network links held in the app's stored settings, using SocialNetworkAdapter on
 * a layout whose root is the ListView. It also sets the activity's subtitle, and nothing is
 * fetched from the server here.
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
import com.dalnelin.adapter.SocialNetworkAdapter;
import com.dalnelin.base.BaseApplication;

/**
 * The settings' social-network links.
 */
public class SocialNetworkFragment extends Fragment {

    public static SocialNetworkFragment getInstance() {
        return new SocialNetworkFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivity();
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        // The links are passed in as the settings hold them, with no sorting in this fragment.
        listView.setAdapter(new SocialNetworkAdapter(activity, BaseApplication.getInstance().getSettings().getSocialMedia()));
        activity.setSubtitle(getString(R.string.social_network));
        return listView;
    }
}
