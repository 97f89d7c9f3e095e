/*
 * Inflates the listitem layout into itself once, caches the icon view and three text views, and
 * fills them through setItem, which the adapter also calls when it recycles the row for another
 * position. Only the first three of the item's four strings are shown, so the fourth never reaches
 * the screen.
 */
package galmetix.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row view of the home list: the item's icon and its first three texts (layout listitem).
 */
public class IconTextView extends LinearLayout {

	private ImageView mIcon;
	private TextView mText01, mText02, mText03;

	public IconTextView(Context context, IconTextItem item) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.listitem, this, true);
		mIcon = (ImageView) findViewById(R.id.iconItem);
		mText01 = (TextView) findViewById(R.id.dataItem01);
		mText02 = (TextView) findViewById(R.id.dataItem02);
		mText03 = (TextView) findViewById(R.id.dataItem03);
		setItem(item);
	}

	public void setItem(IconTextItem item) {
		String[] data = item.getData();
		mIcon.setImageDrawable(item.getIcon());
		mText01.setText(data[0]);
		mText02.setText(data[1]);
		mText03.setText(data[2]);
	}
}
