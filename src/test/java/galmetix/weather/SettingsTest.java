/*
 * Drives the viewconfig settings screen under Robolectric and checks what its controls leave
 * behind: preference files, toasts, notification id 1, ViewFlipper paging, and back-key finishing.
 * A boot-completed broadcast test covers the other path, where a stored preference decides whether
 * alpha starts and posts its own notification. Each test opens a fresh activity, and reopening one
 * in the first test proves that saved values are loaded again.
 */
package galmetix.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * JUnit builds a new test instance per test, so these are looked up again for each test.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	private viewconfig open() {
		return Robolectric.buildActivity(viewconfig.class).setup().get();
	}

	/**
	 * Returns null once notification 1 has been cancelled or was never posted, which the tests use
	 * as the "off" check.
	 */
	private Notification notification1() {
		return shadowOf(nm).getNotification(1);
	}

	@Test
	public void checkBoxesSaveToTheirOwnFilesAndLoadBack() {
		viewconfig settings = open();
		int[] boxes = { R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5 };
		for (int box : boxes)
			settings.findViewById(box).performClick();
		// Box i (1 to 5) is stored in its own file named key_check + i, under a key of the same
		// name.
		for (int i = 1; i <= 5; i++)
			assertTrue(app.getSharedPreferences("key_check" + i, 0).getBoolean("key_check" + i, false));
		assertEquals("상태가 변경 되었습니다!.", ShadowToast.getTextOfLatestToast());

		// Unlike boxes 1 to 5, this box writes key_check6, a limit24 flag and a positive
		// lastUpdateTime, all into the shared "pref" file.
		settings.findViewById(R.id.checkBox24).performClick();
		SharedPreferences pref = app.getSharedPreferences("pref", 0);
		assertTrue(pref.getBoolean("key_check6", false));
		assertTrue(pref.getBoolean("limit24", false));
		assertTrue(pref.getLong("lastUpdateTime", 0) > 0);
		assertEquals("6시간 동안 표시 되지 않습니다.", ShadowToast.getTextOfLatestToast());

		// A second, newly built activity only has the boxes checked if it reads the saved values
		// back.
		viewconfig reopened = open();
		for (int box : boxes)
			assertTrue(((CheckBox) reopened.findViewById(box)).isChecked());
		assertTrue(((CheckBox) reopened.findViewById(R.id.checkBox24)).isChecked());
	}

	@Test
	public void firstThreeBoxesPostOrCancelNotificationOne() {
		viewconfig settings = open();
		settings.findViewById(R.id.checkBox1).performClick();
		assertEquals("날씨모아 자동시작 예약.", notification1().tickerText.toString());
		// A second click turns the box off, which cancels notification 1 and stores false rather
		// than removing the key.
		settings.findViewById(R.id.checkBox1).performClick();
		assertNull(notification1());
		assertFalse(app.getSharedPreferences("key_check1", 0).getBoolean("key_check1", true));

		settings.findViewById(R.id.checkBox2).performClick();
		assertEquals("날씨모아 시작!", notification1().tickerText.toString());
		assertEquals("날씨모아 시작 되었습니다!", shadowOf(notification1()).getContentTitle());
		Intent target = shadowOf(notification1().contentIntent).getSavedIntent();
		assertEquals(_gate.class.getName(), target.getComponent().getClassName());
		settings.findViewById(R.id.checkBox2).performClick();
		assertNull(notification1());

		settings.findViewById(R.id.checkBox3).performClick();
		assertEquals("날씨모아동작 감지 시작!", notification1().tickerText.toString());
		// Turning box 3 off replaces notification 1 with a stop notice instead of cancelling it.
		settings.findViewById(R.id.checkBox3).performClick();
		assertEquals("날씨모아 동작감지가 중지되었습니다!", notification1().tickerText.toString());
	}

	@Test
	public void pagesFlipByThemselvesAndBySwipes() {
		viewconfig settings = open();
		ViewFlipper flipper = settings.findViewById(R.id.viewFlipper);
		assertTrue(flipper.isFlipping());

		// Moving right to left (x from 300 to 100) shows child 1 and also stops the automatic
		// flipping.
		swipe(flipper, 300, 100);
		assertEquals(1, flipper.getDisplayedChild());
		assertFalse(flipper.isFlipping());
		swipe(flipper, 100, 300);
		assertEquals(0, flipper.getDisplayedChild());
	}

	/**
	 * Only a down and an up event are sent, 10 ms apart at y = 10, with no moves between them, so
	 * the gesture is judged on start and end x alone.
	 */
	private static void swipe(ViewFlipper flipper, float fromX, float toX) {
		flipper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 10, 0));
	}

	@Test
	public void backFinishes() {
		viewconfig settings = open();
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void bootStartsAlphaOnlyWhenAutoStartIsOn() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered on the main looper, so it has to run before the result can be
		// checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		// commit() writes synchronously, so the receiver sees the value on the next broadcast.
		app.getSharedPreferences("key_check1", 0).edit().putBoolean("key_check1", true).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(alpha.class.getName(), started.getComponent().getClassName());
		// The receiver starts alpha from a non-activity context, which requires
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// Only create() runs, because alpha finishes and posts its notification within onCreate.
		ActivityController<alpha> controller = Robolectric.buildActivity(alpha.class, started).create();
		assertTrue(controller.get().isFinishing());
		Notification startUp = notification1();
		assertEquals("start up 날씨모아 시작!", startUp.tickerText.toString());
		Intent target = shadowOf(startUp.contentIntent).getSavedIntent();
		assertEquals(_gate.class.getName(), target.getComponent().getClassName());
	}
}
