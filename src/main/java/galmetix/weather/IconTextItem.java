package galmetix.weather;

import android.graphics.drawable.Drawable;

/**
 * One row of the home list: an icon and four strings (name, memo, extra, address).
 */
public class IconTextItem {

	private Drawable mIcon;
	private String[] mData;

	public IconTextItem(Drawable icon, String data01, String data02,
			String data03, String data04) {
		mIcon = icon;
		mData = new String[] { data01, data02, data03, data04 };
	}

	public String[] getData() {
		return mData;
	}

	public Drawable getIcon() {
		return mIcon;
	}
}
