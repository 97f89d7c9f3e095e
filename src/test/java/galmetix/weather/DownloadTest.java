/*
 * Runs DownloadService on real start intents against a local TestServer and checks the file it
 * writes to external storage's Download folder and the text of the notification it leaves. run
 * drives one start by hand: it calls onStartCommand, waits for the service to stop itself,
 * destroys it, joins its worker thread and idles the main looper before reading the notice. The
 * remaining tests cover static helpers the app shares between screens: file viewing, extension
 * parsing, cache clearing, package and network checks. installViewer is package-private because
 * BrowserTest uses it as well.
 */
package galmetix.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private final File folder = new File(Environment.getExternalStorageDirectory(), "Download");

	/** Installs an app that views files of this MIME type. */
	static ComponentName installViewer(Context context, String type) throws Exception {
		// The filter matches ACTION_VIEW in the default category for file: URIs of the given MIME
		// type, which lets a view intent for a matching file resolve; the activity has to be
		// registered before a filter can be attached to it.
		ComponentName viewer = new ComponentName("viewer.app", "viewer.app.Viewer");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("file");
		filter.addDataType(type);
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(viewer);
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(viewer, filter);
		return viewer;
	}

	private static void freeSpace() {
		// Registers 10000 total, free and available blocks for external storage; without this the
		// service reports full storage.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
	}

	private CharSequence download(String url, String fileName) throws Exception {
		Intent start = new Intent(app, DownloadService.class).putExtra("downloadUrl", url)
				.putExtra("fileName", fileName);
		return run(Robolectric.buildService(DownloadService.class, start).create(), start);
	}

	/** Hands the service one start request, waits for it to stop itself and returns the last notice. */
	private CharSequence run(ServiceController<DownloadService> controller, Intent start) throws Exception {
		DownloadService service = controller.get();
		// onStartCommand is called directly with startId 1 instead of through the controller, so
		// the same intent object can be passed, including null.
		service.onStartCommand(start, 0, 1);
		// Polls at most 500 times with 20 ms pauses, about 10 seconds, before the assertion below
		// fails.
		for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++)
			Thread.sleep(20);
		assertTrue(shadowOf(service).isStoppedBySelf());
		controller.destroy();
		// thread may be null when the service started no worker, and the join is bounded to 5
		// seconds.
		if (service.thread != null)
			service.thread.join(5000);
		// Idling lets toasts and notifications posted from the worker run before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		// Reads the first active notification, so at least one must have been posted.
		return shadowOf(nm.getActiveNotifications()[0].getNotification()).getContentText();
	}

	@Test
	public void serviceSavesTheWholeFileAndNotifies() throws Exception {
		freeSpace();
		installViewer(app, "text/*");
		// 400 copies of a line with multi-byte UTF-8 characters make the body large enough to
		// arrive in several reads.
		byte[] body = "맑음 후 흐림\n".repeat(400).getBytes(StandardCharsets.UTF_8);
		try (TestServer server = new TestServer(body)) {
			CharSequence done = download(server.url("/files/forecast.txt"), "forecast.txt");
			assertTrue(done.toString().endsWith("byte 모두 완료 되었습니다.."));
			assertArrayEquals(body, Files.readAllBytes(new File(folder, "forecast.txt").toPath()));
			assertEquals("forecast.txt 다운로드 완료.", ShadowToast.getTextOfLatestToast());

			done = download(server.url("/files/map.hwp"), "map.hwp");
			assertTrue(done.toString().endsWith("byte 모두 완료 되었습니다.."));
		}
	}

	@Test
	public void serviceReportsAFailedDownloadAndARestartWithoutItsRequest() throws Exception {
		freeSpace();
		try (TestServer server = new TestServer(404, "none".getBytes())) {
			assertEquals("다운로드 실패", download(server.url("/files/gone.txt"), "gone.txt"));
		}
		assertFalse(new File(folder, "gone.txt").exists());
		// A service started with a null intent has no URL or name and reports the same failure
		// text.
		assertEquals("다운로드 실패", run(Robolectric.buildService(DownloadService.class).create(), null));
	}

	@Test
	public void serviceRefusesFullStorageAndNamesOutsideTheFolder() throws Exception {
		try (TestServer server = new TestServer("x".getBytes())) {
			// freeSpace has not run yet in this test, so no storage stats are registered and the
			// service refuses the download without creating the file.
			assertEquals("메모리부족", download(server.url("/a.txt"), "full.txt"));
			assertFalse(new File(folder, "full.txt").exists());

			freeSpace();
			// A name that climbs out with ../ must not produce a file in the folder's parent.
			download(server.url("/a.txt"), "../escaped.txt");
			assertFalse(new File(folder.getParentFile(), "escaped.txt").exists());
		}
	}

	@Test
	public void viewFileTypesTheFileByItsExtension() {
		Intent view = new Intent(Intent.ACTION_VIEW);
		DownloadService.viewFile(app, "/sdcard/Download/", "clip.mp4", view);
		assertEquals("video/*", view.getType());
		assertEquals("clip.mp4을 확인할 수 있는 앱이 설치되지 않았습니다.", ShadowToast.getTextOfLatestToast());
		// The extension is taken after the last dot of the whole path, so a dot in a directory
		// name does not affect it.
		assertEquals("mp4", DownloadService.getExtension("/sdcard/a.b/clip.mp4"));
	}

	@Test
	public void customDialogShowsItsThreeFields() {
		CustomDialog dialog = Robolectric.buildActivity(CustomDialog.class).setup().get();
		assertTrue(dialog.findViewById(R.id.editText1) instanceof EditText);
		assertTrue(dialog.findViewById(R.id.editText2) instanceof EditText);
		assertTrue(dialog.findViewById(R.id.editText3) instanceof EditText);
	}

	@Test
	public void clearApplicationCacheEmptiesNestedFolders() throws Exception {
		listview home = HomeListTest.launch();
		File nested = new File(home.getCacheDir(), "web/images");
		nested.mkdirs();
		Files.write(new File(nested, "a.png").toPath(), new byte[] { 1 });
		Files.write(new File(home.getCacheDir(), "b.tmp").toPath(), new byte[] { 2 });

		// clearApplicationCache(null) empties the cache directory, including files inside nested
		// folders.
		home.clearApplicationCache(null);
		assertFalse(new File(nested, "a.png").exists());
		assertFalse(new File(home.getCacheDir(), "b.tmp").exists());
	}

	@Test
	public void isAppInstalledAsksThePackageManager() {
		assertTrue(listview.isAppInstalled("galmetix.weather", app));
		assertFalse(listview.isAppInstalled("com.google.android.youtube", app));
	}

	@Test
	public void browserViewFileStartsAViewerOrToasts() throws Exception {
		Project_Activity browser = BrowserTest.open("http://127.0.0.1/");
		// With no viewer installed the browser's viewFile shows a toast instead of starting
		// anything.
		Project_Activity.viewFile(browser, "/sdcard/Download", "report.pdf", null, "pdf");
		assertEquals("report.pdfauto excute error.", ShadowToast.getTextOfLatestToast());

		installViewer(app, "application/pdf");
		// The type argument may arrive wrapped in quotes, and it still maps to application/pdf;
		// the file URI joins the directory and the name with '/'.
		Project_Activity.viewFile(browser, "/sdcard/Download", "report.pdf", null, "\"pdf\"");
		Intent viewer = shadowOf(browser).getNextStartedActivity();
		assertEquals("application/pdf", viewer.getType());
		assertEquals("file:///sdcard/Download/report.pdf", viewer.getDataString());
	}

	@Test
	public void isNetworkConnectedFollowsMobileAndWifi() {
		// The activity is built without setup so no page load runs; the shadow's default network
		// counts as connected, and marking both mobile and wifi disconnected makes the check
		// false.
		Project_Activity browser = Robolectric.buildActivity(Project_Activity.class).get();
		assertTrue(browser.isNetworkConnected(app));

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(browser.isNetworkConnected(app));
	}
}
