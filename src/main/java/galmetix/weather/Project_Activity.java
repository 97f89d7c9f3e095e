/*
 * A single-activity in-app browser. onCreate reads several SharedPreferences flags and picks a
 * start address, either the launching intent's "click_url" extra or a random pick from five fixed
 * addresses, then sets up a WebView and loads it. The WebViewClient keeps http(s) navigation in
 * the view and hands other schemes and media to other apps through ACTION_VIEW. A DownloadListener
 * queues files with DownloadManager, and completeReceiver, registered only between onResume and
 * onPause, opens the finished file through viewFile. Long-press menu items fetch the pressed
 * address with HttpClient to save, share, copy or bookmark it, and an accelerometer listener
 * reloads the page on a shake.
 */
package galmetix.weather;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mocoplex.adlib.AdlibActivity;
import com.mocoplex.adlib.AdlibConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;

@TargetApi(14)
public class Project_Activity extends AdlibActivity implements
		View.OnClickListener, SensorEventListener {

	/**
	 * Read from "key_check6" in the "pref" file on every launch except the first, defaulting to
	 * true there; while false, every 50th launch writes "open_default" into "pref".
	 */
	Boolean check_box_close_config_window_on = false;

	private static final View.OnTouchListener MyTouchListener = null;
	private final int REQUEST_CODE = 2;
	Boolean open_default = false;
	/**
	 * Set true once the stored install time is more than 3000 ms old; it then lets onPageFinished
	 * show linear_hidden and lets portrait rotation show the ad views.
	 */
	Boolean ad_on = false;

	/**
	 * Static page counter: each page start adds one, and each back navigation from the key or the
	 * previous button subtracts one.
	 */
	private static int int_sum_loaded;
	/**
	 * Either "portrait" or "landscape"; set in onCreate from the configuration and again in
	 * onConfigurationChanged.
	 */
	String current_direction = "portrait";
	private LinearLayout m_LinearLayout;
	/**
	 * The display rotation (0 to 3) seen on the previous call to RotateImageGallery; it starts at
	 * 0.
	 */
	private int m_nOldRotation;
	private Sensor accelerometerSensor;
	/**
	 * Static ad containers; onCreate binds adLayout1 and adLayout4 from the layout.
	 */
	private static RelativeLayout adLayout1, adLayout2,adLayout3, adLayout4;
	/**
	 * Static and reassigned many times: each read or write first points it at the preferences file
	 * named after the key being used, so its target depends on the last assignment.
	 */
	private static SharedPreferences prefs;
	private SensorManager sensorManager;
	/**
	 * Whether shake-to-reload is on, taken from "key_check3"; onResume reads it again so a change
	 * made in the settings screen takes effect on return.
	 */
	private Boolean zindong;
	private Boolean firstCheck;
	private static int int_sum_touch, int_sum_back_touch;
	private static TextView adNoticeText;
	private static String url_name;
	/**
	 * Launch counter stored as "excute_time" in "pref"; it stays 0 on the first launch and grows
	 * by one on each later onCreate.
	 */
	int excute_time;
	int exit_time;
	/**
	 * Shake-detection state: the time of the last sampled sensor event, the computed speed, and
	 * the previous and current axis readings.
	 */
	private long lastTime;
	private float speed;
	private float lastX;
	private float lastY;
	private float lastZ;
	private float x, y, z;
	/**
	 * Indices of the x, y and z axes in SensorEvent.values.
	 */
	private static final int DATA_X = SensorManager.DATA_X;
	private static final int DATA_Y = SensorManager.DATA_Y;
	private static final int DATA_Z = SensorManager.DATA_Z;
	/**
	 * Compared with the scaled speed computed in onSensorChanged; the worked example there shows
	 * how the scale relates to the sensor units.
	 */
	private static final int SHAKE_THRESHOLD = 800;
	/**
	 * Static shake counter; onSensorChanged keeps it within 1 to 3 after the first shake.
	 */
	private static int count;

	/**
	 * From "key_check5"; when true, onCreate removes the title bar and asks for a full-screen
	 * window before setContentView.
	 */
	private Boolean start_scale_mode;

	Activity activity = this;

	/**
	 * The launching intent's "click_url" extra; the value "back" selects a built-in address
	 * instead of a caller-given one.
	 */
	private String click_urls = null;

	/**
	 * Static Intent reused to start viewconfig, both from the first-run dialog and from the
	 * settings button.
	 */
	private static Intent intent = new Intent();

	/**
	 * Both are bound to the same view id, so they refer to the same WebView.
	 */
	WebView webView, m_webView;
	private Handler mHandler = new Handler();
	private static String title = "티켓모아";

	/**
	 * The start page. onCreate overwrites it, and the home button reloads whatever it holds at
	 * that time.
	 */
	private static String loadurl = "http://m.cafe.naver.com/imsanbu";
	private static String loadurl_etc1 = "http://m.cafe.naver.com/appletreecafe";
	private static String loadurl_etc2 = "http://maker.example/forwarding";

	private static String loadurl_num1 = "http://m.cafe.naver.com/imsanbu";
	private static String loadurl_num2 = "http://m.cafe.naver.com/appletreecafe";

	private static String loadurl_gitaapp = "https://play.google.com/store/apps/developer?id=Example+Developer";

	private static String loadurl_miznet = "http://m.miznet.daum.net";
	private static String loadurl_miclub = "http://m.miclub.com";
	private static String loadurl_miz = "http://m.miz.co.kr";

	/**
	 * now_url follows every page start and is the address used by the open-in-browser, copy,
	 * bookmark and share actions.
	 */
	String now_url, now_url_save, first_url_save;
	/**
	 * Written by the download listener and read by completeReceiver, so only the most recently
	 * started download is remembered.
	 */
	String download_path;
	String myfilename;
	String extension;
	String adlib_key;

	/**
	 * The page's pending upload callback, held from openFileChooser until onActivityResult answers
	 * and clears it.
	 */
	private ValueCallback<Uri> mUploadMessage;
	private final static int FILECHOOSER_RESULTCODE = 1;
	/**
	 * Set true only when the store resource is "tstore" and today's date falls after the fixed
	 * date set in onCreate.
	 */
	boolean okday = false;
	/**
	 * Store name from R.string.now_market; it chooses which download link is appended to shared
	 * text.
	 */
	String connect_target = "";
	Long current_start_time;

	int current_year, current_month, current_day, current_hour, current_yoil;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must be read before initAds runs further down, because setAdlibKey uses it.
		adlib_key = getResources().getString(R.string.adlib_key);

		connect_target = getResources().getString(R.string.now_market);

		int mConfig = getResources().getConfiguration().orientation;
		if (mConfig == Configuration.ORIENTATION_PORTRAIT)
			current_direction = "portrait";
		else
			current_direction = "landscape";

		// One receiver handles both screen-on and screen-off; its branches do nothing, and
		// onDestroy unregisters it.
		screenonoff = new BroadcastReceiver() {

			public static final String ScreenOn = "android.intent.action.SCREEN_ON";
			public static final String ScreenOff = "android.intent.action.SCREEN_OFF";

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(ScreenOff)) {
				} else if (intent.getAction().equals(ScreenOn)) {
				}
			}
		};
		IntentFilter offfilter = new IntentFilter("android.intent.action.SCREEN_OFF");
		registerReceiver(screenonoff, offfilter);
		IntentFilter onfilter = new IntentFilter("android.intent.action.SCREEN_ON");
		registerReceiver(screenonoff, onfilter);

		// One snapshot of the current time supplies the hour, weekday and date fields used below.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		current_hour = c.get(Calendar.HOUR_OF_DAY);
		current_yoil = c.get(Calendar.DAY_OF_WEEK);

		Intent getintent = getIntent();
		click_urls = getintent.getStringExtra("click_url");
		url_name = getintent.getStringExtra("url_name");

		current_year = c.get(Calendar.YEAR);
		current_month = c.get(Calendar.MONTH);
		current_day = c.get(Calendar.DAY_OF_MONTH);
		current_start_time = System.currentTimeMillis();

		// Calendar months are zero-based. Both calendars keep the current time of day from
		// getInstance, and only their date fields are replaced before the comparison.
		Calendar aDate = Calendar.getInstance();
		aDate.set(2012, 9, 26);
		Calendar bDate = Calendar.getInstance();
		bDate.set(current_year, current_month, current_day);

		if (connect_target.equalsIgnoreCase("tstore")) {
			if (bDate.after(aDate) == true) { // 조건에 맞을 경우
				okday = true;
			}

		}

		// "key_check4" turns on the random choice of start page when the caller passes "back".
		prefs = getSharedPreferences("key_check4", 0);
		Boolean random = prefs.getBoolean("key_check4", false);

		prefs = getSharedPreferences("key_first_check", 0);
		firstCheck = prefs.getBoolean("key_first_check", false);

		// On the very first launch both values below are written to the "key_first_check" file,
		// which prefs points at right now.
		if (!firstCheck) {
			SharedPreferences.Editor edit = prefs.edit();

			edit.putBoolean("key_first_check", true);
			edit.commit();
			edit = prefs.edit();
			edit.putBoolean("key_check3", true);
			edit.commit();
		}

		// Each of these flags is read from a file named after its own key.
		prefs = getSharedPreferences("key_check3", 0);
		zindong = prefs.getBoolean("key_check3", false);

		prefs = getSharedPreferences("key_check5", 0);
		start_scale_mode = prefs.getBoolean("key_check5", false);

		// The window features below must be requested after super.onCreate and before
		// setContentView, or the platform rejects them.
		super.onCreate(savedInstanceState);
		if (start_scale_mode == true) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow()
					.setFlags(
							WindowManager.LayoutParams.FLAG_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FULLSCREEN);

			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.html2);

		activity.setTitle(title);

		// Math.random() is in [0,1), so multiplying by 5 and truncating gives 0 to 4. For example
		// 0.63 gives 3.15, then 3, which picks the fourth site; the default case cannot be
		// reached.
		if (random == true && click_urls.equals("back") == true) {

			double rnum = Math.random();
			int imsi_num = (int) (rnum * 5);

			switch (imsi_num) {
			case 0:
				loadurl = loadurl_num1;
				url_name = "맘스홀릭  베이비";
				break;

			case 1:
				loadurl = loadurl_num2;
				url_name = "맘스홀릭 사과나무";
				break;

			case 2:
				loadurl = loadurl_miznet;
				url_name = "미즈넷";
				break;

			case 3:
				loadurl = loadurl_miclub;
				url_name = "마이클럽";
				break;

			case 4:
				loadurl = loadurl_miz;
				url_name = "미즈";
				break;

			default:
				break;
			}
		} else {

			// Any value other than "back" is used directly as the address to load; "back" with the
			// random flag off always opens the first fixed address.
			if (!click_urls.equals("back")) {
				loadurl = click_urls;

			}
			else {

				url_name = "맘스홀릭 베이비";
				loadurl = loadurl_num1;

			}

		}
		now_url = loadurl;

		// Every toolbar button shares MyClickListener, which tells them apart by view id.
		back = (ImageButton) findViewById(R.id.previous);
		next = (ImageButton) findViewById(R.id.next);
		close = (ImageButton) findViewById(R.id.close);
		openwindow = (ImageButton) findViewById(R.id.openwindow);
		close_menu = (ImageButton) findViewById(R.id.close_menu);

		copyurl = (ImageButton) findViewById(R.id.copyurl);
		up = (ImageButton) findViewById(R.id.up);
		config = (ImageButton) findViewById(R.id.configwindow);

		refresh = (ImageButton) findViewById(R.id.refresh);
		home = (ImageButton) findViewById(R.id.home);
		share = (ImageButton) findViewById(R.id.share);
		linear_menu = (LinearLayout) findViewById(R.id.linear_menu);
		linear_hidden = (LinearLayout) findViewById(R.id.linear_hidden);

		back.setOnClickListener(MyClickListener);
		next.setOnClickListener(MyClickListener);
		close.setOnClickListener(MyClickListener);
		openwindow.setOnClickListener(MyClickListener);
		close_menu.setOnClickListener(MyClickListener);

		copyurl.setOnClickListener(MyClickListener);
		up.setOnClickListener(MyClickListener);
		config.setOnClickListener(MyClickListener);
		share.setOnClickListener(MyClickListener);
		refresh.setOnClickListener(MyClickListener);
		home.setOnClickListener(MyClickListener);

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometerSensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		m_LinearLayout = (LinearLayout) findViewById(R.id.linear1);

		adLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
		adLayout4 = (RelativeLayout) findViewById(R.id.relativeLayout4);

		// The notice text starts hidden; later branches only hide it again or, on rotation to
		// portrait, show it.
		adNoticeText = (TextView) findViewById(R.id.textView1);
		adNoticeText.setVisibility(View.INVISIBLE);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// An install_date of 0 in "pref" marks the first run. That branch records the time, so
		// every later launch takes the else branch.
		prefs = getSharedPreferences("pref", 0);
		install_date = prefs.getLong("install_date", 0);

		// The first run turns on "key_check1" and "key_check3", each in its own file, then stores
		// the install time. excute_time stays 0 for this launch.
		if (install_date == 0) {
			prefs = getSharedPreferences("key_check1", 0);
			SharedPreferences.Editor edits = prefs.edit();
			edits.putBoolean("key_check1", true);
			edits.commit();

			prefs = getSharedPreferences("key_check3", 0);
			edits = prefs.edit();
			edits.putBoolean("key_check3", true);
			edits.commit();

			prefs = getSharedPreferences("pref", 0);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putLong("install_date", System.currentTimeMillis());
			edit.commit();
		} else {
			// Increments and saves the launch count; for example a stored 49 becomes 50 and is
			// written back before it is read again.
			excute_time = prefs.getInt("excute_time", 0);
			excute_time = excute_time + 1;

			prefs = getSharedPreferences("pref", 0);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("excute_time", excute_time);
			edit.commit();

			excute_time = prefs.getInt("excute_time", 0);
			check_box_close_config_window_on = prefs.getBoolean("key_check6",
					true);

			// Ads turn on when the install time is more than 3000 ms old, so in practice on every
			// launch after the first. Orientation then decides whether the bottom container shows.
			if (install_date + 3000 < System.currentTimeMillis()) {
				ad_on = true;
				if (current_direction == "portrait") {

					adLayout4.setVisibility(View.VISIBLE);

				}
				else {

					adLayout4.setVisibility(View.INVISIBLE);
					adNoticeText.setVisibility(View.GONE);
				}
			} else
				adNoticeText.setVisibility(View.GONE);

		}

		// Created on every launch but shown only on the first run, further down.
		AlertDialog alertDialog2 = new AlertDialog.Builder(Project_Activity.this)
				.create();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		m_webView = (WebView) findViewById(R.id.webView_id);

		Log.d("bb", Integer.toString(excute_time) + "회실행");
		// For example, the 100th counted launch gives 100 % 50 == 0 and writes "open_default". On
		// the first run excute_time is 0 and the field keeps its default false, so this fires then
		// too.
		if (check_box_close_config_window_on != true) {
			if (excute_time % 50 == 0) {

				prefs = getSharedPreferences("pref", 0);
				SharedPreferences.Editor edit = prefs.edit();
				Log.d("bb", Boolean.toString(open_default) + "배수로 연 현 상태");

				edit.putBoolean("open_default", true);

				edit.commit();
			}
		}

		// The first-run notice has no dim and a blurred background. Its OK button opens viewconfig
		// and finishes this activity.
		if (install_date == 0) {
			WindowManager.LayoutParams lp = alertDialog2.getWindow()
					.getAttributes();
			lp.dimAmount = 0.0f;
			alertDialog2.getWindow().setAttributes(lp);
			alertDialog2.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
			alertDialog2.setTitle("환경설정 메뉴 안내!\n사이트 바로가기등");
			alertDialog2.setMessage("처음 사용자 안내\n브라우져설정 정보\n베이비,주부 링크모음 5곳 랜덤가능\n풀화면보기등.\n환경설정 바로가기");
			alertDialog2.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					intent.setClass(getApplicationContext(), viewconfig.class);

					startActivity(intent);
					finish();

				}
			});

			alertDialog2.setIcon(R.drawable.notifi);
			alertDialog2.show();
		}

		// The ad platforms and key must be bound before the container is set.
		initAds();
		setAdsContainer(R.id.ads);

		final ProgressBar mProgressHorizontal = (ProgressBar) findViewById(R.id.progressBar1);

		// On API 16 and later the progress bar is moved up by 3 dp with a zero-length animation,
		// doubled in height and tinted blue.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			mProgressHorizontal.animate().withLayer()
					.yBy(-3 * getResources().getDisplayMetrics().density)
					.setDuration(0).start();

			mProgressHorizontal.setScaleY(2);

			String MyColor = "#00A5FF";

			mProgressHorizontal.getProgressDrawable().setColorFilter(
					Color.parseColor(MyColor), PorterDuff.Mode.SRC_IN);

		}

		webView = (WebView) findViewById(R.id.webView_id);
		registerForContextMenu(webView);
		webView.setWebViewClient(new WebViewClient());

		WebSettings webViewSettings = webView.getSettings();
		webView.setOnLongClickListener(mOnLongClickListener);
		webView.getSettings().setGeolocationEnabled(true);

		// The user agent is split on ';' and the token that starts with "Android " gives the
		// version. For "Android 4.1.2", characters 8-10 give "4." and 8-11 give "4.1"; with no
		// such token both stay empty.
		String userAgent = webView.getSettings().getUserAgentString();
		Log.d("bb", userAgent);

		StringTokenizer st = new StringTokenizer(userAgent, ";");

		String android_version = "";
		String android_version2 = "";
		String token = null;

		// the ';'-separated part of the user agent that starts with "Android " carries the version
		while (st.hasMoreTokens()) {
			token = st.nextToken().trim();
			if (token.startsWith("Android ")) {
				android_version = token.substring(8, Math.min(10, token.length()));
				android_version2 = token.substring(8, Math.min(11, token.length()));
			}
		}

		Log.d("bb", android_version);
		Log.d("bb", android_version2);

		// Both branches turn plugins on, so the version test only changes what is logged.
		if (android_version.equals("4.") || android_version.equals("3.")
				|| android_version.equals("5.")) {

			webView.getSettings().setPluginState(WebSettings.PluginState.ON);

			Log.d("bb", android_version + " kk");

		} else {

			webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		}

		// For pages from youtube.com the platform version in the user agent is rewritten to
		// "Android 2.1". Three-part versions are replaced before two-part ones: if "Android 4.0"
		// went first, "Android 4.0.4" would become "Android 2.1.4".
		if (loadurl.indexOf("youtube.com") >= 0) {

			Log.d("bb", "passssss");
			userAgent = userAgent.replace("Android 1.5", "Android 2.1");
			userAgent = userAgent.replace("Android 1.6", "Android 2.1");

			userAgent = userAgent.replace("Android 2.2", "Android 2.1");
			userAgent = userAgent.replace("Android 2.3", "Android 2.1");

			userAgent = userAgent.replace("Android 3.1", "Android 2.1");
			userAgent = userAgent.replace("Android 3.2", "Android 2.1");

			userAgent = userAgent.replace("Android 4.0.0", "Android 2.1");
			userAgent = userAgent.replace("Android 4.0.1", "Android 2.1");
			userAgent = userAgent.replace("Android 4.0.2", "Android 2.1");
			userAgent = userAgent.replace("Android 4.0.3", "Android 2.1");
			userAgent = userAgent.replace("Android 4.0.4", "Android 2.1");
			userAgent = userAgent.replace("Android 4.0.5", "Android 2.1");
			userAgent = userAgent.replace("Android 4.0.6", "Android 2.1");
			userAgent = userAgent.replace("Android 4.0.7", "Android 2.1");

			userAgent = userAgent.replace("Android 4.0", "Android 2.1");
			userAgent = userAgent.replace("Android 4.1", "Android 2.1");
			userAgent = userAgent.replace("Android 4.2", "Android 2.1");
			userAgent = userAgent.replace("Android 4.3", "Android 2.1");
			userAgent = userAgent.replace("Android 4.4", "Android 2.1");
			userAgent = userAgent.replace("Android 4.5", "Android 2.1");
			userAgent = userAgent.replace("Android 4.6", "Android 2.1");
			userAgent = userAgent.replace("Android 4.7", "Android 2.1");

			userAgent = userAgent.replace("Android 5.0.0", "Android 2.1");
			userAgent = userAgent.replace("Android 5.0.1", "Android 2.1");
			userAgent = userAgent.replace("Android 5.0.2", "Android 2.1");
			userAgent = userAgent.replace("Android 5.0.3", "Android 2.1");
			userAgent = userAgent.replace("Android 5.0.4", "Android 2.1");
			userAgent = userAgent.replace("Android 5.0.5", "Android 2.1");
			userAgent = userAgent.replace("Android 5.0.6", "Android 2.1");

			userAgent = userAgent.replace("Android 5.0", "Android 2.1");
			userAgent = userAgent.replace("Android 5.1", "Android 2.1");
			userAgent = userAgent.replace("Android 5.2", "Android 2.1");
			userAgent = userAgent.replace("Android 5.3", "Android 2.1");
			userAgent = userAgent.replace("Android 5.4", "Android 2.1");
			userAgent = userAgent.replace("Android 5.5", "Android 2.1");
			userAgent = userAgent.replace("Android 5.6", "Android 2.1");
			userAgent = userAgent.replace("Android 5.7", "Android 2.1");

			webView.getSettings().setUserAgentString(userAgent);

		}

		webViewSettings.setJavaScriptEnabled(true);
		webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webViewSettings.setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webViewSettings.setUseWideViewPort(true);
		// With a wide viewport, an initial scale of 1 makes the page open at the smallest zoom,
		// fitted to the screen width.
		webView.setInitialScale(1);

		webViewSettings.setSupportZoom(true);

		webViewSettings.setSaveFormData(true);
		webViewSettings.setSavePassword(true);

		// Pages get no access to local files, including from file: URLs.
		webViewSettings.setAllowFileAccess(false);
		webViewSettings.setAllowFileAccessFromFileURLs(false);
		webViewSettings.setAllowUniversalAccessFromFileURLs(false);

		webView.loadUrl(loadurl);

		// The chrome client is chosen by the parsed version, and the choice changes which
		// openFileChooser signatures exist. The one-argument form serves "2.", and the
		// two-argument form serves "3." and "4.0".
		if (android_version.equals("2.")) {
			Log.d("bb", "here");
			webView.setWebChromeClient(new WebChromeClient() {
				public void onProgressChanged(WebView view, int progress) {
					mProgressHorizontal.setProgress(progress);
				}

				// Opens a file picker for an upload field
				public void openFileChooser(ValueCallback<Uri> uploadMsg) {
					Log.d("bb", "filed");
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(
							Intent.createChooser(i, "파일을 선택하세요"),
							FILECHOOSER_RESULTCODE);
				}
			});

		}
		else if (android_version.equals("3.")
				|| android_version2.equals("4.0")) {
			webView.setWebChromeClient(new WebChromeClient() {
				public void onProgressChanged(WebView view, int progress) {
					mProgressHorizontal.setProgress(progress);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(
							Intent.createChooser(i, "파일을 선택하세요"),
							FILECHOOSER_RESULTCODE);
				}
			});
		}

		else if (android_version2.equals("4.1")) {
			webView.setWebChromeClient(new WebChromeClient() {
				public void onProgressChanged(WebView view, int progress) {
					mProgressHorizontal.setProgress(progress);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(
							Intent.createChooser(i, "파일을 선택하세요"),
							FILECHOOSER_RESULTCODE);
				}

				// The three-argument form forwards to the two-argument one with an empty accept
				// type, so every form opens the same any-type chooser.
				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType, String capture) {
					openFileChooser(uploadMsg, "");
				}
			});

		} else {
			webView.setWebChromeClient(new WebChromeClient() {
				public void onProgressChanged(WebView view, int progress) {
					mProgressHorizontal.setProgress(progress);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(
							Intent.createChooser(i, "파일을 선택하세요"),
							FILECHOOSER_RESULTCODE);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType, String capture) {
					openFileChooser(uploadMsg, "");
				}
			});
		}

		// A WebView holds a single chrome client, so this second version-keyed chain replaces the
		// client set just above. The "2." branch relies on FullscreenableChromeClient's own
		// progress handler.
		if (android_version.equals("2.")) {
			webView.setWebChromeClient(new FullscreenableChromeClient(this) {

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(
							Intent.createChooser(i, "파일을 선택하세요"),
							FILECHOOSER_RESULTCODE);
				}
			});
		}

		else if (android_version.equals("3.")
				|| android_version2.equals("4.0")) {
			webView.setWebChromeClient(new FullscreenableChromeClient(this) {
				public void onProgressChanged(WebView view, int progress) {
					mProgressHorizontal.setProgress(progress);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(
							Intent.createChooser(i, "파일을 선택하세요"),
							FILECHOOSER_RESULTCODE);
				}

			});
		}

		else if (android_version2.equals("4.1")
				|| android_version2.equals("4.2")
				|| android_version2.equals("4.3")) {
			webView.setWebChromeClient(new FullscreenableChromeClient(this) {
				public void onProgressChanged(WebView view, int progress) {
					mProgressHorizontal.setProgress(progress);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(
							Intent.createChooser(i, "파일을 선택하세요"),
							FILECHOOSER_RESULTCODE);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType, String capture) {
					openFileChooser(uploadMsg, "");
				}
			});
		}
		else {
			webView.setWebChromeClient(new FullscreenableChromeClient(this) {
				public void onProgressChanged(WebView view, int progress) {

					mProgressHorizontal.setProgress(progress);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(
							Intent.createChooser(i, "파일을 선택하세요"),
							FILECHOOSER_RESULTCODE);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType, String capture) {
					openFileChooser(uploadMsg, "");
				}
			});
		}

		// Replaces the plain WebViewClient set earlier; registerForContextMenu above is not
		// affected.
		webView.setWebViewClient(new WebViewClient() {
			// Records the address for the toolbar actions, hides the notice text on three listed
			// hosts, shows the progress bar and counts the page.
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				now_url = url;
				Log.d("bb", url);

				if (url.indexOf("http://paper.icross.co.kr") >= 0
						|| url.indexOf("findall.co.kr") >= 0
						|| url.indexOf("simsimhe.com") >= 0) {

					adNoticeText.setVisibility(View.GONE);

					Log.d("bb", "daum checked");
				}

				mProgressHorizontal.setVisibility(View.VISIBLE);
				int_sum_loaded = int_sum_loaded + 1;

				Log.d("bb", url.toString() + ":started");

			}

			// On finish the progress bar and full menu are hidden, and the small menu bar appears
			// only while ads are on.
			public void onPageFinished(WebView view, String url) {
				mProgressHorizontal.setVisibility(View.GONE);

				linear_menu.setVisibility(View.INVISIBLE);
				if (ad_on)
					linear_hidden.setVisibility(View.VISIBLE);

			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

				Toast.makeText(activity, "로딩오류" + description, Toast.LENGTH_SHORT)
						.show();
			}

			// Always returns true, so the WebView never navigates by itself: http(s) pages are
			// loaded with view.loadUrl and everything else goes to another app. The tests run in
			// order and match substrings anywhere in the URL, so a path containing "vod" or
			// "articleId=" also leaves the view.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				Log.d("bb", "checked");

				Log.d("bb", url.toString() + ":uristring");

				try
				{


					// If no app can handle the address, startActivity throws; the catch at the end
					// shows the error as a toast.
					if (url.startsWith("vnd.youtube")) {

						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(url)));
					}
					else if (url.indexOf("market://") >= 0) {

						Log.d("bb", url.toString());
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

					}
					else if (url.indexOf("intent://") >= 0
							|| url.indexOf("afreeca://") >= 0 ||

							url.indexOf("afreeca.com") >= 0 ||

							url.indexOf("navercafe://") >= 0 ||

							url.indexOf("daumapps://") >= 0
							|| url.indexOf("market://") >= 0
							|| url.indexOf("hoppin://") >= 0 ||

							url.indexOf("tel:") >= 0 ||

							url.indexOf("appstore:") >= 0
							|| url.indexOf("daumappcenter://") >= 0 ||

							url.indexOf("naversearchapp://") >= 0 ||

							url.indexOf("tstore://") >= 0 ||
							url.indexOf("com.") >= 0 ||
							url.indexOf("vod") >= 0 ||
							url.indexOf("kakaolink://") >= 0 ||
							url.indexOf("line://") >= 0 || url.indexOf("articleId=") >= 0 ||
							url.indexOf("reco&") >= 0

					)

					{
						Log.d("bb", "=herexxx");

						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(url)));
					}
					else if ((url.indexOf(".mp4")) >= 0 ||
							url.indexOf(".mp3") >= 0 ||
							url.indexOf(".wmv") >= 0

					)
					{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(url)));
					}
					else

					{
						// Web addresses stay in the view unless they contain ".clipid"; any other
						// scheme not listed above is handed to another app.
						if (url.startsWith("http://") || url.startsWith("https://"))
						{

							if (url.indexOf(".clipid") >= 0) {
								Log.d("bb", url.toString() + "ddddddddddddddddd");
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse(url)));
							}
							else {
								view.loadUrl(url);
							}
						}
						else {

							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse(url)));

						}

					}
				}catch (Exception e) {
					Toast.makeText(activity, "로딩오류" + e.getMessage(), Toast.LENGTH_SHORT).show();
				}

				return true;

			}

		});

		// Each download is queued with DownloadManager into the public Downloads folder, and its
		// name and extension are saved for completeReceiver.
		webView.setDownloadListener(new DownloadListener() {
			@SuppressLint("DefaultLocale")
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {

				MimeTypeMap mtm = MimeTypeMap.getSingleton();
				DownloadManager downloadManager;
				downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

				Uri downloadUri = Uri.parse(url);

				// A URL with no path gets the platform's guessed name, and only the last part of
				// the decoded name is kept, so the file stays in the download folder.
				String fileName = downloadUri.getLastPathSegment();
				// A URL with no path gets the platform's guessed name, and only the last part of
				// the decoded name is kept, so the file stays in the download folder.
				if (fileName == null)
					fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
				fileName = new File(fileName).getName();

				Log.d("bb", fileName + "filename");
				Toast toast = Toast.makeText(getApplicationContext(),
						"downloading.....\n\n " + fileName, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				Log.d("bb", "here error");

				// The extension is whatever follows the last dot, lowercased: "Report.PDF" gives
				// "pdf" and then the MIME type "application/pdf". A name with no dot yields the
				// whole name, because lastIndexOf returns -1.
				String extension = fileName.substring(
						fileName.lastIndexOf(".") + 1, fileName.length())
						.toLowerCase();

				String mimeType = mtm.getMimeTypeFromExtension(extension);

				// Quotes are removed only after the extension is taken, so a quoted name such as
				// "a.zip" in quotes gives the extension zip" with a trailing quote; viewFile
				// strips quotes from the extension again.
				fileName = fileName.replaceAll("\"", "");

				myfilename = fileName;

				Project_Activity.this.extension = extension;

				download_path = Environment.getExternalStorageDirectory() + "/"
						+ Environment.DIRECTORY_DOWNLOADS;

				// An older file with the same name is deleted before the new request is queued
				// into the same folder.
				File isFile = new File(download_path, myfilename);

				if (isFile.exists()) {
					isFile.delete();
				}

				DownloadManager.Request request = new DownloadManager.Request(
						downloadUri);

				request.setTitle(fileName);
				request.setDescription(url);
				request.setMimeType(mimeType);

				request.setDestinationInExternalPublicDir(
						Environment.DIRECTORY_DOWNLOADS, fileName);

				// The public Downloads folder is created if missing before the request is
				// enqueued.
				Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS).mkdirs();

				downloadManager.enqueue(request);

			}
		});

	}

	/**
	 * Maps two ad platform names to their view class names, then applies the key read in onCreate.
	 */
	private void initAds() {
		AdlibConfig.getInstance().bindPlatform("TAD", "test.adlib.project.ads.SubAdlibAdViewTAD");
		AdlibConfig.getInstance().bindPlatform("ADMIXER", "test.adlib.project.ads.SubAdlibAdViewAdmixer");
		setAdlibKey(adlib_key);
	}


	/**
	 * Builds an ACTION_VIEW intent for a downloaded file from its folder, name and extension. It
	 * starts it only if some activity resolves it, and shows a toast otherwise.
	 */
	public static void viewFile(Context ctx, String filePath, String fileName,
			Intent intent, String extension) {
		// Quotes are removed from the folder and extension first, so a value such as zip" with a
		// trailing quote still matches "zip".
		String path = filePath.replaceAll("\"", "");
		String extension2 = extension.replaceAll("\"", "");

		Log.d("bb", path + "=path");
		Log.d("bb", extension2 + "=extension");

		Intent fileLinkIntent = new Intent(Intent.ACTION_VIEW);

		fileLinkIntent.addCategory(Intent.CATEGORY_DEFAULT);

		File file = new File(path, fileName);

		// Extensions outside this list leave the intent with no data or type, so its chance of
		// resolving depends only on the category.
		if (extension2.equalsIgnoreCase("mp3")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file), "audio/*");
		} else if (extension2.equalsIgnoreCase("mp4")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file), "video/*");
		} else if (extension2.equalsIgnoreCase("jpg")
				|| extension2.equalsIgnoreCase("jpeg")
				|| extension2.equalsIgnoreCase("gif")
				|| extension2.equalsIgnoreCase("png")
				|| extension2.equalsIgnoreCase("bmp")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file), "image/*");
		} else if (extension2.equalsIgnoreCase("txt")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file), "text/*");
		} else if (extension2.equalsIgnoreCase("doc")
				|| extension2.equalsIgnoreCase("docx")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/msword");
		} else if (extension2.equalsIgnoreCase("xls")
				|| extension2.equalsIgnoreCase("xlsx")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/vnd.ms-excel");
		} else if (extension2.equalsIgnoreCase("ppt")
				|| extension2.equalsIgnoreCase("pptx")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/vnd.ms-powerpoint");
		} else if (extension2.equalsIgnoreCase("pdf")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file), "application/pdf");
		} else if (extension2.equalsIgnoreCase("hwp")) {
			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/haansofthwp");
		} else if (extension2.equalsIgnoreCase("apk")) {
			Log.d("bb", path + "=filePath");
			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
		}
		else if (extension2.equalsIgnoreCase("zip")) {
			Log.d("bb", path + "=filePath");
			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/zip");
		} else if (extension2.equalsIgnoreCase("rar")) {
			Log.d("bb", path + "=filePath");
			fileLinkIntent.setDataAndType(Uri.fromFile(file),
					"application/rar");
		}
		PackageManager pm = ctx.getPackageManager();

		List<ResolveInfo> list = pm.queryIntentActivities(fileLinkIntent,
				PackageManager.GET_META_DATA);

		// An empty match list means no app can open the file; starting the intent then would
		// throw.
		if (list.size() == 0)
			Toast.makeText(ctx,
					fileName + "auto excute error.",
					Toast.LENGTH_SHORT).show();

		else
			ctx.startActivity(fileLinkIntent);

	}

	/**
	 * Loads a fixed page and hides the top ad container.
	 */
	public void click1(View v) {
		webView.loadUrl("http://fortune.example/bosal/m");
		RelativeLayout hidden = (RelativeLayout) findViewById(R.id.relativeLayout1);
		hidden.setVisibility(View.INVISIBLE);
	}

	public void click2(View v) {
		webView.loadUrl("http://maker.example");
	}

	/**
	 * Only images and links get a menu: image hits inflate save_menu, link hits inflate anchor,
	 * and other hit types add no items.
	 */
	@Override
	public void onCreateContextMenu(android.view.ContextMenu menu, View v,
			android.view.ContextMenu.ContextMenuInfo menuInfo) {
		android.webkit.WebView.HitTestResult hitTestResult = webView
				.getHitTestResult();
		if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
				|| hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
			// 메뉴폼 리소스를 inflate합니다.
			Log.d("bb", "image");
			getMenuInflater().inflate(R.menu.save_menu, menu);
			// 콘텍스트 메뉴의 타이틀을 지정합니다.
			menu.setHeaderTitle("이미지 저장?");
		} else if (hitTestResult.getType() == WebView.HitTestResult.ANCHOR_TYPE
				|| hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
			// 메뉴폼 리소스를 inflate합니다.
			getMenuInflater().inflate(R.menu.anchor, menu);
			// 콘텍스트 메뉴의 타이틀을 지정합니다.
			menu.setHeaderTitle("링크 URL 복사?");
		}
	}

	/**
	 * Every branch reads the current hit-test result again and runs a blocking HTTP GET on it, and
	 * each catches its own failures and shows a toast. The method returns true whether or not a
	 * branch matched.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Log.d("bb", item.getItemId() + "=item id");
		// The items below fetch the address with HttpClient on this thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(
				StrictMode.getThreadPolicy()).permitNetwork().build());
		// Saves the image into Pictures/download, creating both folders if missing, then opens it
		// with an image viewer.
		if (item.getItemId() == R.id.mnu_image_save_yes) { // 이미지 저장버튼
			try {

				WebView.HitTestResult result = webView.getHitTestResult();
				HttpClient httpclient = new DefaultHttpClient();
				HttpGet httpget = new HttpGet(result.getExtra());
				HttpEntity entity = httpclient.execute(httpget).getEntity();

				if (entity != null) {
					URL url = new URL(result.getExtra());
					String fileName = url.getFile();

					String filehost = url.getHost();

					Log.d("bb", "http://" + filehost + fileName);

					// The name is the text after the last '/' of the URL's file part, and
					// URL.getFile keeps the query. For example, a path ending "/x/y.png" with
					// query "?s=1" gives "y.png?s=1".
					int index = fileName.lastIndexOf("/");
					if (index >= 0) {
						fileName = fileName.substring(index);
						fileName = fileName.replaceAll("/", "");
					}
					File picFile = new File(""
							+ Environment
									.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

					if (picFile.exists() && picFile.isDirectory()) {
						Log.d("bb", "1");
					}
					else {
						picFile.mkdir();
						Log.d("bb", "2");
					}

					File tempFile = new File(
							Environment
									.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
									+ "/download");

					if (tempFile.exists() && tempFile.isDirectory()) {
						Log.d("bb", "1");
					}
					else {
						tempFile.mkdir();
						Log.d("bb", "2");
					}
					String a_path = tempFile.getAbsolutePath();

					tempFile = new File(Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							+ "/download", fileName);

					if (!tempFile.exists()) {

						Log.d("bb", "not found");
						Toast toast = Toast.makeText(
								getApplicationContext(),
								"downloading.....\n\n " + a_path + "/"
										+ fileName, Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();

						tempFile.createNewFile();
					}
					else {
						Log.d("bb", " saved! " + fileName);
					}

					InputStream instream = entity.getContent();

					BufferedInputStream bufferedInputStream = new BufferedInputStream(
							instream);

					// The buffer starts at 50 bytes and grows as bytes are appended, so the whole
					// response is held in memory before it is written to the file.
					ByteArrayBuffer buffer = new ByteArrayBuffer(50);
					int current = 0;
					while ((current = bufferedInputStream.read()) != -1) {
						buffer.append((byte) current);
					}
					bufferedInputStream.close();

					FileOutputStream stream = null;

					stream = new FileOutputStream(tempFile);

					try {
						stream.write(buffer.toByteArray());
					} finally {
						stream.close();
					}

					Toast toast = Toast.makeText(getApplicationContext(),
							"Saved!\n\n[stored in the  Pictures folder]  \n\n"
									+ a_path + "/" + fileName,
							Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

					Intent fileLinkIntent = new Intent(Intent.ACTION_VIEW);

					fileLinkIntent.addCategory(Intent.CATEGORY_DEFAULT);

					fileLinkIntent.setDataAndType(Uri.fromFile(tempFile),
							"image/*");

					PackageManager pm = getPackageManager();

					List<ResolveInfo> list = pm.queryIntentActivities(
							fileLinkIntent, PackageManager.GET_META_DATA);

					startActivity(fileLinkIntent);

					// The success path returns here; a null entity falls through to the final
					// return true.
					return true;
				}
			} catch (Exception e) {
				Log.d("bb", "error");

				Toast toast = Toast.makeText(getApplicationContext(),
						"error..\n\n ", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

				Log.e("bb",
						"Failed to do something: " + e.getMessage());
			}

		}
		else if (item.getItemId() == R.id.mnu_image_open_browser
				|| item.getItemId() == R.id.mnu_url_open_browser) { // 브라우저에서 보기

			try {

				WebView.HitTestResult result = webView.getHitTestResult();
				HttpClient httpclient = new DefaultHttpClient();
				HttpGet httpget = new HttpGet(result.getExtra());
				HttpEntity entity = httpclient.execute(httpget).getEntity();

				if (entity != null) {
					URL url = new URL(result.getExtra());
					String fileName = url.getFile();

					String filehost = url.getHost();

					Log.d("bb", "http://" + filehost + fileName);
					// The rebuilt address is protocol, authority and file part, which keeps the
					// query and drops any fragment.
					String real_path = url.getProtocol() + "://" + url.getAuthority() + fileName;

					int index = fileName.lastIndexOf("/");
					if (index >= 0) {
						fileName = fileName.substring(index);
						fileName.replaceAll("/", "");
					}

					Intent intent_open_browser = new Intent(
							Intent.ACTION_VIEW, Uri.parse(real_path));

					startActivity(intent_open_browser);

				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "error..\n\n ", Toast.LENGTH_LONG).show();
			}

		}

		else if (item.getItemId() == R.id.mnu_url_share
				|| item.getItemId() == R.id.mnu_image_url_share) { // share

			try {

				WebView.HitTestResult result = webView.getHitTestResult();
				HttpClient httpclient = new DefaultHttpClient();
				HttpGet httpget = new HttpGet(result.getExtra());
				HttpEntity entity = httpclient.execute(httpget).getEntity();

				// Stays empty when the response has no entity, so the shared text then starts with
				// blank lines.
				String real_path = "";
				if (entity != null) {
					URL url = new URL(result.getExtra());
					String fileName = url.getFile();

					String filehost = url.getHost();

					Log.d("bb", "http://" + filehost + fileName);
					real_path = url.getProtocol() + "://" + url.getAuthority() + fileName;

				}

				final Intent msg = new Intent(Intent.ACTION_SEND);
				msg.addCategory(Intent.CATEGORY_DEFAULT);

				msg.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R.string.app_name));

				// Only the "tstore" target gets its own store link here; every other value uses
				// the Play Store link with this package name.
				if (connect_target.equalsIgnoreCase("tstore"))
					msg.putExtra(
							Intent.EXTRA_TEXT,
							real_path
									+ "\n\n\n"
									+ getResources().getString(
											R.string.app_name)
									+ " 앱 다운로드 주소 안내: \n http://www.tstore.co.kr/userpoc/game/viewProduct.omp?t_top=DP000504&dpCatNo=DP04001&insDpCatNo=DP04001&insProdId=YOUR_PRODUCT_ID");

				else
					msg.putExtra(
							Intent.EXTRA_TEXT,
							real_path
									+ "\n\n\n"
									+ getResources().getString(
											R.string.app_name)
									+ " 앱 다운로드 주소 안내: \n https://play.google.com/store/apps/details?id="
									+ getPackageName());

				msg.putExtra(Intent.EXTRA_TITLE, getResources()
						.getString(R.string.app_name));
				msg.setType("text/plain");
				startActivity(Intent.createChooser(msg, "share"));

			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "error..\n\n ", Toast.LENGTH_LONG).show();
			}

		}

		else if (item.getItemId() == R.id.mnu_url_save_yes
				|| item.getItemId() == R.id.mnu_image_copy_address) {

			try {

				WebView.HitTestResult result = webView.getHitTestResult();
				HttpClient httpclient = new DefaultHttpClient();
				HttpGet httpget = new HttpGet(result.getExtra());
				HttpEntity entity = httpclient.execute(httpget).getEntity();

				String real_path = "";
				if (entity != null) {

					URL url = new URL(result.getExtra());
					String fileName = url.getFile();

					String filehost = url.getHost();

					Log.d("bb", "http://" + filehost + fileName);
					real_path = url.getProtocol() + "://" + url.getAuthority() + fileName;

				}

				// 링크를 클립보드에 넣는다

				ClipboardManager clipboard = (ClipboardManager) Project_Activity.this
						.getSystemService(Activity.CLIPBOARD_SERVICE);
				clipboard.setText(real_path);

				Toast toast = Toast.makeText(getApplicationContext(),
						"링크가 복사 되었습니다.\n" + real_path, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "error..\n\n ", Toast.LENGTH_LONG).show();
			}

		}
		else if (item.getItemId() == R.id.mnu_add_bookmark
				|| item.getItemId() == R.id.mnu_image_url_bookmark) {

			try {

				WebView.HitTestResult result = webView.getHitTestResult();
				HttpClient httpclient = new DefaultHttpClient();
				HttpGet httpget = new HttpGet(result.getExtra());
				HttpEntity entity = httpclient.execute(httpget).getEntity();

				String real_path = "";
				if (entity != null) {

					URL url = new URL(result.getExtra());
					String fileName = url.getFile();

					String filehost = url.getHost();

					Log.d("bb", "http://" + filehost + fileName);
					real_path = url.getProtocol() + "://" + url.getAuthority() + fileName;

				}

				// Appends one record to the private file list.txt, in the form "year-month-day
				// AM|PM hour:minute,,address,add|". Months are shifted from zero-based and the
				// hour is 24-hour, so 2:05 PM is written as "PM 14:5".
				try {
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(System.currentTimeMillis());
					int current_am_pm = c.get(Calendar.AM_PM);
					int current_minute = c.get(Calendar.MINUTE);
					int current_hour = c.get(Calendar.HOUR_OF_DAY);

					int current_year = c.get(Calendar.YEAR);
					int current_month = c.get(Calendar.MONTH);
					int current_day = c.get(Calendar.DAY_OF_MONTH);

					String replace_am_pm;

					if (current_am_pm == 0)
						replace_am_pm = "AM";
					else
						replace_am_pm = "PM";

					FileOutputStream fos = openFileOutput("list.txt",
							MODE_APPEND);

					String str = current_year + "-" + (current_month + 1) + "-"
							+ current_day + " " + replace_am_pm + " "
							+ Integer.toString(current_hour) + ":"
							+ Integer.toString(current_minute) + ","
							+ "," + real_path + "," + "add|";

					fos.write((str).getBytes());
					fos.close();

					Log.d("bb", "create file success ");

					Toast toasts = Toast.makeText(getApplicationContext(),
							"리스트 최하단에 링크를 추가 했습니다. ★\n" + real_path,
							Toast.LENGTH_LONG);
					toasts.setGravity(Gravity.CENTER, 0, 0);
					toasts.show();

				}
				catch (Exception e2) {
					Log.d("bb", "create file error");
				}

				// The list screen opens even if the append failed. onActivityResult acts only on
				// the file chooser code, so this request code gets no handling there.
				Intent intent_config = new Intent(getApplicationContext(),
						listview.class);
				startActivityForResult(intent_config, REQUEST_CODE);
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "error..\n\n ", Toast.LENGTH_LONG).show();
			}

		}

		return true;
	}

	/**
	 * Adds three items, with ids 0 (finish), 2 (settings) and 13 (open the current page in another
	 * app).
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 0, 0, "처음으로");
		menu.add(0, 2, 0, "환경설정")
				.setIcon(android.R.drawable.ic_menu_manage);
		menu.add(0, 13, 0, "브라우져열기").setIcon(
				android.R.drawable.sym_action_chat);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Each id does its own navigation and then defers to the base class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent intent = new Intent();
		Intent marketLaunch = new Intent(Intent.ACTION_VIEW);

		Intent intent2 = new Intent();

		Long long_time = System.currentTimeMillis();
		String long_time_str = long_time.toString();

		switch (item.getItemId()) {

		case 0:
			finish();
			break;

		// The settings screen receives the app name as "appname", and this activity finishes.
		case 2: // 환경설정화면호출

			intent.setClass(this, viewconfig.class);
			String name = getResources().getString(R.string.app_name);
			intent.putExtra("appname", name);

			startActivity(intent);

			finish();

			break;

		case 13:

			intent2.setAction(Intent.ACTION_VIEW);
			intent2.setData(Uri.parse(now_url));

			startActivity(intent2);
			break;

		case 3:
			webView.loadUrl("http://m.dcinside.com/");
			break;

		case 4:

			// The current time in milliseconds is appended as the query, so every request has a
			// different address.
			marketLaunch.setData(Uri.parse("http://maker.example/forwarding/"
					+ connect_target + "new_app.php?" + long_time_str));

			startActivity(marketLaunch);

			break;
		case 5:

			marketLaunch.setData(Uri.parse("http://fortune.example/bosal/m"));
			startActivity(marketLaunch);
			break;

		case 8:

			webView.loadUrl("http://maker.example/m");
			break;


		case 9:

			intent2.setAction(Intent.ACTION_VIEW);

			intent2.setData(Uri.parse("http://m.naver.com"));

			startActivity(intent2);

			break;

		case 10:

			intent2.setAction(Intent.ACTION_VIEW);

			intent2.setData(Uri.parse("http://m.daum.net"));

			startActivity(intent2);

			break;

		case 11:

			intent2.setAction(Intent.ACTION_VIEW);

			intent2.setData(Uri.parse("http://m.nate.com"));

			startActivity(intent2);

			break;


		case 14:
			intent2.setAction(Intent.ACTION_VIEW);

			intent2.setData(Uri.parse("http://m.zum.com"));

			startActivity(intent2);

			break;
		}
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Undoes the screen receiver registration made in onCreate.
	 */
	@Override
	public void onDestroy() {
		mHandler.removeMessages(0);
		unregisterReceiver(screenonoff);

		super.onDestroy();

	}

	BroadcastReceiver screenonoff;

	/**
	 * Back first walks the WebView history, adjusting the page counter. Only when there is no
	 * history does the base class handle it, which normally closes the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean isBackButtonUsed = false;

		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

			int_sum_loaded = int_sum_loaded - 1;

			webView.goBack();
			isBackButtonUsed = true;

		} else {

			isBackButtonUsed = super.onKeyDown(keyCode, event);
		}

		return isBackButtonUsed;
	}

	/**
	 * Answers the page's upload request: a cancelled pick or missing data passes null. The
	 * callback is then cleared, so a later chooser starts clean and a stray result is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null == mUploadMessage)
				return;
			Uri result = intent == null || resultCode != RESULT_OK ? null
					: intent.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}

	/**
	 * Shows HTML5 full-screen content, such as video, in a black holder added over the window's
	 * decor view, and also drives the progress bar. Its fields are set at construction, which is
	 * after setContentView in onCreate, so findViewById finds the bar.
	 */
	public class FullscreenableChromeClient extends WebChromeClient {

		protected Activity mActivity = null;
		private View mCustomView;
		private FrameLayout mContentView;
		private CustomViewCallback mCustomViewCallback;
		private FrameLayout mFullscreenContainer;
		private final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		final ProgressBar mProgressHorizontal = (ProgressBar) findViewById(R.id.progressBar1);

		private int mOriginalOrientation;

		public FullscreenableChromeClient(Activity activity) {
			this.mActivity = activity;
		}

		public void onProgressChanged(WebView view, int progress) {

			mProgressHorizontal.setProgress(progress);

		}

		public void changeit(String android_version) {
		}

		/**
		 * Works only on API 14 and later. A second request while a view is already shown is
		 * refused by telling its callback it is hidden. The current requested orientation is saved
		 * so onHideCustomView can restore it.
		 */
		public void onShowCustomView(
				View view,
				int requestedOrientation,
				android.webkit.WebChromeClient.CustomViewCallback callback) {

			if (Build.VERSION.SDK_INT >= 14) {
				if (this.mCustomView != null) {
					callback.onCustomViewHidden();
					return;
				}

				this.mOriginalOrientation = this.mActivity
						.getRequestedOrientation();
				FrameLayout decor = (FrameLayout) this.mActivity.getWindow()
						.getDecorView();
				this.mFullscreenContainer = new FullscreenHolder(mActivity);
				this.mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
				decor.addView(this.mFullscreenContainer, COVER_SCREEN_PARAMS);
				this.mCustomView = view;

				try {
					setFullscreen(true);
					this.mCustomViewCallback = callback;
					this.mActivity.setRequestedOrientation(requestedOrientation);

				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			super.onShowCustomView(view, requestedOrientation, callback);

		}

		/**
		 * Reverses onShowCustomView: it leaves full screen while mCustomView is still set, removes
		 * the holder, reports the view hidden and restores the saved orientation. It does nothing
		 * if no view is showing.
		 */
		public void onHideCustomView() {
			if (this.mCustomView == null) {
				return;
			}

			this.setFullscreen(false);
			FrameLayout decor = (FrameLayout) this.mActivity.getWindow()
					.getDecorView();
			decor.removeView(this.mFullscreenContainer);
			this.mFullscreenContainer = null;
			this.mCustomView = null;
			this.mCustomViewCallback.onCustomViewHidden();

			this.mActivity.setRequestedOrientation(mOriginalOrientation);

		}

		/**
		 * Sets or clears only the FLAG_FULLSCREEN bit in the window flags, keeping the others.
		 * When turning it off, it resets system UI visibility on the custom view if one is set, or
		 * else on mContentView.
		 */
		private void setFullscreen(boolean enabled) {
			Window win = this.mActivity.getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
			if (enabled) {
				winParams.flags |= bits;
			} else {

				winParams.flags &= ~bits;
				if (this.mCustomView != null) {
					this.mCustomView.setSystemUiVisibility(0);
				} else {
					this.mContentView.setSystemUiVisibility(0);
				}
			}
			win.setAttributes(winParams);
		}

		/**
		 * A black container for the full-screen view that consumes every touch it receives, so
		 * touches do not pass through to views underneath.
		 */
		private class FullscreenHolder extends FrameLayout {

			public FullscreenHolder(Context ctx) {
				super(ctx);
				setBackgroundColor(ctx.getResources().getColor(
				android.R.color.black));

			}

			@Override
			public boolean onTouchEvent(MotionEvent evt) {
				return true;
			}

		}

	}

	private long install_date;

	/**
	 * Portrait shows the notice text and bottom ad only while ads are on; landscape always hides
	 * them. The layout is then reoriented and animated toward the new rotation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			current_direction = "portrait";

			if (ad_on) {
				adNoticeText.setVisibility(View.VISIBLE);
				adLayout4.setVisibility(View.VISIBLE);
			}

		}
		else {

			adNoticeText.setVisibility(View.GONE);
			adLayout4.setVisibility(View.INVISIBLE);

			current_direction = "landscape";

		}

		m_LinearLayout.setOrientation(newConfig.orientation);
		RotateImageGallery();
		Initialize();
		super.onConfigurationChanged(newConfig);
	}

	private void Initialize() {

	}

	/**
	 * Returns the display rotation: 0 and 2 are the portrait positions, 1 and 3 the landscape
	 * ones.
	 */
	private int GetCurrentRotation() {
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		return display.getRotation();

		/*
		 * Surface.ROTATION_0 = 0; 위 (세로) // Surface.ROTATION_90 = 1; 오른쪽
		 * (가로) // Surface.ROTATION_180 = 2; 아래 (세로) // Surface.ROTATION_270 =
		 * 3; 왼쪽 (가로)
		 */
	}

	/**
	 * Animates the root layout according to the move between rotations: 0 to 1, 3 to 0 and 3 to 1
	 * turn right, while 0 to 3, 1 to 0 and 1 to 3 turn left. Other pairs, including any with 2, do
	 * not animate, and the current rotation is always stored.
	 */
	private void RotateImageGallery() {

		Animation anim_left = AnimationUtils.loadAnimation(this,
				R.anim.photoviewer_rotate_to_left);
		Animation anim_right = AnimationUtils.loadAnimation(this,
				R.anim.photoviewer_rotate_to_right);

		int nCurrentRotation = GetCurrentRotation();

		if (m_nOldRotation == 0 && nCurrentRotation == 1
				|| m_nOldRotation == 3 && nCurrentRotation == 0
				|| m_nOldRotation == 3 && nCurrentRotation == 1) {
			m_LinearLayout.startAnimation(anim_right);
		} else if (m_nOldRotation == 0 && nCurrentRotation == 3
				|| m_nOldRotation == 1 && nCurrentRotation == 0
				|| m_nOldRotation == 1 && nCurrentRotation == 3) {
			m_LinearLayout.startAnimation(anim_left);
		}

		m_nOldRotation = nCurrentRotation;

	}

	@Override
	public void onClick(View arg0) {

	}

	/**
	 * The shake listener is registered here and in onResume only when the sensor exists and the
	 * preference is on; onPause and onStop remove it.
	 */
	@Override
	public void onStart() {
		super.onStart();

		if (accelerometerSensor != null && zindong == true) {
			sensorManager.registerListener(this, accelerometerSensor,
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	/**
	 * The preference is read again each time the activity returns, so the listener is added or
	 * removed to match the latest setting.
	 */
	@Override
	public void onResume() {
		super.onResume();

		prefs = getSharedPreferences("key_check3", 0);
		zindong = prefs.getBoolean("key_check3", false);

		if (accelerometerSensor != null && zindong == true) {
			sensorManager.registerListener(this, accelerometerSensor,
					SensorManager.SENSOR_DELAY_GAME);
		}

		else if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}

		// Paired with the unregister in onPause, so the completion receiver is active only while
		// the activity is in the foreground.
		IntentFilter completeFilter = new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE);

		registerReceiver(completeReceiver, completeFilter);

	}

	@Override
	protected void onPause() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}

		unregisterReceiver(completeReceiver);

		super.onPause();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Samples at most one event every 50 ms. The change in the sum of the three axes is divided by
	 * the elapsed milliseconds and scaled by 10000. For example, a change of 5 over 60 ms gives
	 * about 833, which is above 800 and reloads the page.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

		if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
			return;
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			long currentTime = System.currentTimeMillis();
			long gapOfTime = (currentTime - lastTime);
			if (gapOfTime > 50) {
				lastTime = currentTime;
				x = event.values[DATA_X];
				y = event.values[DATA_Y];
				z = event.values[DATA_Z];

				speed = Math.abs(x + y + z - lastX - lastY - lastZ)
						/ gapOfTime * 10000;

				// a shake reloads the current page
				if (speed > SHAKE_THRESHOLD) {

					// After each shake the counter wraps back into 1 to 3: a value of 4 becomes 1,
					// and a value above 6 becomes 0.
					count = count + 1;
					if (count > 3 && count <= 6) {

						count = count - 3;

					}

					if (count > 6) {

						count = 0;

					}

					webView.loadUrl("javascript:window.location.reload();");

				}
				// The previous readings are updated only on sampled events, so the next comparison
				// spans at least 50 ms.
				lastX = event.values[DATA_X];
				lastY = event.values[DATA_Y];
				lastZ = event.values[DATA_Z];

			}

		}

	}

	/**
	 * On a download-complete broadcast it shows a toast, opens the system downloads list, then
	 * tries to open the file named by the fields the download listener last wrote.
	 */
	private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			Toast toast = Toast.makeText(getApplicationContext(), "Download complete.",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			Intent download = new Intent(
					DownloadManager.ACTION_VIEW_DOWNLOADS);
			startActivity(download);

			viewFile(Project_Activity.this, download_path, myfilename, intent,
					extension);

		}
	};

	/**
	 * Returns true if either the mobile or the Wi-Fi network is connected.
	 */
	public boolean isNetworkConnected(Context context) {
		Boolean retValue = false;

		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo mobile = manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (mobile.isConnected() || wifi.isConnected()) {
			retValue = true;
		} else {
			retValue = false;
		}

		return retValue;
	}

	LinearLayout linear_menu, linear_hidden;
	ImageButton back, next, close, openwindow, close_menu, copyurl, up, config,
			share, refresh, home;

	/**
	 * Returning false leaves the long press unconsumed, so the WebView's context menu, registered
	 * in onCreate, still opens.
	 */
	private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {

			Log.d("bb", "kk");

			return false;
		}
	};

	/**
	 * Handles every toolbar button by view id.
	 */
	View.OnClickListener MyClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.home:
				webView.loadUrl(loadurl);
				break;

			// "up" swaps the small bar for the full menu; close_menu hides both bars.
			case R.id.up:
				linear_hidden.setVisibility(View.INVISIBLE);
				linear_menu.setVisibility(View.VISIBLE);
				break;

			case R.id.close_menu:
				linear_menu.setVisibility(View.GONE);
				linear_hidden.setVisibility(View.GONE);
				break;

			case R.id.openwindow: {
				Intent intent_new = new Intent();
				intent_new.setAction(Intent.ACTION_VIEW);
				intent_new.setData(Uri.parse(now_url));
				startActivity(intent_new);
				break;
			}

			// Copies the current address, appends it to list.txt in the same record format as the
			// bookmark menu item, then returns RESULT_OK with the launching intent and finishes.
			case R.id.copyurl: {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(now_url);

				Toast toast = Toast.makeText(getApplicationContext(),
						"Url 주소가 복사 되었습니다.\n" + now_url, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(System.currentTimeMillis());
				int current_am_pm = c.get(Calendar.AM_PM);
				int current_minute = c.get(Calendar.MINUTE);
				int current_hour = c.get(Calendar.HOUR_OF_DAY);

				int current_year = c.get(Calendar.YEAR);
				int current_month = c.get(Calendar.MONTH);
				int current_day = c.get(Calendar.DAY_OF_MONTH);

				String replace_am_pm;

				if (current_am_pm == 0)
					replace_am_pm = "AM";
				else
					replace_am_pm = "PM";

				try {
					FileOutputStream fos = openFileOutput("list.txt",
							MODE_APPEND);

					String str = current_year + "-" + (current_month + 1) + "-"
							+ current_day + " " + replace_am_pm + " "
							+ Integer.toString(current_hour) + ":"
							+ Integer.toString(current_minute) + ","
							+ "," + now_url + "," + "add|";

					fos.write(str.getBytes());
					fos.close();

					Log.d("bb", "file create success ");

					Toast toasts = Toast.makeText(getApplicationContext(),
							"북마크에 최하단에 추가 되었습니다 ★\n" + now_url,
							Toast.LENGTH_LONG);
					toasts.setGravity(Gravity.CENTER, 0, 0);
					toasts.show();
				} catch (Exception e) {
					Log.d("bb", "create file error");
				}

				Intent add_item = getIntent();
				setResult(RESULT_OK, add_item);
				finish();
				break;
			}

			// Steps back or forward in history when possible; otherwise it toasts that there is no
			// page in that direction.
			case R.id.previous: {
				if (webView.canGoBack()) {
					int_sum_loaded = int_sum_loaded - 1;
					webView.goBack();
					break;
				}
				Toast toast = Toast.makeText(getApplicationContext(),
						"첫페이지!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				break;
			}

			case R.id.next: {
				if (webView.canGoForward()) {
					webView.goForward();
					break;
				}
				Toast toast = Toast.makeText(getApplicationContext(),
						"다음 페이지가 없습니다!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				break;
			}

			case R.id.close:
				finish();
				break;

			case R.id.configwindow:
				intent.setClass(getApplicationContext(), viewconfig.class);
				startActivity(intent);
				break;

			case R.id.share: {
				Intent msg = new Intent(Intent.ACTION_SEND);
				msg.addCategory(Intent.CATEGORY_DEFAULT);

				msg.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R.string.app_name));

				// The share text is the current address plus a store link chosen by
				// connect_target: "olleh", "naver" and "uplus" take their product id from string
				// resources, and any other value uses the Play Store link.
				if (connect_target.equalsIgnoreCase("tstore"))
					msg.putExtra(
							Intent.EXTRA_TEXT,
							now_url
									+ "\n\n\n"
									+ getResources().getString(
											R.string.app_name)
									+ " 앱 다운로드 주소 안내: \n http://www.tstore.co.kr/userpoc/game/viewProduct.omp?t_top=DP000504&dpCatNo=DP04001&insDpCatNo=DP04001&insProdId=YOUR_PRODUCT_ID");
				else if (connect_target.equalsIgnoreCase("olleh"))
					msg.putExtra(
							Intent.EXTRA_TEXT,
							now_url
									+ "\n\n"
									+ getResources().getString(
											R.string.app_name)
									+ " 앱 다운로드 주소 안내: \n http://market.olleh.com/appDetail?ptype=C&pid="
									+ getResources().getString(
											R.string.olleh_id));
				else if (connect_target.equalsIgnoreCase("naver"))
					msg.putExtra(
							Intent.EXTRA_TEXT,
							now_url
									+ "\n\n"
									+ getResources().getString(
											R.string.app_name)
									+ " 앱 다운로드 주소 안내: \n http://nstore.naver.com/appstore/web/detail.nhn?productNo="
									+ getResources().getString(
											R.string.naver_id));
				else if (connect_target.equalsIgnoreCase("uplus"))
					msg.putExtra(
							Intent.EXTRA_TEXT,
							now_url
									+ "\n\n"
									+ getResources().getString(
											R.string.app_name)
									+ " 앱 다운로드 주소 안내: \n http://market.olleh.com/appDetail?ptype=C&pid="
									+ getResources().getString(
											R.string.uplus_id));
				else
					msg.putExtra(
							Intent.EXTRA_TEXT,
							now_url
									+ "\n\n\n"
									+ getResources().getString(
											R.string.app_name)
									+ " 앱 다운로드 주소 안내: \n https://play.google.com/store/apps/details?id="
									+ getPackageName());

				msg.putExtra(Intent.EXTRA_TITLE, getResources()
						.getString(R.string.app_name));
				msg.setType("text/plain");
				startActivity(Intent.createChooser(msg, "share"));
				break;
			}

			case R.id.refresh:
				webView.reload();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Posts notification2 under id 1 with only-alert-once set. The returned flag stays false.
	 */
	public boolean notifi(Context context) {
		boolean isok = false;

		Intent intent = getIntent();
		String appname = getResources().getString(R.string.app_name);

		int HELLO_IDD = 1;

		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		int icon = R.drawable.notifi;

		CharSequence tickerText = appname + "를 시작합니다.";

		long when = System.currentTimeMillis();

		@SuppressWarnings("deprecation")
		Notification notification = new Notification(icon, tickerText, when);

		@SuppressWarnings("deprecation")
		Notification notification2 = new Notification(icon, tickerText, when);

		CharSequence contentTitle = appname + "바로가기!";

		Intent notificationIntent = new Intent(this, _gate.class);

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		notification2.flags = Notification.FLAG_ONLY_ALERT_ONCE;

		mNotificationManager.notify(HELLO_IDD, notification2);

		return isok;

	}

}
