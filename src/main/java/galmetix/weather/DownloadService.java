/*
 * Downloads one file per start request over HTTP GET into the Download folder of external storage,
 * and reports progress through one replaceable notification and some toasts. onStartCommand stores
 * the URL and file name from the intent extras and queues a message. ServiceHandler runs on a
 * private HandlerThread and handles these messages one at a time, so downloads run in sequence,
 * and it stops the service after each one. While bytes stream in, BackThread posts the byte count
 * to the notification every 100 ms until onDestroy clears running; it then reports completion or,
 * if failed was set, failure.
 */
package galmetix.weather;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class DownloadService extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy, so it is true only while an instance exists.
	 */
	public static boolean serviceState = false;

	private NotificationManager mNM;
	SharedPreferences preferences;

	/**
	 * Cleared only in onDestroy; BackThread loops while it is true, and fgTask picks its toast
	 * text from it.
	 */
	boolean running = true;// 플래그 변수
	boolean failed = false;// set when a download fails, so the end is reported as a failure

	/**
	 * Running total of bytes written by downloadFile; BackThread and showNotification read it from
	 * other threads for their progress text.
	 */
	int byteCount = 0;
	private static final String DOCUMENT_VIEW_STATE_PREFERENCES = "DjvuDocumentViewState";

	/**
	 * Created on the thread that constructs the service, which is the main thread, so fgTask's
	 * toasts run there.
	 */
	Handler myHandler = new Handler();

	private Looper mServiceLooper;
	private ServiceHandler mServiceHandler;

	/**
	 * Runs on mServiceLooper and treats each message as one start request; stopSelf(msg.arg1)
	 * stops the service only if no newer start id has arrived, so queued downloads still run.
	 */
	private final class ServiceHandler extends Handler {
		public ServiceHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			showNotification("다운로드를 시작합니다.", "VVS");
			downloadFile();
			stopSelf(msg.arg1);
		}
	}

	@Override
	public void onCreate() {
		Log.d("bb", "클래스 시작됨");
		serviceState = true;

		mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// A dedicated looper thread keeps the blocking network download off the main thread;
		// onDestroy quits it.
		HandlerThread thread = new HandlerThread("ServiceStartArguments", 1);
		thread.start();
		mServiceLooper = thread.getLooper();
		mServiceHandler = new ServiceHandler(mServiceLooper);
	}

	String downloadUrl;
	private String fileName = "";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("SERVICE-ONCOMMAND", "onStartCommand");

		// With START_STICKY the system may restart the service with a null intent, which carries
		// no extras.
		Bundle extra = intent != null ? intent.getExtras() : null;

		// Without extras, downloadUrl and fileName keep whatever an earlier start set.
		if (extra != null) {
			String url = extra.getString("downloadUrl");
			fileName = extra.getString("fileName");
			Log.d("URL", "여기다 =" + url);
			downloadUrl = url;
		}
		Log.d("URL", "여기다 =" + downloadUrl);

		Message msg = mServiceHandler.obtainMessage();
		// The start id travels in arg1 so that handleMessage can pass it to stopSelf.
		msg.arg1 = startId;
		mServiceHandler.sendMessage(msg);

		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		Log.d("SERVICE-DESTROY", "DESTORY");
		// Ends BackThread's loop, which then posts the completion toast and the final
		// notification.
		running = false;
		serviceState = false;
		mServiceLooper.quit();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Uses the fields that onStartCommand set.
	 */
	public void downloadFile() {
		downloadFile(downloadUrl, fileName);
	}

	BackThread thread;

	class BackThread extends Thread {
		public void run() {
			// viewFile may toast from this thread, which needs a looper for that.
			Looper.prepare();
			// 메인에서는 할 수 없는 일들
			myHandler.post(fgTask);
			while (running) {
				try {
					Thread.sleep(100);
					showNotification(
							byteCount + "byte 다운로드를 시작합니다.",
							byteCount + "byte");
				} catch (InterruptedException e) {
				}
			}
			// thread 종료후 1회 실행
			// Runnable fgTask는 다운로드 시작 및 종료시 Toast만 하기위해 만든 것임.
			if (failed) {
				showNotification("다운로드 실패", fileName);
				return;
			}
			myHandler.post(fgTask);
			showNotification(byteCount + "byte 모두 완료 되었습니다..", fileName);
		}
	}

	/**
	 * Builds a new notification on each call and posts it under the same id, R.string.app_name, so
	 * it replaces the previous one; text1 becomes the title and text2 the body. Because it calls
	 * viewFile, the tap intent is typed from the current file name every time, and a toast appears
	 * whenever no app can open that file.
	 */
	void showNotification(String text2, String text1) {

		// 설정
		Notification nItem = new Notification(android.R.drawable.stat_sys_download,
				Integer.toString(byteCount) + "byte"/* ticker-text */,
				System.currentTimeMillis());
		nItem.flags |= Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		fileName = fileName.replaceAll("\"", "");
		viewFile(getApplicationContext(),
				Environment.getExternalStorageDirectory() + "/Download/",
				fileName, intent);

		// FLAG_CANCEL_CURRENT drops the earlier pending intent so that the new data and type take
		// effect.
		PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(),
				0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		nItem.contentIntent = pendingIntent;
		nItem.extras.putString(Notification.EXTRA_TITLE, text1);
		nItem.extras.putString(Notification.EXTRA_TEXT, text2);
		mNM.notify(R.string.app_name, nItem);
	}

	@SuppressWarnings("deprecation")
	public void downloadFile(String fileURL, String fileName) {
		Log.d("bb", downloadUrl + " =path" + fileName + "=fileName");

		File file = Environment.getExternalStorageDirectory();
		StatFs stat_fs = new StatFs(file.getPath());
		// Free bytes are free blocks times block size.
		double avail_sdcard_size = (double) stat_fs.getAvailableBlocks()
				* (double) stat_fs.getBlockSize();
		// Converts to MiB; for example, 2,097,152 free bytes gives 2.0.
		double MB_Available = (avail_sdcard_size / 1048576);
		Log.d("bb", MB_Available + "MB 저장 가능");

		try {
			File root = new File(Environment.getExternalStorageDirectory()
					+ "/Download");
			if (root.exists() && root.isDirectory()) {

			} else {
				root.mkdir();
			}
			Log.d("bb", "CURRENT PATH" + root.getPath());
			URL url = new URL(fileURL);
			HttpURLConnection c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("GET");
			c.connect();

			// Integer division truncates: a 5,500,000-byte body counts as 5 MB, and an unknown
			// length of -1 counts as 0.
			int length = c.getContentLength() / 1048576;
			Log.d("FILESIZE", length + "");

			byte[] buffer;
			FileOutputStream f;

			// With 5.0 MB free and a length of 5, the download is refused; nothing is written and
			// failed stays false.
			if (MB_Available <= length) {

				showNotification("메모리부족", "메모리용량부족");
				c.disconnect();

			} else {
				fileName = fileName.replaceAll("\"", "");

				Log.d("bb", "저장전 파일이름 보자=" + fileName);
				// Both paths are resolved canonically, so a name such as ../x that would land
				// outside Download is rejected; the trailing separator stops a sibling folder like
				// Download2 from matching.
				File outputFile = new File(root.getPath(), fileName);
				String rootPath = root.getCanonicalPath() + File.separator;
				if (!outputFile.getCanonicalPath().startsWith(rootPath)) {
					c.disconnect();
					throw new IOException("Invalid file name: " + fileName);
				}

				f = new FileOutputStream(outputFile);
				try {
					InputStream in = c.getInputStream();

					buffer = new byte[1024];
					int len1 = 0;

					// The progress thread starts only once the response stream is open, and its
					// loop ends only after onDestroy.
					thread = new BackThread();
					thread.start();
					// Loops until read returns -1 at end of stream, adding each chunk to
					// byteCount.
					while ((len1 = in.read(buffer)) > 0) {

						f.write(buffer, 0, len1);
						byteCount += len1;
					}
					in.close();
				} catch (IOException e) {
					// A broken download leaves no partial file behind.
					f.close();
					outputFile.delete();
					// Rethrown so that the outer catch sets failed and posts the failure
					// notification; the finally block still closes the stream and the connection.
					throw e;
				} finally {
					f.close();
					c.disconnect();
				}
				// 다운로드 완료 처리

				// 파일삭제
				File ef = new File(root.getAbsolutePath() + "/" + "some.pdf");
				// After a successful download, a leftover some.pdf in the folder is removed unless
				// it is the file just saved.
				if (ef.exists() && !ef.equals(outputFile)) {
					ef.delete();
					Log.d("FILE-DELETE", "YES");
				} else {
					Log.d("FILE-DELETE", "NO");
				}
			}

		} catch (Exception e) {
			// Every failure ends here and is shown; a running progress thread ends on it too.
			failed = true;
			Log.d("Downloader", e.getMessage());
			showNotification("다운로드 실패", fileName);
		}
	}

	/**
	 * Returns the text after the last dot; for example, /x/Download/a.PDF gives PDF. With no dot,
	 * lastIndexOf is -1 and the whole string comes back.
	 */
	public static String getExtension(String fileStr) {
		return fileStr.substring(fileStr.lastIndexOf(".") + 1, fileStr.length());
	}

	/**
	 * Sets data and MIME type on fileLinkIntent by the extension, compared ignoring case; unlisted
	 * extensions leave the intent without data. It then asks the package manager for matching
	 * activities and toasts when there are none; it never starts an activity itself.
	 */
	public static void viewFile(Context ctx, String strFolder, String strFile,
			Intent fileLinkIntent) {

		String fileExtend;
		fileLinkIntent.addCategory(Intent.CATEGORY_DEFAULT);

		File file = new File(strFolder, strFile);

		Log.d("bb", "zzz");
		// Quotes are stripped after the extension is taken, so a name like a.pdf" still yields
		// pdf.
		fileExtend = getExtension(file.getAbsolutePath()).replaceAll("\"", "");
		strFolder = strFolder.replaceAll("\"", "");
		
		Log.d("bb", fileExtend);
					
		if (fileExtend.equalsIgnoreCase("mp3")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file), "audio/*");

		} else if (fileExtend.equalsIgnoreCase("mp4")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file), "video/*");

		} else if (fileExtend.equalsIgnoreCase("jpg")
				|| fileExtend.equalsIgnoreCase("jpeg")
				|| fileExtend.equalsIgnoreCase("gif")
				|| fileExtend.equalsIgnoreCase("png")
				|| fileExtend.equalsIgnoreCase("bmp")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file), "image/*");

		} else if (fileExtend.equalsIgnoreCase("txt")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file), "text/*");

		} else if (fileExtend.equalsIgnoreCase("doc")
				|| fileExtend.equalsIgnoreCase("docx")) {
			// / WORD파일 실행가능 어플 조회를 위한 Uri 변수 설정

			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/msword");

		} else if (fileExtend.equalsIgnoreCase("xls")
				|| fileExtend.equalsIgnoreCase("xlsx")) {
			// / EXCEL파일 실행가능 어플 조회를 위한 Uri 변수 설정

			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/vnd.ms-excel");

		} else if (fileExtend.equalsIgnoreCase("ppt")
				|| fileExtend.equalsIgnoreCase("pptx")) {
			// / PPT파일 실행가능 어플 조회를 위한 Uri 변수 설정

			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/vnd.ms-powerpoint");

		} else if (fileExtend.equalsIgnoreCase("pdf")) {
			// / PDF파일 실행가능 어플 조회를 위한 Uri 변수 설정

			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/pdf");

		} else if (fileExtend.equalsIgnoreCase("hwp")) {
			// / 한글파일 실행가능 어플 조회를 위한 Uri 변수 설정

			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/haansofthwp");

		} else if (fileExtend.equalsIgnoreCase("apk")) {

			Log.d("bb", strFolder);

			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
		}

		// / 인텐트를 호출 할 수 있는 어플이 있는지 조회함. 실행가능한 어플이 없으면 안내메시지 표시함.
		List<ResolveInfo> list = ctx.getPackageManager().queryIntentActivities(
				fileLinkIntent, PackageManager.GET_META_DATA);
		if (list.size() == 0) {

			Toast.makeText(ctx, strFile + "을 확인할 수 있는 앱이 설치되지 않았습니다.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Posted once at download start, while running is true, and again after the progress loop
	 * ends, when it is false, so the same runnable shows the progress toast and then the centred
	 * completion toast.
	 */
	private Runnable fgTask = new Runnable() {
		public void run() {
			if (DownloadService.this.running) {
				Toast toast = Toast.makeText(getApplicationContext(), fileName
						+ " 다운로드 중.", Toast.LENGTH_SHORT);
				toast.show();

			} else {
				Toast toast = Toast.makeText(getApplicationContext(), fileName
						+ " 다운로드 완료.", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	};
}
