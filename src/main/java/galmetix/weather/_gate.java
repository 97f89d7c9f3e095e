/*
 * Pass-through activity: on each creation it points a shared static intent at listview, starts it
 * and finishes, so it never shows its own screen.
 */
package galmetix.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class _gate extends Activity{
	private static Intent intent = new Intent();
	Long install_date;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		_gate.intent.setClass(this, listview.class);
		startActivity(_gate.intent);
		
		finish();			
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	
}
