/*
 * Shows a swipeable set of settings pages whose checkboxes are restored from SharedPreferences on
 * creation and saved again whenever one is clicked. onCreate fills the static notification state
 * (manager, PendingIntent to _gate, title and text) that click1 rewrites and notifyHello posts
 * under id 1, so onCreate must run before any click. Boxes 1 to 3 also post or cancel that
 * notification, and box 6 records a timestamp when checked. Horizontal swipes caught by
 * MyTouchListener move the ViewFlipper through MoveNextView and MovePreviousView, which stop its
 * auto-flipping.
 */
package galmetix.weather;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

public class viewconfig extends Activity implements View.OnClickListener {

	/**
	 * Single id for every notification this activity posts or cancels, so each new post replaces
	 * the previous one and each cancel removes whichever is showing.
	 */
	private static final int HELLO_IDD = 1;

	TextView tb;
	private ViewFlipper m_viewFlipper;
	/**
	 * X coordinate of the last ACTION_DOWN, compared on ACTION_UP to pick the swipe direction.
	 */
	private int m_nPreTouchPosX = 0;
	/**
	 * Reassigned to a different preferences file for each checkbox, so it only points at the file
	 * of the last box read or written.
	 */
	private static SharedPreferences prf;
	private static String appname, appname_str;
	private static NotificationManager mNotificationManager;
	private static Notification notification;
	private static PendingIntent contentIntent;
	private static CharSequence contentTitle;
	private static CharSequence contentText;
	CheckBox cb1, cb2, cb3, cb4, cb5;
	CheckBox cb6;
	private RelativeLayout firstLayout, secondLayout, thirdLayout, fourthLayout;
	private static String str;
	private boolean first_check;
	private static Context context; 
	private static Intent intent = new Intent();
	BroadcastReceiver mReceiver1 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gate_config);

		appname = this.getResources().getString(R.string.app_name);

		m_viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		m_viewFlipper.setOnTouchListener(MyTouchListener);

		// Auto-flipping starts before the animations are set. MoveNextView and MovePreviousView
		// reload the animations in each direction before every manual move.
		m_viewFlipper.startFlipping();
		m_viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.appear_from_right));
		m_viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.disappear_to_left));

		firstLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		firstLayout.setVisibility(RelativeLayout.VISIBLE);
		context = this.getApplicationContext();

	
		Drawable checkBox1Background = findViewById(R.id.checkBox1).getBackground();
		Drawable checkBox4Background = findViewById(R.id.checkBox4).getBackground();
		// Sets the background drawables of boxes 1 and 4 to alpha 80 out of 255, about 31%
		// opacity; invalidateSelf then asks them to redraw with it.
		checkBox1Background.setAlpha(80);
		checkBox4Background.setAlpha(80);
		checkBox1Background.invalidateSelf();
		checkBox4Background.invalidateSelf();

		// 경보등록
		String ns = Context.NOTIFICATION_SERVICE;

		mNotificationManager = (NotificationManager) this
				.getSystemService(ns);


		int icon = R.drawable.ic_launcher;// 출력될 이미지
		CharSequence tickerText = appname + " 아이콘등록!";
		long when = System.currentTimeMillis();
		// Builds the start-up notification and the PendingIntent to _gate. Neither is posted
		// here; the click branches create their own notifications.
		notification = new Notification(icon, tickerText, when);
		contentTitle = appname + "시작하고 있습니다!";// 제목
		contentText = appname;// 내용

		Intent notificationIntent = new Intent(this, _gate.class);
		// Request code 0 and flags 0; the PendingIntent starts _gate when a posted notification is
		// tapped.
		contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
				0);

		cb1 = (CheckBox) findViewById(R.id.checkBox1);
		cb2 = (CheckBox) findViewById(R.id.checkBox2);
		cb3 = (CheckBox) findViewById(R.id.checkBox3);
		cb4 = (CheckBox) findViewById(R.id.checkBox4);
		cb5 = (CheckBox) findViewById(R.id.checkBox5);
		cb6 = (CheckBox) findViewById(R.id.checkBox24);
		tb = (TextView) findViewById(R.id.textView3);
		// Each of boxes 1 to 5 keeps its state in its own preferences file named after its key,
		// read with default false, so a box never saved starts unchecked.
		prf = getSharedPreferences("key_check1", MODE_PRIVATE);

		Boolean p_checkbox = prf.getBoolean("key_check1", false);
		cb1.setChecked(p_checkbox);

		prf = getSharedPreferences("key_check2", MODE_PRIVATE);
		p_checkbox = prf.getBoolean("key_check2", false);
		cb2.setChecked(p_checkbox);

		prf = getSharedPreferences("key_check3", MODE_PRIVATE);
		p_checkbox = prf.getBoolean("key_check3", false);
		cb3.setChecked(p_checkbox);

		prf = getSharedPreferences("key_check4", MODE_PRIVATE);
		p_checkbox = prf.getBoolean("key_check4", false);
		cb4.setChecked(p_checkbox);

		prf = getSharedPreferences("key_check5", MODE_PRIVATE);
		p_checkbox = prf.getBoolean("key_check5", false);
		cb5.setChecked(p_checkbox);

		// Box 6 is the exception: its key_check6 lives in the file pref, alongside lastUpdateTime
		// and limit24 written by click1.
		prf = getSharedPreferences("pref", MODE_PRIVATE);
		p_checkbox = prf.getBoolean("key_check6", false);
		cb6.setChecked(p_checkbox);

	}

	/**
	 * Posts notification 1 with the title, text and PendingIntent to _gate set by the caller.
	 */
	private void notifyHello() {
		notification.contentIntent = contentIntent;
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, contentTitle);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, contentText);
		mNotificationManager.notify(HELLO_IDD, notification);
	}

	/**
	 * Stopping flipping first keeps the automatic cycle from also advancing; the right-to-left
	 * animations are reloaded because MovePreviousView may have replaced them.
	 */
	private void MoveNextView() {
		m_viewFlipper.stopFlipping();
		m_viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.appear_from_right));
		m_viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.disappear_to_left));
		m_viewFlipper.showNext();
	}

	/**
	 * Mirror of MoveNextView with left-to-right animations, stepping back one page; from the first
	 * page the flipper wraps to the last.
	 */
	private void MovePreviousView() {
		m_viewFlipper.stopFlipping();
		m_viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.appear_from_left));
		m_viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.disappear_to_right));
		m_viewFlipper.showPrevious();
	}

	/**
	 * Saves the clicked box's new checked state with commit, which writes synchronously, then for
	 * boxes 1 to 3 builds a fresh notification whose ticker, title and text describe the new state
	 * before posting it through notifyHello.
	 */
	public void click1(View v) {
		switch (v.getId()) {

		case R.id.checkBox1:

			prf = getSharedPreferences("key_check1", MODE_PRIVATE);
			SharedPreferences.Editor edit = prf.edit();
			edit.putBoolean("key_check1", cb1.isChecked());
			edit.commit();

			// Unchecking posts the stop notice and cancels id 1 right afterwards, so box 1 ends
			// off with nothing under id 1; checking leaves an ongoing notification that the user
			// cannot swipe away.
			if (cb1.isChecked() == false) {

				int icon = R.drawable.ic_launcher;// 출력될 이미지
				CharSequence tickerText = appname + " 자동시작  중지됨!";
				long when = System.currentTimeMillis();
				notification = new Notification(icon, tickerText, when);
				contentTitle = appname + " 자동시작 중지됨.";// 제목
				contentText = appname;// 내용
				notification.flags = Notification.FLAG_ONGOING_EVENT;

				notifyHello();
				mNotificationManager.cancel(HELLO_IDD);

			} else {



				int icon = R.drawable.ic_launcher;// 출력될 이미지
				CharSequence tickerText = appname + " 자동시작 예약.";
				long when = System.currentTimeMillis();
				notification = new Notification(icon, tickerText, when);
				contentTitle = appname + "시작" + " 되었습니다!";// 제목
				contentText = appname + "-예약 자동 실행";// 내용
				notification.flags = Notification.FLAG_ONGOING_EVENT;
				notifyHello();

			}
			Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();

			break;

		case R.id.checkBox2:
			prf = getSharedPreferences("key_check2", MODE_PRIVATE);
			SharedPreferences.Editor edit2 = prf.edit();
			edit2.putBoolean("key_check2", cb2.isChecked());
			edit2.commit();

			// Same pattern as box 1: the off branch posts then cancels id 1, and the on branch
			// leaves an ongoing notification.
			if (cb2.isChecked() == false) {

				int icon = R.drawable.ic_launcher;// 출력될 이미지
				CharSequence tickerText = appname + " 중지되었습니다!";
				long when = System.currentTimeMillis();
				notification = new Notification(icon, tickerText, when);

				contentTitle = appname + " 아이콘 등록이 중지되었습니다!";// 제목
				contentText = appname;// 내용
				notification.flags = Notification.FLAG_ONGOING_EVENT;
				notifyHello();

				mNotificationManager.cancel(HELLO_IDD);

			} else {
				// status bar에 붙여질 아이콘
				int icon = R.drawable.ic_launcher;// 출력될 이미지
				CharSequence tickerText = appname + " 시작!";
				long when = System.currentTimeMillis();
				notification = new Notification(icon, tickerText, when);

				contentTitle = appname + " 시작 되었습니다!";// 제목
				contentText = appname;// 내용
				notification.flags = Notification.FLAG_ONGOING_EVENT;
				notifyHello();


			}
			Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
			break;
		case R.id.checkBox3:
			prf = getSharedPreferences("key_check3", MODE_PRIVATE);
			SharedPreferences.Editor edit3 = prf.edit();
			edit3.putBoolean("key_check3", cb3.isChecked());
			edit3.commit();

			if (cb3.isChecked() == false) {

				int icon = R.drawable.ic_launcher;// 출력될 이미지
				CharSequence tickerText = appname + " 동작감지가 중지되었습니다!";
				long when = System.currentTimeMillis();
				notification = new Notification(icon, tickerText, when);

				contentTitle = appname + "가 중지되었습니다!";// 제목
				contentText = appname;// 내용
				// Box 3 uses FLAG_ONLY_ALERT_ONCE instead of ongoing, so its notifications can be
				// dismissed; here the cancel runs before notifyHello, so unchecking leaves the
				// stop notice showing.
				notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
				mNotificationManager.cancel(HELLO_IDD);
				notifyHello();

			} else {
				// status bar에 붙여질 아이콘
				int icon = R.drawable.ic_launcher;// 출력될 이미지
				CharSequence tickerText = appname + "동작 감지 시작!";
				long when = System.currentTimeMillis();
				notification = new Notification(icon, tickerText, when);

				contentTitle = appname + " 동작 감지 시작 되었습니다!";// 제목
				contentText = appname;// 내용
				notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
				notifyHello();

			}
			Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
			break;
		// Boxes 4 and 5 only persist their state; box 5 shows no toast.
		case R.id.checkBox4:
			prf = getSharedPreferences("key_check4", MODE_PRIVATE);
			SharedPreferences.Editor edit4 = prf.edit();
			edit4.putBoolean("key_check4", cb4.isChecked());
			edit4.commit();

			Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
			break;

		case R.id.checkBox5:
			prf = getSharedPreferences("key_check5", MODE_PRIVATE);
			SharedPreferences.Editor edit5 = prf.edit();
			edit5.putBoolean("key_check5", cb5.isChecked());
			edit5.commit();
			break;

		case R.id.checkBox24:
			prf = getSharedPreferences("pref", MODE_PRIVATE);
			SharedPreferences.Editor edit6 = prf.edit();
			edit6.putBoolean("key_check6", cb6.isChecked());

			// Only checking writes lastUpdateTime (current epoch milliseconds) and limit24 true;
			// unchecking changes key_check6 alone and leaves both of those values as they were.
			if (cb6.isChecked() == true) {

				Toast.makeText(this, "6시간 동안 표시 되지 않습니다.", Toast.LENGTH_SHORT)
						.show();
				long lastUpdateTime = System.currentTimeMillis();

								
				edit6.putLong("lastUpdateTime", lastUpdateTime);
				edit6.putBoolean("limit24", cb6.isChecked());
			}

			// One commit covers every put made to edit6 above, so the flag and the timestamp are
			// written together.
			edit6.commit();
			break;

		}
		 mReceiver1 = new BroadcastReceiver(){

				@Override
				public void onReceive(Context context, Intent intent) {
					
					Intent i = new Intent(context,alpha.class);
		    		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    		context.startActivity(i);          
					
				}
				   
			   };
	}

	View.OnTouchListener MyTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {

			// Example: down at x 300 and up at x 120 gives 120 < 300, a leftward swipe, so the
			// next page shows; an up at 300 moves nowhere.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				m_nPreTouchPosX = (int) event.getX();
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				int nTouchPosX = (int) event.getX();
				if (nTouchPosX < m_nPreTouchPosX)
					MoveNextView();
				else if (nTouchPosX > m_nPreTouchPosX)
					MovePreviousView();

				m_nPreTouchPosX = nTouchPosX;
				// Stops auto-flipping even on a tap with no movement, so any touch ends the
				// automatic cycle.
				m_viewFlipper.stopFlipping();
			}
			// Consuming ACTION_DOWN by returning true is what lets this listener receive the
			// matching ACTION_UP.
			return true;
		}
	};

	@Override
	public void onClick(View v) {
		
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		
		boolean result = false;

		// Back finishes the activity and reports the key as handled; every other key falls through
		// to the default Activity handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
	        this.finish();
            result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);

		}

		return result;
	}
}
