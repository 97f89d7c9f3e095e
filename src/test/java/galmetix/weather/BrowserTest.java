/*
 * Robolectric tests that drive Project_Activity, the in-app browser opened with a "click_url"
 * extra, through its buttons, menus, WebView clients, sensor and download hooks. The helpers read
 * state from shadows: loaded gives the last URL handed to the WebView, and started pops the next
 * queued activity intent, so the intents a test expects must be consumed in launch order. Tests
 * that need the home list's back-dated mode first set the install date through
 * HomeListTest.installedDaysAgo and then reuse that class's row helpers. open is package-private
 * because DownloadTest uses it too.
 */
package galmetix.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

	/**
	 * Most tests compare loaded URLs against this exact string, and the home button is expected to
	 * return to it because it was the opening click_url.
	 */
	private static final String PAGE = "https://m.kma.go.kr/weather";
	private final Application app = RuntimeEnvironment.getApplication();

	static Project_Activity open(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Project_Activity.class)
				.putExtra("click_url", url);
		// setup() runs create, start and resume, so the first page load and any first-run dialog
		// have already happened when the activity is returned.
		return Robolectric.buildActivity(Project_Activity.class, intent).setup().get();
	}

	private static WebView web(Activity browser) {
		return browser.findViewById(R.id.webView_id);
	}

	private static String loaded(Activity browser) {
		// No network is used; this reflects what loadUrl was asked for, not what was rendered.
		return shadowOf(web(browser)).getLastLoadedUrl();
	}

	private static void tap(Activity browser, int id) {
		browser.findViewById(id).performClick();
	}

	private static Intent started(Activity activity) {
		// Each call removes one intent from the queue and returns null once it is empty, so
		// calling it twice for one launch skips an intent.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void homeRowOpensItsAddressInTheWebView() {
		// A two-day-old install puts the home list in the mode where rows open the in-app browser
		// rather than an outside one.
		HomeListTest.installedDaysAgo(app, 2);
		listview home = HomeListTest.launch();
		HomeListTest.click(home, HomeListTest.row(home, 0, "TV팟"));
		// The browser is built from the exact intent the home list queued, so the click_url
		// carried by the row is what the WebView loads.
		Project_Activity browser = Robolectric.buildActivity(Project_Activity.class, started(home)).setup().get();

		assertEquals("http://m.tvpot.daum.net", loaded(browser));
		assertEquals(View.VISIBLE, browser.findViewById(R.id.relativeLayout4).getVisibility());
	}

	@Test
	public void opensUnderAUserAgentWithAShortDevicePart() {
		// The override gives a user agent whose device part is a single letter; the test only
		// checks that the page still loads under it.
		RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 10; K; wv) AppleWebKit/537.36"
				+ " (KHTML, like Gecko) Version/4.0 Chrome/120.0.0.0 Mobile Safari/537.36");
		try {
			assertEquals(PAGE, loaded(open(PAGE)));
		} finally {
			// Resetting in finally keeps the override from leaking into later tests even when the
			// assertion fails.
			RoboWebSettings.setDefaultUserAgentOverride(null);
		}
	}

	@Test
	public void firstRunGuideOpensSettings() {
		Project_Activity browser = open(PAGE);
		// A fresh install marks the first-run guide as shown by writing true under key_check1 in a
		// preferences file of the same name.
		assertTrue(app.getSharedPreferences("key_check1", 0).getBoolean("key_check1", false));
		AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(guide.isShowing());
		assertTrue(shadowOf(guide).getTitle().toString().startsWith("환경설정 메뉴 안내!"));

		// The guide's positive button starts viewconfig and finishes the browser, so both are
		// checked right after the click.
		HomeListTest.press(guide, DialogInterface.BUTTON_POSITIVE);
		assertEquals(viewconfig.class.getName(), started(browser).getComponent().getClassName());
		assertTrue(browser.isFinishing());
	}

	@Test
	public void notifiPostsNotificationOne() {
		Project_Activity browser = open(PAGE);
		// notifi posts under id 1, which is why the notification is looked up by that id.
		browser.notifi(browser);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("날씨모아를 시작합니다.", shadowOf(nm).getNotification(1).tickerText.toString());
	}

	@Test
	public void navigationButtonsMoveReloadAndToastAtTheEnds() {
		Project_Activity browser = open(PAGE);
		ShadowWebView web = shadowOf(web(browser));
		// With a fresh WebView history, previous and next cannot move, so each shows a toast
		// instead of navigating.
		tap(browser, R.id.previous);
		assertEquals("첫페이지!", ShadowToast.getTextOfLatestToast());
		tap(browser, R.id.next);
		assertEquals("다음 페이지가 없습니다!", ShadowToast.getTextOfLatestToast());

		// Once the shadow reports a back history, previous calls goBack; the shadow's counters
		// start at zero, so one tap gives exactly 1.
		web.setCanGoBack(true);
		tap(browser, R.id.previous);
		assertEquals(1, web.getGoBackInvocations());
		tap(browser, R.id.refresh);
		assertEquals(1, web.getReloadInvocations());
		// Loading a different address first makes the home button's effect visible: it must reload
		// PAGE, the address the activity was opened with.
		web(browser).loadUrl("https://m.kma.go.kr/other");
		tap(browser, R.id.home);
		assertEquals(PAGE, loaded(browser));

		tap(browser, R.id.close);
		assertTrue(browser.isFinishing());
	}

	@Test
	public void menuBarsOpenAndClose() {
		Project_Activity browser = open(PAGE);
		View menu = browser.findViewById(R.id.linear_menu), hidden = browser.findViewById(R.id.linear_hidden);
		// up shows the menu row and makes the small handle INVISIBLE (it keeps its space), while
		// close_menu sets both to GONE.
		tap(browser, R.id.up);
		assertEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(View.INVISIBLE, hidden.getVisibility());
		tap(browser, R.id.close_menu);
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals(View.GONE, hidden.getVisibility());
	}

	@Test
	public void buttonsHandTheAddressToOtherApps() {
		Project_Activity browser = open(PAGE);
		// openwindow hands the current address to another app through an implicit ACTION_VIEW with
		// the address as data.
		tap(browser, R.id.openwindow);
		Intent view = started(browser);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(PAGE, view.getDataString());

		tap(browser, R.id.configwindow);
		assertEquals(viewconfig.class.getName(), started(browser).getComponent().getClassName());

		// share wraps its ACTION_SEND in a chooser, so the real send intent is read from
		// EXTRA_INTENT; its text starts with the address followed by a newline.
		tap(browser, R.id.share);
		Intent send = started(browser).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(PAGE + "\n"));
	}

	@Test
	public void copyUrlBookmarksThePageAndTheListShowsIt() throws Exception {
		HomeListTest.installedDaysAgo(app, 2);
		listview home = HomeListTest.launch();
		HomeListTest.click(home, HomeListTest.row(home, 0, "TV팟"));
		Intent request = started(home);
		Project_Activity browser = Robolectric.buildActivity(Project_Activity.class, request).setup().get();

		// copyurl puts the address on the clipboard, appends a bookmark record with empty name and
		// memo to list.txt, sets RESULT_OK and finishes.
		tap(browser, R.id.copyurl);
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("http://m.tvpot.daum.net", clipboard.getText().toString());
		String list = HomeListTest.listFile(app);
		assertTrue(list.endsWith(",,http://m.tvpot.daum.net,add|"));
		Calendar today = Calendar.getInstance();
		// Searching backwards from length-2 skips the record's own trailing '|'; for "x|y,,u,add|"
		// (length 11) lastIndexOf('|', 9) is 1, so the record is "y,,u,add|".
		String record = list.substring(list.lastIndexOf('|', list.length() - 2) + 1);
		// The date prefix has no zero padding: month is MONTH+1 because Calendar months start at
		// 0, and a space follows the day.
		assertTrue(record, record.startsWith(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1)
				+ "-" + today.get(Calendar.DAY_OF_MONTH) + " "));
		assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
		assertTrue(browser.isFinishing());

		// Delivering the browser's result makes the home list finish and queue a fresh launch of
		// itself, which must replay the new record from list.txt.
		shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(browser).getResultIntent());
		assertTrue(home.isFinishing());
		listview restarted = Robolectric.buildActivity(listview.class, started(home)).setup().get();
		int last = restarted.adapter.getCount() - 3;
		assertEquals("m.tvpot.daum.net", HomeListTest.data(restarted, last)[2]);
	}

	@Test
	public void optionsMenuOpensTheBrowserAppSettingsOrFinishes() {
		Project_Activity browser = open(PAGE);
		// Menu items are chosen by the ids the activity gives them: 13 opens the current address
		// in another app, 2 opens viewconfig with an appname extra and finishes, 0 finishes.
		shadowOf(browser).clickMenuItem(13);
		assertEquals(PAGE, started(browser).getDataString());
		shadowOf(browser).clickMenuItem(2);
		Intent settings = started(browser);
		assertEquals(viewconfig.class.getName(), settings.getComponent().getClassName());
		assertEquals("날씨모아", settings.getStringExtra("appname"));
		assertTrue(browser.isFinishing());

		Project_Activity other = open(PAGE);
		shadowOf(other).clickMenuItem(0);
		assertTrue(other.isFinishing());
	}

	@Test
	public void linksStayInTheWebViewAndAppSchemesGoOut() {
		Project_Activity browser = open(PAGE);
		WebView web = web(browser);
		WebViewClient client = shadowOf(web).getWebViewClient();

		// An http link is loaded in the same WebView and reported as handled, and no intent is
		// started for it.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://m.kma.go.kr/forecast"));
		assertEquals("http://m.kma.go.kr/forecast", loaded(browser));
		assertNull(started(browser));

		// The configwindow intent is popped and dropped so the queue is empty; otherwise the first
		// started() in the loop would return viewconfig.
		tap(browser, R.id.configwindow);
		started(browser);
		// A market link, a tel number, a direct .mp4 file and an ftp address are each handed to
		// the system as an implicit ACTION_VIEW with the URL as data.
		String[] outside = { "market://details?id=kr.weather", "tel:131", "https://host.example/a.mp4",
				"ftp://host.example/file" };
		for (String url : outside) {
			client.shouldOverrideUrlLoading(web, url);
			Intent view = started(browser);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertNull(view.getComponent());
			assertEquals(url, view.getDataString());
		}
	}

	@Test
	public void pageLoadShowsProgressThenHidesTheMenuBar() {
		HomeListTest.installedDaysAgo(app, 2);
		Project_Activity browser = open(PAGE);
		WebView web = web(browser);
		WebViewClient client = shadowOf(web).getWebViewClient();
		View progress = browser.findViewById(R.id.progressBar1);

		// onPageStarted shows the progress bar and records the address in now_url; onPageFinished
		// hides the bar and folds the menu row down to the small handle.
		client.onPageStarted(web, "http://m.kma.go.kr/next", null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals("http://m.kma.go.kr/next", browser.now_url);
		client.onPageFinished(web, "http://m.kma.go.kr/next");
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(View.INVISIBLE, browser.findViewById(R.id.linear_menu).getVisibility());
		assertEquals(View.VISIBLE, browser.findViewById(R.id.linear_hidden).getVisibility());
	}

	/**
	 * Fakes the WebView's hit-test result so onCreateContextMenu sees the given type and extra,
	 * and fills a fresh ContextMenuBuilder that tests can query by item id.
	 */
	private ContextMenuBuilder longPress(Project_Activity browser, int type, String extra) {
		shadowOf(web(browser)).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
		ContextMenuBuilder menu = new ContextMenuBuilder(browser);
		browser.onCreateContextMenu(menu, web(browser), null);
		return menu;
	}

	@Test
	public void imageMenuSavesTheImageIntoPictures() throws Exception {
		// The bytes need not form a real image; the test only checks that they are copied byte for
		// byte.
		byte[] image = "not really a png".getBytes(StandardCharsets.UTF_8);
		try (TestServer server = new TestServer(image)) {
			Project_Activity browser = open(PAGE);
			ContextMenuBuilder menu = longPress(browser, WebView.HitTestResult.IMAGE_TYPE, server.url("/img/sky.png"));
			// A long press on an image builds five items; a long press on a link builds four.
			assertEquals(5, menu.size());

			browser.onContextItemSelected(menu.findItem(R.id.mnu_image_save_yes));
			File saved = new File(android.os.Environment.getExternalStoragePublicDirectory(
					android.os.Environment.DIRECTORY_PICTURES), "download/sky.png");
			assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
			Intent view = started(browser);
			assertEquals("image/*", view.getType());
			assertEquals(Uri.fromFile(saved), view.getData());
		}
	}

	@Test
	public void linkMenuOpensSharesCopiesAndBookmarks() throws Exception {
		try (TestServer server = new TestServer("<html></html>".getBytes())) {
			Project_Activity browser = open(PAGE);
			ContextMenuBuilder menu = longPress(browser, WebView.HitTestResult.SRC_ANCHOR_TYPE, server.url("/news/1"));
			assertEquals(4, menu.size());
			String link = server.url("/news/1");

			browser.onContextItemSelected(menu.findItem(R.id.mnu_url_open_browser));
			assertEquals(link, started(browser).getDataString());

			browser.onContextItemSelected(menu.findItem(R.id.mnu_url_share));
			Intent send = started(browser).getParcelableExtra(Intent.EXTRA_INTENT);
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(link + "\n"));

			browser.onContextItemSelected(menu.findItem(R.id.mnu_url_save_yes));
			ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
			assertEquals(link, clipboard.getText().toString());

			// Bookmarking appends a record with empty name and memo and then starts the home list.
			browser.onContextItemSelected(menu.findItem(R.id.mnu_add_bookmark));
			assertTrue(HomeListTest.listFile(app).endsWith(",," + link + ",add|"));
			assertEquals(listview.class.getName(), started(browser).getComponent().getClassName());
		}
	}

	@Test
	public void downloadsAreEnqueuedAndOpenedWhenComplete() throws Exception {
		Project_Activity browser = open(PAGE);
		String url = "http://files.example/docs/rain.pdf";
		// The download request is named after the URL's last path segment and placed in the public
		// Download folder, one request per call.
		shadowOf(web(browser)).getDownloadListener().onDownloadStart(url, "agent", "", "application/pdf", 10);

		ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
		assertEquals(1, downloads.getRequestCount());
		ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
		assertEquals(url, request.getUri().toString());
		assertTrue(request.getDestination().toString().endsWith("/Download/rain.pdf"));

		// Installing a PDF viewer first gives the completion handler an app to open the file with;
		// the broadcast only reaches the receiver once the main looper idles.
		DownloadTest.installViewer(app, "application/pdf");
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Download complete.", ShadowToast.getTextOfLatestToast());
		// Two intents are queued in this order, the file view and then the downloads list, and
		// started() pops them in that order.
		assertTrue(started(browser).getDataString().endsWith("/Download/rain.pdf"));
		assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, started(browser).getAction());

		shadowOf(web(browser)).getDownloadListener().onDownloadStart("http://files.example", "agent", "", "application/pdf", 10);
		// A URL with no path falls back to the host name for the file name.
		assertTrue(shadowOf(downloads.getRequest(1)).getDestination().toString().endsWith("/Download/files.example"));
	}

	@Test
	public void fileChooserHandsThePickedFileToTheCallback() throws Exception {
		Project_Activity browser = open(PAGE);
		WebChromeClient chrome = shadowOf(web(browser)).getWebChromeClient();
		Uri[] picked = new Uri[1];
		ValueCallback<Uri> callback = uri -> picked[0] = uri;
		// openFileChooser(ValueCallback, String) is found by reflection on the client's concrete
		// class and invoked with an empty accept type.
		Method open = chrome.getClass().getMethod("openFileChooser", ValueCallback.class, String.class);
		open.setAccessible(true);
		open.invoke(chrome, callback, "");

		Intent chooser = started(browser);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri photo = Uri.parse("content://media/external/images/1");
		// Returning RESULT_OK with a data Uri must reach the callback unchanged.
		shadowOf(browser).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo, picked[0]);
	}

	private static void shake(SensorManager sensors, Sensor sensor, float value) throws Exception {
		// Each event is sent at least 60 ms after the previous one.
		Thread.sleep(60);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensor, new float[] { value, value, value }).build());
	}

	@Test
	public void shakePastTheThresholdReloadsWhenMotionIsOn() throws Exception {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		HomeListTest.installedDaysAgo(app, 2);
		Project_Activity still = open(PAGE);
		// With motion off, which is the default, the activity registers no sensor listener at all.
		assertFalse(shadowOf(sensors).hasListener(still));

		app.getSharedPreferences("key_check3", 0).edit().putBoolean("key_check3", true).commit();
		Project_Activity browser = open(PAGE);
		// Readings of 0 and then 0.001 on every axis stay under the shake threshold and leave PAGE
		// loaded; a jump to 1000 on every axis crosses it and loads the reload script.
		shake(sensors, accelerometer, 0);
		shake(sensors, accelerometer, 0.001f);
		assertEquals(PAGE, loaded(browser));
		shake(sensors, accelerometer, 1000);
		assertEquals("javascript:window.location.reload();", loaded(browser));
	}

	@Test
	public void fullScreenSettingOpensWithoutTheStatusBar() {
		// Without key_check5 the window has no FLAG_FULLSCREEN bit; with it set to true, the flag
		// is on.
		assertEquals(0, open(PAGE).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		app.getSharedPreferences("key_check5", 0).edit().putBoolean("key_check5", true).commit();
		Project_Activity browser = open(PAGE);
		assertTrue((browser.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void bannersLoadTheirPages() {
		Project_Activity browser = open(PAGE);
		ViewGroup banner = browser.findViewById(R.id.relativeLayout1);
		// Clicking the banner's first child loads its page and hides the banner as INVISIBLE; the
		// ads button loads a page of its own.
		banner.getChildAt(0).performClick();
		assertEquals("http://fortune.example/bosal/m", loaded(browser));
		assertEquals(View.INVISIBLE, banner.getVisibility());

		tap(browser, R.id.ads);
		assertEquals("http://maker.example", loaded(browser));
	}
}
