/*
 * Activity whose only work is to show the customdialog layout when created.
 */
package galmetix.weather;

import android.app.Activity;
import android.os.Bundle;

public class CustomDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customdialog);
    }
}
