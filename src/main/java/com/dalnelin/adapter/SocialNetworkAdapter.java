/*
 * Lists social network links in ascending display order; each row shows an icon and the link's
 * name, and a tap opens the link. The constructor sorts the given array in place. getView then
 * binds the item at each position and sets a click listener that tries the mobile app URL first.
 */
package com.dalnelin.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.model.LinkItem;

import java.util.Arrays;
import java.util.Comparator;

public class SocialNetworkAdapter extends BaseAdapter {

    private final Context mContext;
    private LinkItem[] mSocialMedia;
    private final MainActivity mActivity;

    /**
     * Icons are picked by row position after sorting, so icon i goes with the link of rank i in
     * display order, and this array needs at least as many entries as there are links.
     */
    static final int[] SOCIAL_NETWORK_ICON = {
            R.drawable.ic_facebook,
            R.drawable.ic_twitter,
            R.drawable.ic_youtube,
    };

    public SocialNetworkAdapter(final MainActivity activity, LinkItem[] socialMedia) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        mSocialMedia = socialMedia;

        // Arrays.sort reorders the caller's array itself: display orders 3, 1, 2 end up as 1, 2,
        // 3. Links with equal orders keep their relative order, since this sort is stable.
        Arrays.sort(mSocialMedia, new Comparator<LinkItem>() {
            @Override
            public int compare(LinkItem lhs, LinkItem rhs) {
                return lhs.getDisplayOrder() > rhs.getDisplayOrder() ? 1 : lhs.getDisplayOrder() < rhs.getDisplayOrder() ? -1 : 0;
            }
        });
    }

    @Override
    public int getCount() {
        return mSocialMedia.length;
    }

    @Override
    public LinkItem getItem(int position) {
        return mSocialMedia[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        final LinkItem linkItem = mSocialMedia[position];

        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_social_network, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.icon.setImageResource(SOCIAL_NETWORK_ICON[position]);
        holder.name.setText(linkItem.getName());

        // A new listener is set on every bind, replacing the one a recycled row held for its
        // earlier link.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Prefer the native app link, fall back to the web URL
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(linkItem.getMobileAppUrl()));
                    // The activity is started from the application context rather than an
                    // activity, which requires FLAG_ACTIVITY_NEW_TASK.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i);
                } catch (Exception e) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(linkItem.getUrl()));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.social_network_icon)
        ImageView icon;
        @InjectView(R.id.social_network_name)
        TextView name;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
