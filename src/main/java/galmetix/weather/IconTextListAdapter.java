/*
 * Backs the home list with an in-memory list of IconTextItem rows and builds an IconTextView for
 * each position, or reuses a recycled one by swapping in the row's item. Positions given to
 * removeItem, getItem and getView index straight into that list, so they must lie in
 * 0..getCount()-1, and the row id is simply the position.
 */
package galmetix.weather;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the home list; each row is an IconTextView.
 */
public class IconTextListAdapter extends BaseAdapter {

	private Context mContext;
	private List<IconTextItem> mItems = new ArrayList<IconTextItem>();

	public IconTextListAdapter(Context context) {
		mContext = context;
	}

	public void addItem(IconTextItem item) {
		mItems.add(item);
	}

	public void removeItem(int position) {
		mItems.remove(position);
	}

	public int getCount() {
		return mItems.size();
	}

	public Object getItem(int position) {
		return mItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		IconTextView itemView;
		if (convertView == null) {
			itemView = new IconTextView(mContext, mItems.get(position));
		} else {
			// The cast assumes every recycled view was made by this adapter, which holds as long
			// as getView only ever returns IconTextView rows.
			itemView = (IconTextView) convertView;
			itemView.setItem(mItems.get(position));
		}
		return itemView;
	}
}
