/*
 * Builds the settings screen only from the app's stored Settings, with no server call: the about
 * texts, the FAQs and the rate-app link. The FAQs are copied, sorted by display order and turned
 * into two-line rows of question and answer. setListViewHeightBasedOnChildren then sizes the list
 * to the total height of its rows.
 */
package com.dalnelin.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.model.AboutWwe;
import com.dalnelin.model.Faqs;
import com.dalnelin.model.Settings;
import com.dalnelin.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * About the programme, its questions and answers in display order, and a link to rate the app.
 */
public class SettingsFragment extends Fragment {

    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        // Kept in a final local so that the rate-app listener can read the URL when it is tapped.
        final Settings settings = BaseApplication.getInstance().getSettings();
        AboutWwe about = settings.getAboutWWE();
        ((TextView) v.findViewById(R.id.about_text)).setText(about.getAboutAF());
        ((TextView) v.findViewById(R.id.disclaimer_text)).setText(about.getDisclaimer());
        ((TextView) v.findViewById(R.id.copyright_text)).setText(about.getCopyright());
        ((TextView) v.findViewById(R.id.version_text)).setText(about.getVersion());

        // Sorting a clone leaves the array held in Settings in its own order.
        Faqs[] faqs = settings.getFAQs().clone();
        Arrays.sort(faqs, new Comparator<Faqs>() {
            @Override
            public int compare(Faqs lhs, Faqs rhs) {
                // The subtraction sorts ascending. For example, orders 3 and 1 give 2, so the FAQ
                // with order 1 comes first. This holds while the difference fits in an int.
                return lhs.getDisplayOrder() - rhs.getDisplayOrder();
            }
        });
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Faqs faq : faqs) {
            // The keys Question and Answer match the from array given to SimpleAdapter, which maps
            // them to text1 and text2.
            Map<String, String> row = new HashMap<String, String>();
            row.put("Question", faq.getQuestion());
            row.put("Answer", faq.getAnswer());
            rows.add(row);
        }
        ListView faqList = (ListView) v.findViewById(R.id.faq_list);
        faqList.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"Question", "Answer"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // This must follow setAdapter, because it measures every row the adapter produces.
        Utils.setListViewHeightBasedOnChildren(faqList);

        v.findViewById(R.id.rate_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW hands the rating URL from settings to whatever app handles that
                // address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getUrlRateAppAndroid())));
            }
        });
        ((MainActivity) getActivity()).setSubtitle(getString(R.string.settings));
        return v;
    }
}
