/*
 * Stand-in for the adlib ad SDK's banner container (the SDK is served by no registry):
 * an empty FrameLayout that layouts can hold; it loads no ads.
 */
package com.mocoplex.adlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdlibAdViewContainer extends FrameLayout {

	public AdlibAdViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
