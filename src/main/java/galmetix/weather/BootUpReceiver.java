/*
 * Reacts to any broadcast it receives by reading the boolean key_check1 from the private
 * preference file of the same name and, only when it is true, starting alpha.
 */
package galmetix.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootUpReceiver extends BroadcastReceiver{

	private static Boolean key_check1_boolean;
	private static SharedPreferences prefs;
 
	@Override
	public void onReceive(Context context, Intent intent) {

		prefs = context.getSharedPreferences("key_check1", 0);
		key_check1_boolean = prefs.getBoolean("key_check1", false);
   
		if(key_check1_boolean){
			Intent i = new Intent(context,alpha.class);
			// A receiver's context is not an activity, so the activity must be started in a new
			// task.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
 	   	
	}
}
