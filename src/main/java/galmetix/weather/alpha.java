/*
 * Apart from closing itself, it has one effect: when key_check1, the flag BootUpReceiver checks
 * before starting it, is true, a startup notification with the app name appears.
 */
package galmetix.weather;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Shown at boot when "key_check1" is true; it posts a notification with a pending intent to
 * _gate and then finishes at once.
 */
public class alpha extends Activity{
	
	private static NotificationManager mNotificationManager;
	private static Notification notification;
	private static final int HELLO_IDD = 1;
	private static SharedPreferences prefs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		

		// The app name is read before super.onCreate and used only in the ticker text.
		String appname =this.getResources().getString(R.string.app_name);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.alpha);

		//noti
		prefs = getSharedPreferences("key_check1",0);
		Boolean p_checkbox = prefs.getBoolean("key_check1",false);
		
		if(p_checkbox){
			
			String ns = Context.NOTIFICATION_SERVICE;
			mNotificationManager = (NotificationManager) getSystemService(ns);

			int icon = R.drawable.notifi;
			CharSequence tickerText = "start up "+ appname + " 시작!";
			long when = System.currentTimeMillis();


			notification = new Notification(icon, tickerText, when);

			Intent notificationIntent = new Intent(this, _gate.class);

			// Request code 0 and no flags, so an existing matching pending intent is reused.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
			notification.contentIntent = contentIntent;



			// Assignment replaces all default flags, so the notification alerts only once and is
			// not auto-cancelled.
			notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
			// The fixed id 1 means repeated runs replace one notification instead of stacking.
			mNotificationManager.notify(HELLO_IDD, notification);

		}
		// Runs whether or not the flag was set, so the layout is never left on screen.
		finish();			
		
	}
}
