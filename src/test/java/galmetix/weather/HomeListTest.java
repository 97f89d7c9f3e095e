/*
 * Robolectric tests for listview, the home screen whose rows either open sites or run actions, and
 * whose long-press dialogs add, delete and reset bookmarks. Two pieces of state decide what a
 * launch shows: install_date in the "pref" preferences, which controls the first-run guide and
 * whether rows open the in-app browser, and list.txt, whose "name,memo,address,add|" and " ,
 * ,index,del|" records are replayed over the built-in rows on every start. The static helpers are
 * shared with BrowserTest, and press idles the main looper so work posted by a dialog runs before
 * the next assertion.
 */
package galmetix.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

	private final Application app = RuntimeEnvironment.getApplication();

	static void installedDaysAgo(Context context, int days) {
		// Two days gives 172,800,000 ms before now; the L suffix makes the product long, since for
		// 25 days an int product of 2,160,000,000 would overflow.
		context.getSharedPreferences("pref", 0).edit()
				.putLong("install_date", System.currentTimeMillis() - days * 86400000L).commit();
	}

	static listview launch() {
		return Robolectric.buildActivity(listview.class).setup().get();
	}

	/**
	 * Returns the first row whose given field, 0 to 3 as stored in IconTextItem, equals value, or
	 * -1 when no row matches.
	 */
	static int row(listview home, int field, String value) {
		for (int i = 0; i < home.adapter.getCount(); i++)
			if (data(home, i)[field].equals(value))
				return i;
		return -1;
	}

	static String[] data(listview home, int index) {
		return ((IconTextItem) home.adapter.getItem(index)).getData();
	}

	static void click(listview home, int index) {
		// No row view is passed, and the id is the position, matching the adapter's getItemId.
		home.myListview.performItemClick(null, index, index);
	}

	private AlertDialog longClick(listview home, int index) {
		// Calls the registered long-click listener directly and returns the dialog it shows.
		home.myListview.getOnItemLongClickListener().onItemLongClick(home.myListview, null, index, index);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs anything the button posted to the main thread, such as follow-up dialogs or
		// activity starts, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String listFile(Context context) throws Exception {
		// Reads the app-private list.txt as UTF-8 and throws if the file does not exist.
		return new String(Files.readAllBytes(context.getFileStreamPath("list.txt").toPath()), StandardCharsets.UTF_8);
	}

	private void writeListFile(String records) throws Exception {
		// Mode 0 is private mode, so any earlier contents are replaced.
		FileOutputStream out = app.openFileOutput("list.txt", 0);
		out.write(records.getBytes(StandardCharsets.UTF_8));
		out.close();
	}

	private String nextStarted(listview home) {
		return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void firstRunResetsFlagsAndItsGuideOpensSettings() {
		// Setting key_check5 before the first launch shows that first-run startup clears it.
		app.getSharedPreferences("key_check5", 0).edit().putBoolean("key_check5", true).commit();
		listview home = launch();

		assertTrue(app.getSharedPreferences("pref", 0).getLong("install_date", 0) > 0);
		// The default passed here is true, so reading false proves the value was actually written.
		assertFalse(app.getSharedPreferences("key_check5", 0).getBoolean("key_check5", true));
		assertEquals(View.INVISIBLE, home.findViewById(R.id.imageView1).getVisibility());
		AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(guide.isShowing());
		assertTrue(shadowOf(guide).getTitle().toString().startsWith("환경설정 메뉴 안내!"));
		press(guide, DialogInterface.BUTTON_POSITIVE);
		assertEquals(viewconfig.class.getName(), nextStarted(home));
	}

	@Test
	public void dayOldInstallShowsAdRowsAndOpensThemInTheAppBrowser() {
		installedDaysAgo(app, 2);
		listview home = launch();

		// With install_date already set, no first-run guide is shown.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(View.VISIBLE, home.findViewById(R.id.imageView1).getVisibility());
		assertTrue(row(home, 0, "웃긴대학") >= 0);

		click(home, row(home, 0, "다음 검색결과"));
		Intent browser = shadowOf(home).getNextStartedActivity();
		assertEquals(Project_Activity.class.getName(), browser.getComponent().getClassName());
		assertEquals("http://m.search.daum.net/search?w=tot&nil_mtopsearch=btn&q=%EB%82%A0%EC%94%A8",
				browser.getStringExtra("click_url"));

		click(home, row(home, 3, "m.weather.naver.com"));
		Intent naver = shadowOf(home).getNextStartedActivity();
		assertEquals(Project_Activity.class.getName(), naver.getComponent().getClassName());
		assertEquals("http://m.weather.naver.com", naver.getStringExtra("click_url"));
	}

	@Test
	public void rowsBeforeAdOnOpenTheBrowserApp() {
		listview home = launch();
		// On a fresh install the ad rows are missing and rows open an outside browser through
		// ACTION_VIEW.
		assertEquals(-1, row(home, 0, "웃긴대학"));

		click(home, row(home, 0, "기상청날씨"));
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://m.kma.go.kr/m/index.jsp", view.getDataString());
	}

	@Test
	public void onOffRowsCycleTheBackgroundThroughSevenDrawables() {
		listview home = launch();
		View frame = home.findViewById(R.id.tabcontent);
		// Each click on the onoff_action row advances the frame's background one step: the first
		// click yields empty, and the eighth wraps back to empty after the seven drawables.
		int onoff = row(home, 3, "onoff_action");
		int[] cycle = { R.drawable.empty, R.drawable.bg1, R.drawable.bg_fish1, R.drawable.bg,
				R.drawable.bg2, R.drawable.bg3, R.drawable.bg_fish2, R.drawable.empty };
		for (int expected : cycle) {
			click(home, onoff);
			assertEquals(expected, shadowOf(frame.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void iconRowCancelsTheStatusBarNotification() {
		listview home = launch();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A notification with id 1 is posted first so the row has something to cancel.
		nm.notify(1, new Notification());

		click(home, row(home, 1, "상단 표시줄 아이콘 삭제"));
		assertNull(shadowOf(nm).getNotification(1));
		assertEquals("상단 표시줄의 앱아이콘이 삭제 되었습니다.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addedSitesGoAboveTheBlankRowsAndIntoTheFile() throws Exception {
		listview home = launch();
		int count = home.adapter.getCount();

		// The add button reacts to a raw ACTION_DOWN touch rather than a click, so the test
		// dispatches a touch event.
		home.findViewById(R.id.imageButton_add)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) add.findViewById(R.id.editText1)).setText("날씨,누리");
		((EditText) add.findViewById(R.id.editText3)).setText("http://www.weather.go.kr");
		press(add, DialogInterface.BUTTON_POSITIVE);

		assertEquals(count + 4, home.adapter.getCount());
		assertEquals("직접 추가한 북마크", data(home, count)[0]);
		assertArrayEquals(new String[] { "날씨누리", "메모", "추가됨", "www.weather.go.kr" }, data(home, count + 1));
		assertEquals("", data(home, count + 2)[0]);

		// The positive button of row 0's long-press dialog opens the add dialog again; an empty
		// name becomes a placeholder and the '|' is removed from the memo, since both characters
		// delimit records.
		press(longClick(home, 0), DialogInterface.BUTTON_POSITIVE);
		add = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) add.findViewById(R.id.editText1)).setText("");
		((EditText) add.findViewById(R.id.editText2)).setText("비|눈");
		press(add, DialogInterface.BUTTON_POSITIVE);

		assertEquals("사이트명을 입력하지 않았습니다", data(home, count + 2)[0]);
		assertEquals("날씨누리,메모,www.weather.go.kr,add|사이트명을 입력하지 않았습니다,비눈,www.weather.go.kr,add|",
				listFile(app));

		// The neutral button deletes after a confirmation; on restart the file is replayed, so the
		// first site is gone and the second has moved up to count+1.
		press(longClick(home, count + 1), DialogInterface.BUTTON_NEUTRAL);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		listview restarted = launch();
		assertEquals(home.adapter.getCount(), restarted.adapter.getCount());
		assertEquals(-1, row(restarted, 0, "날씨누리"));
		assertEquals("비눈", data(restarted, count + 1)[1]);
	}

	@Test
	public void deleteAsksFirstAndRecordsTheIndex() throws Exception {
		listview home = launch();
		int count = home.adapter.getCount();
		int weather = row(home, 0, "기상청날씨");

		// Choosing the negative answer in the confirmation leaves the row count unchanged.
		press(longClick(home, weather), DialogInterface.BUTTON_NEUTRAL);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(count, home.adapter.getCount());

		press(longClick(home, weather), DialogInterface.BUTTON_NEUTRAL);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(count - 1, home.adapter.getCount());
		assertEquals(-1, row(home, 0, "기상청날씨"));
		// The delete record stores the row's position at the time of removal, with blank name and
		// memo fields.
		assertEquals(" , ," + weather + ",del|", listFile(app));
	}

	@Test
	public void resetDeletesTheFileAndRestartsOrSaysItFailed() throws Exception {
		listview home = launch();
		// The negative button of the long-press dialog resets: without list.txt it reports failure
		// and stays open; with the file present it deletes the file, finishes and relaunches
		// listview.
		press(longClick(home, 0), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("복원 실패", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());

		writeListFile("a,b,c.example,add|");
		press(longClick(home, 0), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("초기 설치상태로 복원 성공", ShadowToast.getTextOfLatestToast());
		assertFalse(app.getFileStreamPath("list.txt").exists());
		assertTrue(home.isFinishing());
		assertEquals(listview.class.getName(), nextStarted(home));
	}

	@Test
	public void savedBookmarksAreReplayedOnStart() throws Exception {
		int builtIn = launch().adapter.getCount();
		writeListFile("A,memo,http://a.example,add|B,memo,b.example,add| , ," + (builtIn + 2) + ",del|");
		listview home = launch();

		assertEquals(builtIn + 4, home.adapter.getCount());
		assertEquals("직접 추가한 북마크", data(home, builtIn)[0]);
		assertArrayEquals(new String[] { "A", "memo", "a.example", "a.example" }, data(home, builtIn + 1));
		assertEquals("", data(home, builtIn + 3)[0]);
	}

	@Test
	public void helpToastsAndTheTopBarOpensSettings() {
		listview home = launch();
		// The help button only shows a toast, while the top bar tabcontent1 opens viewconfig.
		home.findViewById(R.id.imageButton_help).performClick();
		assertEquals("화면을 길게 누르면 [추가][삭제]기능", ShadowToast.getTextOfLatestToast());

		home.findViewById(R.id.tabcontent1).performClick();
		assertEquals(viewconfig.class.getName(), nextStarted(home));
	}

	@Test
	public void menuItemsShareSettingsStoreAndFinish() {
		listview home = launch();
		// Menu ids as the activity defines them: 2 opens viewconfig with an appname extra, 16
		// shares the store link through a chooser, 17 opens the market page, 0 finishes.
		shadowOf(home).clickMenuItem(2);
		Intent settings = shadowOf(home).getNextStartedActivity();
		assertEquals(viewconfig.class.getName(), settings.getComponent().getClassName());
		assertEquals("날씨모아", settings.getStringExtra("appname"));

		shadowOf(home).clickMenuItem(16);
		Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=galmetix.weather"));

		shadowOf(home).clickMenuItem(17);
		assertEquals("market://details?id=galmetix.weather", shadowOf(home).getNextStartedActivity().getDataString());

		shadowOf(home).clickMenuItem(0);
		assertTrue(home.isFinishing());
	}

	@Test
	public void backAsksBeforeLeaving() {
		listview home = launch();
		// Pressing back shows a confirmation; releasing the key does not finish, the negative
		// answer keeps the screen, and only the positive answer finishes it.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("종료하시겠습니까?", shadowOf(exit).getMessage().toString());
		assertTrue(exit.isShowing());

		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(home.isFinishing());
		press(exit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}
}
