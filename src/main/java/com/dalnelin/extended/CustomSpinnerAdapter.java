/*
 * Spinner adapter for SpinnerItem lists that can keep one position out of the dropdown list while
 * that item stays in the data. Since getView is not overridden, the closed spinner still draws the
 * hidden item when it is selected. The position comes from the constructor or the setter.
 */
package com.dalnelin.extended;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnelin.model.SpinnerItem;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<SpinnerItem> {

	/**
	 * Null means nothing is hidden and every row is drawn.
	 */
	private Integer hidingItemIndex;

	public CustomSpinnerAdapter(Context context, int textViewResourceId, List<SpinnerItem> objects) {
		super(context, textViewResourceId, objects);
	}

	public CustomSpinnerAdapter(Context context, int textViewResourceId, List<SpinnerItem> objects, int hidingItemIndex) {
		super(context, textViewResourceId, objects);
		this.hidingItemIndex = hidingItemIndex;
	}

	/**
	 * -1, which matches no position, while no index is set.
	 */
	public int getHidingItemIndex() {
		return hidingItemIndex == null ? -1 : hidingItemIndex;
	}

	public void setHidingItemIndex(int hidingItemIndex) {
		this.hidingItemIndex = hidingItemIndex;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View v;
		// The hidden row is a new TextView with zero height and GONE visibility, so it takes no
		// space in the popup.
		if (hidingItemIndex != null && position == hidingItemIndex) {
			// Hide the item from popup list of spinner
			TextView tv = new TextView(getContext());
			tv.setHeight(0);
			tv.setVisibility(View.GONE);
			v = tv;
		}
		else {
			// Passing null instead of convertView makes the base adapter build a fresh row, so a
			// recycled zero-height view never stands in for a visible row.
			v = super.getDropDownView(position, null, parent);
		}
		return v;
	}
}
