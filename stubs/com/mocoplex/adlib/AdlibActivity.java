/*
 * Stand-in for the adlib ad SDK's AdlibActivity (the SDK is served by no registry).
 * It shows no ads and uses no network: the key, container and handler it is given go unused,
 * and its _amanager shows a plain dialog for the exit prompt, whose positive button finishes
 * the activity.
 */
package com.mocoplex.adlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

public class AdlibActivity extends Activity {

	protected AdlibManager _amanager = new AdlibManager();

	public void setAdlibKey(String key) {
	}

	public void setAdsContainer(int viewId) {
	}

	public void setAdsHandler(Handler handler) {
	}

	public class AdlibManager {
		public void showAdDialog(String negative, String positive, String message) {
			new AlertDialog.Builder(AdlibActivity.this).setMessage(message)
					.setNegativeButton(negative, null)
					.setPositiveButton(positive, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
		}
	}
}
