/*
 * Stand-in for the adlib ad SDK's AdlibActivity (the SDK is served by no registry).
 * It shows no ads and uses no network: it keeps the key, container and handler it is given,
 * and its _amanager shows a plain dialog for the exit prompt.
 */
package com.mocoplex.adlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

public class AdlibActivity extends Activity {

	protected AdlibManager _amanager = new AdlibManager();

	private String adlibKey;
	private int adsContainerId;
	private Handler adsHandler;

	public void setAdlibKey(String key) {
		adlibKey = key;
	}

	public void setAdsContainer(int viewId) {
		adsContainerId = viewId;
	}

	public void setAdsHandler(Handler handler) {
		adsHandler = handler;
	}

	public class AdlibManager {
		public void showAdDialog(String negative, String positive, String message) {
			new AlertDialog.Builder(AdlibActivity.this).setMessage(message)
					.setNegativeButton(negative, null)
					.setPositiveButton(positive, null).show();
		}
	}
}
