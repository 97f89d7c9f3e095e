/*
 * Builds and runs the app's main screen: a ListView filled in onCreate with a long series of fixed
 * link rows, then extended by replaying user edits stored in the private file list.txt. Each edit
 * appends one '|'-terminated record, either name,memo,address,add or a blank-named record carrying
 * a row position and del, and get_list replays them in file order against the freshly built list,
 * so saved positions only line up when the fixed rows are rebuilt the same way. Launch data in the
 * "pref" preferences (install time and a run counter) sets ad_on once a day has passed since
 * install; ad_on adds optional rows and changes how a tapped row is routed. A tap either cycles
 * the background, opens an address through an ACTION_VIEW intent, or hands it to Project_Activity,
 * whose RESULT_OK makes this activity finish and start a fresh copy of itself. Static Intents,
 * views and the notification manager are shared across callbacks, so a value set in one handler is
 * still there in the next.
 */
package galmetix.weather;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mocoplex.adlib.AdlibActivity;
import com.mocoplex.adlib.AdlibAdViewContainer;
import com.mocoplex.adlib.AdlibConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.Calendar;

public class listview extends AdlibActivity {


	private static RelativeLayout topRowLayout;
	private static RelativeLayout secondRowLayout;
	private static RelativeLayout thirdRowLayout;
	private static RelativeLayout bottomRowLayout;
	/**
	 * Banner container looked up from R.id.ads after setContentView; onCreate makes it visible and
	 * also registers the same id with setAdsContainer.
	 */
	private static AdlibAdViewContainer adlib;
	private static AdlibAdViewContainer adlib2;

	ImageView config_button;
	ImageView write_button;
	ImageView question_button;
	FrameLayout framelayout;
	ListView myListview;
	private static FrameLayout backgroundFrame;

	ImageButton imagebutton_help;
	ImageButton imagebutton_add;
	LayoutInflater inflater;
	/**
	 * Holds every row, fixed or user-added. Positions in this adapter are the numbers that
	 * deletions write to list.txt and get_list replays, so any change to the fixed rows moves what
	 * those saved positions point at.
	 */
	IconTextListAdapter adapter = new IconTextListAdapter(this);
	IconTextView temp;
	Resources res;

	String connect_target;
	/**
	 * Set in onCreate to true only when an install time is stored and is more than one day old;
	 * the first launch always leaves it false. It gates the optional rows, the config button and
	 * the tap routing.
	 */
	Boolean ad_on;
	/**
	 * Only addBookmarkHeader sets it; the add-site dialog reads it to choose between stripping the
	 * two trailing blank rows and adding the header first.
	 */
	boolean bookmark_header_on; // the "직접 추가한 북마크" row is in the list
	/**
	 * Millis read from "pref"; 0 means no install time has been saved yet, which is what selects
	 * the first-run path in onCreate.
	 */
	private long install_date;
	private long lastTime;
	int exit_time;
	/**
	 * Launch counter kept under "excute_time" in "pref"; it rises only on launches after the
	 * first, e.g. a stored 4 becomes 5.
	 */
	int excute_time;

	/**
	 * All current_* fields come from one Calendar snapshot taken in onCreate; only
	 * current_direction is refreshed later, by onConfigurationChanged, and the background cycle
	 * runs only while it is "portrait".
	 */
	int current_hour;
	int current_yoil;
	int current_year;
	int current_month;
	int current_day;
	String current_direction;
	Long current_start_time;

	String adlib_key;

	/**
	 * Id of the managed add-site dialog; the long-press menu and the add button both pass it to
	 * showDialog, and onCreateDialog builds the dialog for it.
	 */
	static final int DIALOG_1 = 0;
	/**
	 * Request code for Project_Activity; onActivityResult acts only on results that carry it.
	 */
	private final int REQUEST_CODE = 2;

	private static TextView dataTextView;

	/**
	 * Texts used in search URLs; onCreate stores their URL-encoded forms in the *_escape fields.
	 * The one-argument URLEncoder.encode uses the default charset, which on Android is UTF-8, and
	 * turns spaces into '+'.
	 */
	private static String play_video_escape;
	private static String play_video = " 영상";
	private static String content_name1 = "날씨 기상캐스터";
	private static String content_name1_escape;
	private static String company = "하늘앱스";
	static private String gamename = "날씨";
	private static String gamename_escape;
	static private String gamename_unescape;
	private static String gamename_short = "날씨";
	private static String gamename_eng = "하늘앱스 날씨모아";
	private static String gong = " 공략";
	private static String gong_escape;
	private static String music_video = "뮤직비디오";
	private static String music_video_escape;
	private static String gamename_escape_short;
	private static String googleplay_com = "com.sundaytoz.mobile.anipang.google.service";

	/**
	 * Filled by notifi from onCreate and used later to cancel notification HELLO_IDD, so notifi
	 * has to run before onDestroy or the status-bar row can call cancel.
	 */
	private static NotificationManager mNotificationManager;
	private static Context context;
	private static SharedPreferences prefs;
	/**
	 * Static Intents reused by several handlers; each use sets only the class, action or data it
	 * needs, so fields set by an earlier use stay on the object.
	 */
	private static Intent intent = new Intent();
	private static Intent intent2 = new Intent();
	/**
	 * Notification id, reset to 1 in notifi; notifi, onDestroy and the status-bar row all cancel
	 * this same id.
	 */
	private static int HELLO_IDD = 1;

	/**
	 * Set true in onCreate only for the "tstore" target and only once today's date is after a
	 * fixed calendar date.
	 */
	boolean okday;

	/**
	 * Step of the seven-state background cycle driven by divider taps: "first" through "seven",
	 * after which it wraps back to "first".
	 */
	String onoff_check;

	/**
	 * Raw search texts until onCreate replaces each one with its URL-encoded form.
	 */
	private String keyword;
	private String keyword2;
	private String keyword3;
	private String keyword4;
	private String keyword5;
	private String keyword6;
	private String keyword7;
	private String keyword8;
	private String keyword9;
	private String keyword10;
	private String keyword11;
	private String keyword12;
	private String keyword13;
	private String keyword14;
	private String keyword15;
	private String keyword16;
	private String keyword17;

	/**
	 * Computed from the install time in onCreate and then set to false further down, so it is
	 * false once onCreate returns.
	 */
	boolean webhard_on;

	String content_name = "멋진 여성을 위한";
	private String keyword_gita;

	/**
	 * Sets the defaults onCreate relies on: an empty store target, ad_on false, okday false and
	 * the background cycle at its first step.
	 */
	public listview() {

		connect_target = "";

		ad_on = false;

		okday = false;
		keyword = "개그콘서트";

		keyword2 = "멘붕스쿨";

		keyword3 = "용감한 녀석들";
		keyword4 = "정여사";

		keyword5 = "아빠와 아들";

		keyword6 = "개그콘서트 희극배우들";
		keyword7 = "불편한 진실";
		keyword8 = "생활의 발견";
		keyword9 = "런닝맨";
		keyword10 = "무한도전";
		keyword11 = "꺽기도";

		keyword12 = "개그콘서트 좀도둑들";
		keyword13 = "개그콘서트 어르신";

		keyword14 = "거지의 품격";
		keyword15 = "개그콘서트 핑크레이디";
		keyword16 = "개그콘서트 막말자";
		keyword17 = "개그콘서트 네가지";
		keyword_gita = "개그콘서트/최근 검색";

		onoff_check = "first";

	}

	/**
	 * Builds the whole screen in one pass: it encodes the search texts, reads the store target and
	 * orientation, updates launch data and decides ad_on, shows the first-run dialog, sets up
	 * views and ads, adds the fixed rows, replays list.txt, and then installs the item handlers.
	 * Every step that reads ad_on has to follow the preference block.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Read before initAds, which passes it to setAdlibKey.
		adlib_key = getResources().getString(R.string.adlib_key);
		
		// Encoded once here and then appended to the search URLs of the rows below, while the raw
		// gamename is kept for row labels.
		gamename_escape = URLEncoder.encode(gamename);
		gamename_escape_short = URLEncoder.encode(gamename_short);
		gong_escape = URLEncoder.encode(gong);
		play_video_escape = URLEncoder.encode(play_video);
		music_video_escape = URLEncoder.encode(music_video);
		content_name1_escape = URLEncoder.encode(content_name1);

		keyword = URLEncoder.encode(keyword);
		keyword2 = URLEncoder.encode(keyword2);
		keyword3 = URLEncoder.encode(keyword3);
		keyword4 = URLEncoder.encode(keyword4);
		keyword5 = URLEncoder.encode(keyword5);
		keyword6 = URLEncoder.encode(keyword6);
		keyword7 = URLEncoder.encode(keyword7);
		keyword8 = URLEncoder.encode(keyword8);
		keyword9 = URLEncoder.encode(keyword9);
		keyword10 = URLEncoder.encode(keyword10);
		keyword11 = URLEncoder.encode(keyword11);
		keyword12 = URLEncoder.encode(keyword12);
		keyword13 = URLEncoder.encode(keyword13);
		keyword14 = URLEncoder.encode(keyword14);
		keyword15 = URLEncoder.encode(keyword15);
		keyword16 = URLEncoder.encode(keyword16);
		keyword17 = URLEncoder.encode(keyword17);
		keyword_gita = URLEncoder.encode(keyword_gita);

		// Keeps the display awake for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		res = getResources();

		// Store target string; the tap handler and the options menu compare it, ignoring case,
		// with "tstore", "olleh", "naver", "uplus" or "" to pick store links.
		connect_target = getResources().getString(R.string.now_market); //마켓 처리

		// Records the starting orientation so the background cycle works before any configuration
		// change arrives.
		int mConfig = getResources().getConfiguration().orientation;

		if (mConfig == Configuration.ORIENTATION_PORTRAIT) {
			current_direction = "portrait";
		} else {
			current_direction = "landscape";
		}


		// Runs early because it is what fills mNotificationManager, which later code cancels
		// through.
		notifi(this);

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());

		current_hour = c.get(Calendar.HOUR_OF_DAY);
		current_yoil = c.get(Calendar.DAY_OF_WEEK);
		current_year = c.get(Calendar.YEAR);
		current_month = c.get(Calendar.MONTH);
		current_day = c.get(Calendar.DATE);
		current_start_time = (System.currentTimeMillis());

		// Both calendars start from now and only have year, month and day replaced, so after()
		// compares them effectively by date; the month argument is zero-based, as Calendar defines
		// it.
		Calendar aDate = Calendar.getInstance();
		aDate.set(2013, 5, 14);

		Calendar bDate = Calendar.getInstance();
		bDate.set(current_year, current_month, current_day);

		if (connect_target.equalsIgnoreCase("tstore") && bDate.after(aDate)
				== true) {
			okday = true;
		}

		// Mode 0 is MODE_PRIVATE. A missing install_date reads as 0, which marks the first launch.
		prefs = getSharedPreferences("pref", 0); //저장된 값을 가져옴
		install_date = prefs.getLong("install_date", 0);

		if (install_date == 0) {

			// First launch: writes false for two flags, each in its own preference file, then
			// stores the install time. prefs ends up pointing at "pref" again, and the local
			// install_date stays 0, so ad_on and webhard_on are false on this run.
			prefs = getSharedPreferences("key_check1", 0);
			SharedPreferences.Editor edits = prefs.edit();
			edits.putBoolean("key_check1", false);
			edits.commit();

			prefs = getSharedPreferences("key_check5", 0);
			SharedPreferences.Editor editss = prefs.edit();
			editss.putBoolean("key_check5", false);
			editss.commit();

			prefs = getSharedPreferences("pref", 0);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putLong("install_date", System.currentTimeMillis());
			edit.commit();

		} else {

			// Later launches: bump the run counter, commit it, then read it back.
			excute_time = prefs.getInt("excute_time", 0);

			excute_time = excute_time + 1; //실행횟수를 올리고 

			prefs = getSharedPreferences("pref", 0);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("excute_time", excute_time);
			edit.commit();
			excute_time = prefs.getInt("excute_time", 0);
			Log.d("bb", "현재시간" + Long.toString(System.currentTimeMillis()));

			Log.d("bb", "현재시간" + install_date);

			// One day is 1000*60*60*24 = 86,400,000 ms, computed in int arithmetic and widened
			// only when added to the long install_date; a multiplier of 25 days or more would
			// overflow int, since 25 days is 2,160,000,000, above 2,147,483,647.
			if ((install_date + (1000 * 60 * 60 * 24 * 1)) < System
					.currentTimeMillis() && install_date != 0) {
				ad_on = true; // 설치 후 하루가 지났을 때
			} else {

				ad_on = false;

			}

		}

		if ((install_date + (1000 * 60 * 60 * 24 * 1)) < System
				.currentTimeMillis() && install_date != 0) {
			webhard_on = true;
		} else {
			webhard_on = false;
		}

		// Shown only on the first launch, with no dimming and a blur behind it; its OK button
		// opens viewconfig through the shared static intent.
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

		if (install_date == 0) {

			final WindowManager.LayoutParams lp = alertDialog.getWindow()
					.getAttributes();
			lp.dimAmount = 0.0f;
			alertDialog.getWindow().setAttributes(lp);
			alertDialog.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
			alertDialog.setTitle("환경설정 메뉴 안내!\n사이트 바로가기등");
			alertDialog.setMessage("처음 사용자 안내\n브라우져설정 하기.\n<1.좀 더 크게 보기 설정법>\n<2.매일 시작옵션 설정>\n 다양한 옵션 등.\n환경설정 바로가기.");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					intent.setClass(getApplicationContext(), viewconfig.class);
					startActivity(intent);
				}
			});

			alertDialog.setIcon(R.drawable.ic_launcher);
			alertDialog.show();

		}

		// requestWindowFeature must come before setContentView, or the platform throws, and the
		// views looked up below exist only after setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.main);

		adlib = (AdlibAdViewContainer) findViewById(R.id.ads);


		config_button = (ImageView) findViewById(R.id.imageView1);
		write_button = (ImageView) findViewById(R.id.imageButton_add);
		question_button = (ImageView) findViewById(R.id.imageButton_help);
		
		// The config button stays hidden unless ad_on shows it a few steps later.
		config_button.setVisibility(View.INVISIBLE);
		write_button.setVisibility(View.VISIBLE);
	    question_button.setVisibility(View.VISIBLE);
	    
	    // Platforms and the key are bound before setAdsContainer hands the container to the ad
	    // library.
	    initAds();
		adlib.setVisibility(View.VISIBLE);

		setAdsContainer(R.id.ads); 

	    // Logs banner results: what 1 means an ad arrived and -1 means a failure, with the message
	    // text in obj. Other codes are ignored, and any exception, such as a non-String obj, is
	    // swallowed.
	    setAdsHandler(new Handler() { 
			public void handleMessage(Message msg) {
				try {
					switch (msg.what) {
					case 1:    
						Log.d("ADLIBr", "[Banner] onReceiveAd " + (String) msg.obj);
						break;
					case -1:
						Log.d("ADLIBr", "[Banner] onFailedToReceiveAd "+ (String) msg.obj);
						break;
					}
				} catch (Exception ex) {

				}
			}
		});


		if (ad_on) {
			config_button.setVisibility(View.VISIBLE);
		}
		

		myListview = (ListView) findViewById(R.id.myListview);
		// A zero (transparent) cache color hint lets the frame background show through while the
		// list scrolls.
		myListview.setCacheColorHint(0);
		
		// Starts on bg; because onoff_check starts at "first", the first divider tap switches to
		// empty.
		backgroundFrame = (FrameLayout) findViewById(R.id.tabcontent); // 색 변경가능.(7가지 배경선택
		backgroundFrame.setBackgroundResource(R.drawable.bg);

		framelayout = (FrameLayout) findViewById(R.id.tabcontent1);

		imagebutton_help = (ImageButton) findViewById(R.id.imageButton_help);
		imagebutton_add = (ImageButton) findViewById(R.id.imageButton_add);

		// This is a touch listener, not a click listener: showDialog runs on every MotionEvent the
		// button gets, and returning true consumes them. The managed dialog reuses its one
		// instance for DIALOG_1.
		imagebutton_add.setOnTouchListener(MyTouchListener);

		// MyClickListener switches on view id: the frame opens viewconfig and the help button
		// shows a usage toast.
		framelayout.setOnClickListener(MyClickListener);
		imagebutton_help.setOnClickListener(MyClickListener);

		
		/* 모바일 홈페이지 */
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.top_mobile),
				" ", "", "", "m.kma.go.kr/m/index.jsp"));
		if (connect_target.equalsIgnoreCase("tstore")) {
		}

		/* 사이트추가 사이트삭제 */
		adapter.addItem(new IconTextItem(res
				.getDrawable(android.R.drawable.star_big_on),
				"롱클릭 사이트 추가/삭제", "", "", ""));

		// Rows are appended in display order, and rows inside ad_on blocks exist only on launches
		// where ad_on is true, so the position of every later row depends on ad_on.
		if (ad_on) {
			/* 점사 */
			adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.yy),
					"별빛운세 - 고민이 있을때 찾는곳", "전화상담/카톡", "fortune.example",
					"fortune.example/bosal/m"));

			/* 업데이트 */
			adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.gong),
					"   ", "", "", ""));
		} else {

			/* 업데이트 */
			adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.gong),
					"   업데이트 내용", "",
					"북마크지원,영상지원", ""));
		}

		// Overrides the value computed earlier, so webhard_on is always false after onCreate.
		webhard_on = false;

		dataTextView = (TextView) findViewById(R.id.dataItem01);

		/* 날씨 */
		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search), "기상청날씨",
				" " + gamename, "", "m.kma.go.kr/m/index.jsp"));
		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search), "네이버",
				" " + gamename, "", "m.weather.naver.com"));
		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search), "다음",
				" " + gamename, "", "m.daum.net/channel/todayweather"));
		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search), "네이트",
				" " + gamename , "", "m.weather.nate.com"));
		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search), "웨더아이",
				" " + gamename, "", "m.weatheri.co.kr"));
		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search),
				"[골프장날씨/스키장/해수욕장]", " 야구장,산,축구장", "",
				"search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&ie=utf8&query=%EA%B3%A8%ED%94%84%EC%9E%A5+%EB%82%A0%EC%94%A8&x=0&y=0"));
		// Rows whose address is "onoff_action" are dividers; tapping one in portrait advances the
		// background cycle.
		adapter.addItem(new IconTextItem(
				res.getDrawable(R.drawable.top_img2), "", "",
				"", "onoff_action"));
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
				"현재시간 토크검색", "", "", ""));
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.ic_menu_emoticons),
				"다음", "날씨관련 실시간 토크 검색", "",
				"m.search.daum.net/search?nil_profile=btn&w=social&q="
						+ gamename_escape ));
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.ic_menu_emoticons),
				"네이버 ", "날씨관련 실시간 토크 검색", "",
				"m.search.naver.com/search.naver?where=m_realtime&sm=mtb_nmr&query="
						+ gamename_escape ));
		adapter.addItem(new IconTextItem(res
				.getDrawable(R.drawable.ic_menu_emoticons), "네이트",
				"날씨관련 소셜검색", "",
				"m.search.daum.net/nate?w=social&m=web&sort_type=socialweb&nil_search=btn&DA=TATO&enc=utf8&q=%EB%82%A0%EC%94%A8"));
		
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
				"", "", "", "onoff_action"));

		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search), gamename
						+ "포탈 뉴스", "정확도 검색", "naver",
				"m.news.naver.com/search.nhn?searchType=accuracy&searchQuery="
						+ gamename_escape));
		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search),
				gamename + "포탈 뉴스", "정확도 검색", "daum",
				"m.search.daum.net/search?w=news&q=" + gamename_escape
						+ "&begindate=&enddate="));

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
				"", "", "", "onoff_action"));

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.you), "",
				"", "", "onoff_action"));
		adapter.addItem(new IconTextItem(res
				.getDrawable(android.R.drawable.ic_menu_upload_you_tube),
				"유튜브 자동검색", "컨텐츠영상 검색", "",
				"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&q=" + gamename_escape ));
		adapter.addItem(new IconTextItem(res
				.getDrawable(android.R.drawable.ic_menu_upload_you_tube), "",
				"날씨영상 검색", "",
				"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&q=" + gamename_escape
						+ play_video_escape  ));
		adapter.addItem(new IconTextItem(res
				.getDrawable(android.R.drawable.ic_menu_upload_you_tube), "",
				"뮤직비디오 검색", "",
				"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&q="
						+ music_video_escape ));
		

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
				"", "", "", "onoff_action"));

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
				"실시간 블로그 자동 검색", "날씨 컨텐츠 검색", "", ""));


		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search), "",
				gamename + "관련", "Naver",
				"m.search.naver.com/search.naver?where=m_blog&sm=mtb_jum&query="
						+ gamename_escape ));

		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search), "",
				gamename + "관련", "Daum",
				"m.search.daum.net/search?nil_profile=btn&w=blog&q="
						+ gamename_escape ));
		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search), "",
				gamename + "관련", "Nate",
				"m.search.daum.net/nate?w=blog&nil_search=btn&DA=NTB&enc=utf8&q="
						+ gamename_escape ));
		
		
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
				"", "", "", "onoff_action"));
		
		
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
				gamename + " 정보 포탈 검색", "", "", ""));

		if (ad_on) {



			adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.naver),
					"네이버 검색결과", "관련검색", "",
					"m.search.naver.com/search.naver?query="
							+ gamename_escape + "&where=m&sm=mtp_sug.top&qdt=0&acq="
							+ gamename_escape + "&acr=1"));
		}

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.daum),
				"다음 검색결과", "관련검색", "",
				"m.search.daum.net/search?w=tot&nil_mtopsearch=btn&q="
						+ gamename_escape ));
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.nate),
				"네이트 검색결과", "관련검색", "",
				"m.search.nate.com/search/all.html?q="
						+ gamename_escape + "&thr=mnms&input_search=" + gamename_escape ));

		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search),
				"줌 검색결과", "관련검색", "",
				"search.zum.com/search.zum?method=uni&option=accu&qm=f_typing.top&query=%EB%82%A0%EC%94%A8"));
		
		// Optional humor section, which adds its own divider image and heading row ahead of its
		// links.
		if (ad_on) {
		/* 웃긴대학 */
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.top_on_off),"","","",""));
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
				" Funny 유머/재미 사이트 컨텐츠모음 ", "", "", ""));
	
			adapter.addItem(new IconTextItem(res
					.getDrawable(R.drawable.ic_menu_emoticons), "웃긴대학", "",
					"행복한유머", "m.humoruniv.com"));


			adapter.addItem(new IconTextItem(res
					.getDrawable(R.drawable.ic_menu_emoticons), "오늘의유머", "",
					"오유", "m.todayhumor.co.kr"));

			adapter.addItem(new IconTextItem(res
					.getDrawable(R.drawable.ic_menu_emoticons), "자게이", "",
					"오머", "m.vav.kr/"));

			adapter.addItem(new IconTextItem(res
					.getDrawable(R.drawable.ic_menu_emoticons), "뿜", "", "Naver",
					"m.bboom.naver.com"));

			adapter.addItem(new IconTextItem(res
					.getDrawable(R.drawable.ic_menu_emoticons), "디시인사이드",
					"", "겔러리/겔로그", "m.dcinside.com"));

			adapter.addItem(new IconTextItem(res
					.getDrawable(R.drawable.ic_menu_emoticons), "SLR클럽", "",
					"디카동호회", "m.slrclub.com"));

		

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "심심해닷컴 ", "",
					"각종테스트", "www.simsimhe.com/m"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "가생이닷컴", "",
					"해외네티즌반응", "www.gasengi.com/m"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "뽐뿌", "",
					"카툰/유머", "m.ppomppu.co.kr/new/bbs_list.php?id=humor"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "판", "",
					"웃기는동영상", "m.pann.nate.com/talk/c20031"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "엔터톡", "",
					"연예인톡", "m.pann.nate.com/talk/c20028"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "텔존", "",
					"댓글많은", "m.media.daum.net/entertain/hotreply"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "짱공유 ", "",
					"유머", "m.jjang0u.com"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "베스트클릭 ", "",
					"짤방", "m.becle.net"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "신선한닷컴 ", "",
					"개드립", "m.sinsunh.com"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "짤방넷 ", "",
					"웃긴짤", "jjalbox.com"));
			
			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "풀빵닷컴 ", "",
					"Fun", "m.pullbbang.com/contents/cttList.pull"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "스레딕 ", "",
					"뒷담Girl", "m.threadic.com"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "이지데이 ", "",
					"수다방", "m.ezday.co.kr/bbs/srh_board.html?q_id_info=1247"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "인스티즈 ", "",
					"인티포탈", "m.instiz.net"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.ic_menu_emoticons), "이슈인 ", "",
					"베스트", "www.issuein.com"));

		}

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.top_img),
				"", "", "", "onoff_action"));

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.daum),
				"   만화", "   다음 웹툰", "", "m.cartoon.media.daum.net"));

		if (ad_on) {
			adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.naver),
					"   만화", "   네이버 웹툰", "", ("m.comic.naver.com" )));
		}

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.nate),
				"   만화", "   네이트웹툰", "",
				"m.comics.nate.com/main/info?btno=23899"));

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.top_img),
				"", "", "", "onoff_action"));

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
				"미디어", "", "동영상코너", ""));

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.daum),
				"TV팟", "베스트", "Daum", "m.tvpot.daum.net"));

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.naver),
				"TV 캐스트", "", "Naver", "m.tvcast.naver.com")); 

		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty), "",
				"", "", "onoff_action"));
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
				"on air", "생방송", "아프리카TV", "m.afreeca.com"));

		// Optional sports section with its own divider and heading, present only when ad_on is
		// true.
		if (ad_on) { /* 스포츠 및 종합*/
			adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty), "", "", "", "onoff_action"));
			adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
					"스포츠소식", "스포츠신문 연결", "", ""));

			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "스포츠조선",
					"뉴스", "sports.chosun.com", "m.sportschosun.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "스포츠서울닷컴",
					"뉴스", "sportsseoul.com", "mobile.sportsseoul.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "스포츠동아",
					"뉴스", "sports.donga.com", "m.sports.donga.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "OSEN",
					"뉴스", "www.osen.co.kr", "www.osen.co.kr/mobile"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "일간스포츠",
					"뉴스", "isplus.joins.com", "m.isplus.joins.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "엑스포츠뉴스",
					"뉴스", "hankyung.com", "m.xportsnews.hankyung.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "스포츠한국", "뉴스",
					" hankooki.com",
					"m.hankooki.com/m_list.php?m=&WM=sp&section=moresports"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "스포츠월드",
					"뉴스", "sportsworldi.com", "m.sportsworldi.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "스투닷컴",
					"뉴스", "mstoo.asiae.co.kr", "mstoo.asiae.co.kr"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "스포츠칸",
					"뉴스", "sports.khan.co.kr", "m.khan.co.kr/sports.html"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search),
					"MK스포츠", "뉴스", "mk.co.kr",
					"m.mk.co.kr/sports/index.php"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search),
					"조이뉴스24", "뉴스", "inews24.com",
					"m.inews24.com/php/news_list.php?g_menu=708999"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "ESPN",
					"뉴스", "espn.go.com", "m.espn.go.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search),
					"스포탈코리아", "뉴스", "sportalkorea.com", "www.sportalkorea.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search),
					"네이버스포츠", "뉴스", "", "m.sports.naver.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search),
					"다음스포츠", "뉴스", "", "m.media.daum.net/m/media"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "엠팍",
					"불펜 커뮤니티", "sportalkorea.com",
					"mlbpark.donga.com"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search),
					"뉴스엔", "뉴스", "연예가뉴스", "m.newsen.com"));
		}
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty), "",
				"", "", ""));
		adapter.addItem(new IconTextItem(
				res.getDrawable(android.R.drawable.ic_menu_search), "소리바다",
				"1분 무료음악감상", "", "m.soribada.com"));

		// Optional game-site section; like the other ad_on blocks, it shifts the positions of
		// every row after it.
		if (ad_on) {
		/* 게임주소 */
			adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty), "", "", "", ""));
			adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
					" Game Speed Links", "", "공략/포럼/뉴스/웹진", ""));
	

			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "인벤", "",
					"", "m.inven.co.kr"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "게임메카",
					"", "", "m.gamemeca.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "게임조선",
					"", "", "m.gamechosun.co.kr"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search),
					"디스이즈게임", "", "", "m.thisisgame.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "루리웹",
					"", "", "m.ruliweb.daum.net"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "게임동아",
					"", "", "www.gamedonga.co.kr"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "카오스큐브",
					"", "", "www.chaoscube.co.kr"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "게임노트",
					"", "", "www.gamenote.com"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search), "디시게임",
					"", "", "m.dcinside.com/list.php?id=leagueoflegends"));

			adapter.addItem(new IconTextItem(
					res.getDrawable(R.drawable.top_img2), "", "", "", ""));
	
			adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty),
					"모바일 게임 전문 웹진", "", "", ""));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search),
					"게임샷", "", "gameshot", "m.gameshot.net"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search),
					"헝그리앱", "", "hungryapp", "hungryapp.co.kr"));
			adapter.addItem(new IconTextItem(
					res.getDrawable(android.R.drawable.ic_menu_search),
					"핸디게임", "", "handy", "m.handy.co.kr/"));
		}

		// The tap handler matches this row's second string to cancel the status-bar notification,
		// so the label and that check have to change together.
		adapter.addItem(new IconTextItem(res
				.getDrawable(android.R.drawable.ic_menu_preferences), " ",
				"상단 표시줄 아이콘 삭제", "", ""));
		
		// Two blank rows end the fixed list; when the header is present, the add-site dialog
		// removes the last two rows before appending, expecting them to be these blanks.
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty), "", "", "", ""));
		
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty), "", "", "", ""));
		
		// The adapter is attached before get_list runs; get_list appends rows and then calls
		// notifyDataSetChanged to refresh the view.
		myListview.setAdapter(adapter);



		// Replays list.txt on top of the fixed rows just built, so saved positions resolve against
		// that list.
		get_list(this);

		// A long press offers add, reset and delete for the pressed row; index is its adapter
		// position.
		myListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int index, long id) {

				IconTextItem item = (IconTextItem) adapter.getItem(index);
				// data is read here, before any removal, and the delete prompt and toast use it.
				final String[] data = item.getData();

				AlertDialog.Builder builder = new AlertDialog.Builder(
						listview.this)
						.setMessage("목록을 수정 하시겠습니까?")
						.setIcon(R.drawable.ic_launcher)
						.setPositiveButton("추가",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dlg,
											int sumthin) {
										// Opens the add-site dialog, the same one the add button
										// shows.
										showDialog(DIALOG_1);
									}
								})
						.setNegativeButton("초기화",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dlg,
											int sumthin) {

										// Reset deletes list.txt and, if that succeeds, restarts
										// this activity so that only the fixed rows come back.
										// When there is no file, deleteFile returns false and only
										// the failure toast shows.
										boolean isDeleted = deleteFile("list.txt");
										if (isDeleted) {
											Toast toast = Toast
													.makeText(
															getApplicationContext(),
															"초기 설치상태로 복원 성공",
															Toast.LENGTH_LONG);
											toast.setGravity(Gravity.CENTER, 0,
													0);
											toast.show();
											// finish runs before the new instance starts. The
											// shared static intent only gets listview as its class
											// here, so any other fields it carries stay set.
											finish();
											intent.setClass(
													getApplicationContext(),
													listview.class);
											startActivity(intent);

										} else {

											Toast.makeText(
													getApplicationContext(),
													"복원 실패",
													Toast.LENGTH_SHORT).show();
										}

									}
								})
						.setNeutralButton("삭제",
								new DialogInterface.OnClickListener() {
									public void onClick(final DialogInterface dlg,
											int sumthin) {
										new AlertDialog.Builder(listview.this)
						.setMessage("선택한 아이템[" + data[0] + ":" + data[1]
								+ ":" + "]\n삭제 하시겠습니까?")
						.setPositiveButton("확인",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										// NORMAL transcript mode keeps the list from jumping to
										// the bottom after a removal; the add dialog sets
										// ALWAYS_SCROLL instead.
										myListview
												.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL); 
										// The row leaves the adapter now, and a del record keeps
										// the removal for later launches. Example: deleting
										// position 12 appends " , ,12,del|", which get_list splits
										// into " ", " ", "12", "del" and replays as
										// removeItem(12).
										adapter.removeItem(index);
										adapter.notifyDataSetChanged(); 
										Toast toast = Toast
												.makeText(
														getApplicationContext(),
														data[0]
																+ "\n아이템이 삭제 되었습니다!",
														Toast.LENGTH_LONG);
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();

										try {

											// MODE_APPEND keeps earlier records, so the file holds
											// edits in the order they were made and get_list
											// replays them in that order.
											FileOutputStream fos = listview.this.openFileOutput("list.txt",
													Context.MODE_APPEND);

											String appendfile = " , ,"
													+ Integer.toString(index)
													+ ",del|";

											fos.write(appendfile.getBytes());

											fos.close();

											Log.d("bb",
													"file create success ");

										} catch (Exception e) {
											// A write failure is only logged: the row is already
											// gone from the screen, but it comes back on the next
											// launch.
											Log.d("bb", "file create error");
										}

										dialog.dismiss(); 
									}
								})
						.setNegativeButton("취소",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {

										dialog.dismiss(); 
									}
								}).show(); 
									}
								});

				builder.show();

				// Returning true consumes the long press, so no item click follows it.
				return true;
			}

		});


		// Routes a tap by the row's strings; the checks run in order and the first one that
		// matches wins.
		myListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("static-access")
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) { // 하단 메뉴 클릭시

				IconTextItem item = (IconTextItem) adapter.getItem(position);
				final String[] data = item.getData();

				// A row labelled "YouTube" opens a fixed video in a video app by explicit class.
				// The install check comes first because startActivity throws
				// ActivityNotFoundException when no activity matches.
				if (data[0].equals("YouTube")) {

					Intent app = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.youtube.com/watch?v=yfovlaezE6w"));

					if (isAppInstalled("com.google.android.youtube",
							getApplicationContext())) {
						app.setClassName("com.google.android.youtube",
								"com.google.android.youtube.WatchActivity");
						startActivity(app);
					} else {
						Toast.makeText(getApplicationContext(),
								"오류 - 유투브가 설치되어 있지 않습니다!", Toast.LENGTH_LONG)
								.show();

					}

				} else if (data[0].equals("Tstore")) {


					// Builds an explicit intent for a store client package, with its own action
					// and extras; like the case above, it starts only when that package is
					// installed.
					Intent tstoreintent = new Intent();
					tstoreintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					tstoreintent
							.setClassName(
									"com.skt.skaf.A000Z00040",
									"com.skt.skaf.A000Z00040.A000Z00040");
					tstoreintent.setAction("COLLAB_ACTION");
					tstoreintent.putExtra("com.skt.skaf.COL.URI",
							"PRODUCT_VIEW/0000295275/0".getBytes());
					tstoreintent
							.putExtra("com.skt.skaf.COL.REQUESTER",
									"A000Z00040");

					if (isAppInstalled("com.skt.skaf.A000Z00040",
							getApplicationContext())) {

						startActivity(tstoreintent);
					} else {
						Toast.makeText(getApplicationContext(),
								"오류 - 티스토어가 설치되어 있지 않습니다!", Toast.LENGTH_LONG)
								.show();

					}

				} else if (!ad_on && data[3] != "onoff_action" && !data[3].equals("")) { 
					Intent in3 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + data[3]));
					startActivity(in3);

				} else if (data[1].equals("이벤트")) { 

					

				} else {

					// Divider taps change the background only in portrait. Example: from "first",
					// a tap shows empty and stores "second"; the seventh tap shows bg_fish2 and
					// wraps to "first". The fourth step shows bg, the image onCreate starts with.
					if (data[3].equals("onoff_action")) { 
						if (current_direction == "portrait") {

							// Fetched again from the layout before each change.
							backgroundFrame = (FrameLayout) findViewById(R.id.tabcontent);

							if (onoff_check.equals("first")) {
								backgroundFrame
										.setBackgroundResource(R.drawable.empty);
								onoff_check = "second";
							} else if (onoff_check.equals("second")) {
								backgroundFrame
										.setBackgroundResource(R.drawable.bg1);
								onoff_check = "third";
							} else if (onoff_check.equals("third")) {
								backgroundFrame
										.setBackgroundResource(R.drawable.bg_fish1);
								onoff_check = "forth";
							} else if (onoff_check.equals("forth")) {
								backgroundFrame
										.setBackgroundResource(R.drawable.bg); // 보여지는 배경 선택
								onoff_check = "fifth";
							} else if (onoff_check.equals("fifth")) {
								backgroundFrame
										.setBackgroundResource(R.drawable.bg2);
								onoff_check = "six";
							} else if (onoff_check.equals("six")) {
								backgroundFrame
										.setBackgroundResource(R.drawable.bg3);
								onoff_check = "seven";
							} else if (onoff_check.equals("seven")) {
								backgroundFrame
										.setBackgroundResource(R.drawable.bg_fish2);
								onoff_check = "first";
							}

						}
					} else if ( !ad_on && (data[3].equals("m.wolchuck.co.kr")
							|| data[3].equals("dinak.co.kr")
							|| data[3].equals("www.waulsan.co.kr")
							|| data[3].equals("www.fishman.co.kr")
							|| data[3].equals("www.afishing.com") || data[3]
								.indexOf("naver.com") >= 0 )) { 

						// With ad_on false, these fixed hosts and any address containing naver.com
						// open in an external viewer rather than in Project_Activity.
						intent2.setAction(Intent.ACTION_VIEW);
						intent2.setData(Uri.parse("http://" + data[3]));
						startActivity(intent2);

					} else if (data[3].equals("m.wolchuck.co.kr")
							|| data[3].equals("dinak.co.kr")
							|| data[3].equals("www.waulsan.co.kr")
							|| data[3].equals("www.fishman.co.kr")
							|| data[3].equals("www.afishing.com") || data[3]
								.indexOf("terms.naver.com") >= 0) {
						// With ad_on true, the same fixed hosts and addresses containing
						// terms.naver.com still open externally.
						intent2.setAction(Intent.ACTION_VIEW);
						intent2.setData(Uri.parse("http://" + data[3]));
						startActivity(intent2);
					} else if (data[2].equals("예매가능")) { 
						// Rows whose third string is "예매가능" open their address externally.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + data[3])));
					} else if (data[0].equals("새창 실행하기")) {
						// A row labelled "새창 실행하기" ignores its own address and opens a fixed
						// portal home page.
						intent2.setAction(Intent.ACTION_VIEW);
						intent2.setData(Uri.parse("http://m.naver.com"));
						startActivity(intent2);
					} else if (data[2].equals("new open")) {

						// A third string of "new open" opens the row's own address externally.
						Log.d("bb", "passed");
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + data[3])));

					} else if (data[0].equals(gamename_eng + " mania")) {

						if (connect_target.equalsIgnoreCase("")) {
							intent2.setData(Uri.parse("market://details?id="
									+ getPackageName()));
							startActivity(intent2);

						} else if (connect_target.equalsIgnoreCase("naver")) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://nstore.naver.com/appstore/web/detail.nhn?productNo="
											+ "531283")));
						}

					} else if (data[0].equals(gamename + " 게임설치")) {

						intent2.setData(Uri.parse("market://details?id="
								+ "com.sundaytoz.mobile.anipang.google.service"));
						startActivity(intent2);

						if (connect_target.equalsIgnoreCase("")) {
						}

					} else if (data[0].equals("트위터")) {

						if (connect_target.equalsIgnoreCase("tstore")) {

							Intent tstoreintent = new Intent();
							tstoreintent
									.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							tstoreintent
									.setClassName(
											"com.skt.skaf.A000Z00040",
											"com.skt.skaf.A000Z00040.A000Z00040");
							tstoreintent.setAction("COLLAB_ACTION");
							tstoreintent
									.putExtra("com.skt.skaf.COL.URI",
											"PRODUCT_VIEW/0000389958/0".getBytes());
							tstoreintent
									.putExtra("com.skt.skaf.COL.REQUESTER",
											"A000Z00040");
							startActivity(tstoreintent);

						} else {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("market://details?id="
											+ "com.twitter.android")));

						}

					}else if (data[0].equals("게임하기")) {

						// Opens the market page of the package named in googleplay_com.
						intent2.setData(Uri.parse("market://details?id="
								+ googleplay_com));
						startActivity(intent2);

					}else if (data[0].equals("나가기")) {
						// A row labelled "나가기" closes this screen.
						finish();

					} else if (data[0].equals("환경설정")) {

						// A row labelled "환경설정" opens viewconfig through the shared intent2.
						intent2.setClass(listview.this, viewconfig.class);
						startActivity(intent2);

					} else if (data[1].equals("상단 표시줄 아이콘 삭제")) {
						// Cancels the status-bar notification through the manager that notifi set.
						mNotificationManager.cancel(HELLO_IDD);
						Toast.makeText(getApplicationContext(),
								"상단 표시줄의 앱아이콘이 삭제 되었습니다.", Toast.LENGTH_SHORT).show();
					} else if (data[3].startsWith("appstore://")) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data[3])));
					} else if (!data[3].equals("") )
									{
						Intent copy_intent_bookmark = new Intent(getApplicationContext(),
									Project_Activity.class);
						copy_intent_bookmark.putExtra("click_url", "http://"+data[3]);
						startActivityForResult(copy_intent_bookmark, REQUEST_CODE);
						}




				}

			}
		});

	}

	/**
	 * The back key shows the ad-library exit dialog and is consumed there, so the activity stays
	 * until the dialog is answered. Other keys go to super.
	 */
	@Override
	public boolean onKeyDown(int key, KeyEvent event) {

		if (key == KeyEvent.KEYCODE_BACK) {
			_amanager.showAdDialog("취소","확인","종료하시겠습니까?");
			return true;
		}
		return super.onKeyDown(key, event);

	}

	/**
	 * Treats the first argument as a package name. getPackageInfo throws NameNotFoundException
	 * when the package is absent, which maps to false; other exceptions are not caught.
	 */
	public static boolean isAppInstalled(String uri, Context context) {

		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Dispatches on raw menu item ids. An id without a case does nothing here, and super runs
	 * afterwards in every case.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent intent = new Intent();
		Intent marketLaunch = new Intent(Intent.ACTION_VIEW);

		// Current millis as text, appended as the query of the case 4 URL so that each request has
		// a different address.
		Long long_time = System.currentTimeMillis();
		String long_time_str = long_time.toString();

		switch (item.getItemId()) {
		case (0):
			finish();
			break;
		case (2):
			intent.setClass(this, viewconfig.class);
			intent.putExtra("appname",
					getResources().getString(R.string.app_name));
			startActivity(intent);
			break;
		case (4):
			marketLaunch.setData(Uri
					.parse("http://apps.example/forwarding/"
							+ connect_target + "new_app.php?" + long_time_str));
			startActivity(marketLaunch);
			break;
		case (5):
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://fortune.example/bosal/m")));
			break;
		case (8):
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://apps.example/m")));
			break;
		case (9):
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://m.naver.com")));
			break;
		case (10):
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://m.daum.net")));
			break;
		case (11):
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://m.nate.com")));
			break;
		// Opens whatever data intent2 still holds from its last use, with its action set to
		// ACTION_VIEW.
		case (12):

			intent2.setAction(Intent.ACTION_VIEW);
			startActivity(intent2);
			break;
		case (14):
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://m.zum.com")));
			break;
		// Shares a plain-text download notice through a chooser. The store link depends on
		// connect_target, and the default is a Google Play link built from this package name.
		case (16):

			Intent msg = new Intent(Intent.ACTION_SEND);
			// real_path is empty, so the shared text starts with the blank lines that follow it.
			String real_path = ""; 
			msg.addCategory(Intent.CATEGORY_DEFAULT);
			msg.putExtra(Intent.EXTRA_SUBJECT,
					getResources().getString(R.string.app_name));

			if (connect_target.equalsIgnoreCase("tstore")) {

				msg.putExtra(
						Intent.EXTRA_TEXT,
						real_path
								+ "\n\n\n"
								+ getResources().getString(R.string.app_name)
								+ " 앱 다운로드 주소 안내: \n http://www.tstore.co.kr/userpoc/game/viewProduct.omp?insProdId="
								+ getResources().getString(
										R.string.tstore_insProdId));
			} else if ((connect_target.equalsIgnoreCase("olleh"))) {

				msg.putExtra(
						Intent.EXTRA_TEXT,
						real_path
								+ "\n\n"
								+ getResources().getString(R.string.app_name)
								+ " 앱 다운로드 주소 안내: \n http://market.olleh.com/appDetail?ptype=C&pid="
								+ getResources()
										.getString(R.string.olleh_id));
			} else if (connect_target.equalsIgnoreCase("naver")) {
				msg.putExtra(
						Intent.EXTRA_TEXT,
						real_path
								+ "\n\n"
								+ getResources().getString(R.string.app_name)
								+ " 앱 다운로드 주소 안내: \n http://nstore.naver.com/appstore/web/detail.nhn?productNo="
								+ getResources().getString(R.string.naver_id));
			} else if (connect_target.equalsIgnoreCase("uplus")) {
				msg.putExtra(
						Intent.EXTRA_TEXT,
						real_path
								+ "\n\n"
								+ getResources().getString(R.string.app_name)
								+ " 앱 다운로드 주소 안내: \n http://market.olleh.com/appDetail?ptype=C&pid="
								+ getResources().getString(R.string.uplus_id));
			} else {
				msg.putExtra(
						Intent.EXTRA_TEXT,
						real_path
								+ "\n\n\n"
								+ getResources().getString(R.string.app_name)
								+ " 앱 다운로드 주소 안내: \n https://play.google.com/store/apps/details?id="
								+ getPackageName());

			}

			msg.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_name));

			msg.setType("text/plain");

			startActivity(Intent.createChooser(msg, "share"));
			break;

		case (17):

			if (connect_target.equalsIgnoreCase("tstore")) {

				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://www.tstore.co.kr/userpoc/game/viewProduct.omp?insProdId="
								+ getResources().getString(
										R.string.tstore_insProdId))));

			} else if (connect_target.equalsIgnoreCase("olleh")) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://market.olleh.com/appDetail?ptype=C&pid="+ getResources().getString(R.string.olleh_id))));
			} else {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + getPackageName())));
			}
			break;

		}

		// Called after every case, including the one that calls finish.
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Runs when the activity handles an orientation change itself instead of being recreated. Both
	 * branches reset the background to bg, but onoff_check keeps its step, so the next divider tap
	 * continues the cycle where it left off.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

			current_direction = "portrait";

			backgroundFrame.setBackgroundResource(R.drawable.bg);

		} else {

			backgroundFrame.setBackgroundResource(R.drawable.bg);

			current_direction = "landscape";

		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Rebuilds the user's rows from list.txt in file order, and returns true whether or not the
	 * file could be read.
	 */
	public boolean get_list(Context context) {

		try {
			// Throws FileNotFoundException when there is no file, and the catch below turns that
			// into a no-op.
			FileInputStream fis = openFileInput("list.txt");

			byte[] data = new byte[fis.available()];

			while (fis.read(data) != -1) {

			}

			// Decoded with the default charset, the same one getBytes used when the records were
			// written.
			String contents = new String(data);

			fis.close();

			// The file always ends with '|', and String.split drops trailing empty strings, so no
			// empty last record is produced. An empty file still yields one empty element, which
			// is skipped as a malformed record.
			String[] records = contents.split("[|]");

			Log.d("bb", contents + " 파일 내용 데이타 출력");

			Log.d("bb", "여기까지");
			
			int record_count = records.length;
			
			for (int i = 0; i < record_count; i++) {
				
				// The header goes in once, before the first record, so user rows and the trailing
				// blanks follow it; this is also what sets bookmark_header_on for the add dialog.
				if (i==0){
					addBookmarkHeader();
				}
				

				
				// A record with fewer than four comma fields is skipped, so the rest of the
				// replay and the trailing spacer rows still follow.
				String[] fields = records[i].split(",");

				if (fields.length > 3 && fields[3].equals("add")) {
					
					fields[2] = fields[2].replaceAll("http://", "");
					adapter.addItem(new IconTextItem(
							res.getDrawable(android.R.drawable.ic_menu_search),
							fields[0], fields[1], fields[2],
							fields[2]));
				} else if (fields.length > 3 && fields[3].equals("del")) {
					// A del record removes the row at the saved position in the list as rebuilt so
					// far. A non-numeric position throws NumberFormatException, which jumps to the
					// catch and skips the remaining records, the trailing blanks and the refresh.
					adapter.removeItem(Integer.valueOf(fields[2]));
				}
				
				// After the last record, two blank rows are added; these are the two that the add
				// dialog strips when the header is present.
				if ((i+1)==record_count){ // 마지막에는 여백두개 넣어주기.
					adapter.addItem(new IconTextItem( // 마지막에 빈공간 넣어주기로.
							res.getDrawable(R.drawable.empty), "", "", "", ""));		
					adapter.addItem(new IconTextItem( // 마지막에 빈공간 넣어주기로.
							res.getDrawable(R.drawable.empty), "", "", "", ""));
				}
				

			}

			// A single refresh after the whole replay, instead of one per record.
			adapter.notifyDataSetChanged();

			Log.d("bb", "first File read success");

		} catch (Exception e) { // 만일 파일이없을경우 여기로 패스.

			// Any failure, including a missing file, is only logged; the fixed rows stay, and
			// bookmark_header_on keeps its value.
			Log.d("bb", "File read error");

		}

		return true;

	}

	/**
	 * Adds the row that heads the user's bookmarks; get_list and the add-site dialog both use it,
	 * so the list has the same layout either way.
	 */
	private void addBookmarkHeader() {
		adapter.addItem(new IconTextItem(res.getDrawable(R.drawable.empty), "직접 추가한 북마크",
				"즐겨찾기 북마크를 추가해 보세요", "", ""));
		bookmark_header_on = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
		
		// Only a RESULT_OK for REQUEST_CODE restarts the list: this activity finishes and a new
		// instance starts, which rebuilds the rows and replays list.txt. Other results leave the
		// screen as it is.
		if (requestCode == REQUEST_CODE) {
			if(resultCode==RESULT_OK){

				
				
				finish();
				startActivity(new Intent(listview.this, listview.class));
			}
		}
		

		Log.d("bb", "cccccc");
		super.onActivityResult(requestCode, resultCode, data);
	};

	@Override
	protected void onDestroy() {
		// Removes the status-bar notification with the id notifi used; mNotificationManager is
		// static and was set from onCreate.
		mNotificationManager.cancel(HELLO_IDD); 
		// 현재 액티비티를 파괴한다.

		System.gc();
		super.onDestroy();
	}

	/**
	 * Deletes files under a directory depth-first, and a null argument means getCacheDir().
	 * Directories are walked but only files are deleted. If listFiles returns null, reading
	 * children.length throws inside the try and the failure toast is shown.
	 */
	public void clearApplicationCache(java.io.File dir) {
		if (dir == null)
			dir = getCacheDir();
		if (dir == null)
			return;

		java.io.File[] children = dir.listFiles();
		try {
			for (int i = 0; i < children.length; i++)
				if (children[i].isDirectory())
					clearApplicationCache(children[i]);
				else
					children[i].delete();
		} catch (Exception e) {
			Toast.makeText(this, "캐시 삭제 실패", 10000).show();
		}
	}

	/**
	 * Sets mNotificationManager and clears any notification with id 1. It then builds a
	 * Notification with the launcher icon, the ticker text and FLAG_ONLY_ALERT_ONCE, plus a
	 * PendingIntent for _gate with request code 0, and returns isok, which stays false.
	 */
	public boolean notifi(Context context) {

		context = getApplicationContext();

		Intent notificationIntent = getIntent();

		final String appname = getResources().getString(R.string.app_name);
		
		HELLO_IDD = 1;

		String ns = Context.NOTIFICATION_SERVICE;
		boolean isok = false;

		mNotificationManager = (NotificationManager) getSystemService(ns);

		// Any earlier notification with this id is cleared first.
		mNotificationManager.cancel(HELLO_IDD);

		int icon = R.drawable.ic_launcher;

		CharSequence tickerText = appname + "~! \n 매일 날씨 정보~ 날씨 토크"; //상시 표시줄 메시지 

		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);

		notificationIntent = new Intent(this, _gate.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;

		return isok;

	}

	/**
	 * Builds the add-site dialog for DIALOG_1 and returns null for other ids. As a managed dialog
	 * it is created once and shown again on later showDialog calls, so the inflated layout and its
	 * fields keep the text from the last use.
	 */
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		switch (id) {
		case DIALOG_1:
			final LinearLayout linear = (LinearLayout) inflater.inflate(
					R.layout.customdialog, null);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("사이트 추가").setIcon(
					android.R.drawable.ic_menu_edit);
			builder.setView(linear);
			builder.setPositiveButton("확인",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							EditText editText1 = (EditText) linear
									.findViewById(R.id.editText1);

							EditText editText2 = (EditText) linear
									.findViewById(R.id.editText2);

							EditText editText3 = (EditText) linear
									.findViewById(R.id.editText3);
							final Resources res = getResources();

							// Removes the two trailing blank rows first and then re-adds them
							// after the new item, so the blanks always stay last. Deleting
							// count_list-1 before count_list-2 keeps the second index valid; for
							// 40 rows, index 39 goes and then 38. If the list held fewer than two
							// rows, the indices would be negative. A list without the bookmark
							// header keeps its blanks and gets the header after them, as get_list
							// lays it out, so saved deletion indexes match the replay.
							int count_list = adapter.getCount();

							Log.d("bb", Integer.toString(count_list) + "개");

							if (bookmark_header_on) {
								// 목록 끝의 빈 항목 두 개를 지운다
								adapter.removeItem(count_list - 1);
								adapter.removeItem(count_list - 2);
							} else {
								addBookmarkHeader();
							}

							adapter.notifyDataSetChanged();
							
							
				
							
				

							String name = editText1.getText().toString();
							String memo = editText2.getText().toString();
							String address = editText3.getText().toString();

							// A blank name or memo gets a default text, while a blank address is
							// kept as it is.
							if (editText1.getText().toString().equals("")) {
								name = "사이트명을 입력하지 않았습니다";
							}
							if (editText2.getText().toString().equals("")) {
								memo = "메모";
							}


							// Commas and '|' are the file's delimiters, so both are removed here.
							name = name.replace(",", "").replace("|", "");
							memo = memo.replace(",", "").replace("|", "");
							address = address.replace(",", "").replace("|", "");
							address = address.replace("http://", "");


							try {
								FileOutputStream fos = openFileOutput(
										"list.txt", Activity.MODE_APPEND);

								// The record format matches get_list: four comma fields, the last
								// one add, closed by '|'. Example: name "Blog", memo "notes" and
								// address "example.org" give "Blog,notes,example.org,add|".
								String appendfile = name + "," + memo + "," + address
										+ "," + "add|";

								fos.write(appendfile.getBytes());

								fos.close();

								Log.d("bb", "file create success ");

							} catch (Exception e) {
								// A write failure is only logged: the row still appears in this
								// session but does not come back after a restart.
								Log.d("bb", "file create error");
							}

							adapter.notifyDataSetChanged();

							// The toast shows the raw address field, as typed, before the defaults
							// and cleaning above.
							Toast toast = Toast
									.makeText(
											getApplicationContext(),
											"리스트 하단쪽에 \n새로운 사이트"
													+ editText3.getText()
															.toString()
													+ " 추가 되었습니다.",
											Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();

							// The on-screen row uses "추가됨" as its third string, while the row that
							// get_list replays puts the address there.
							adapter.addItem(new IconTextItem(
									res.getDrawable(android.R.drawable.ic_menu_search),
									name, memo, "추가됨", address)); 
									
							// Two blanks go back at the end, so the next add can strip them again.
							adapter.addItem(new IconTextItem(
									res.getDrawable(R.drawable.empty), "", "",
									"", "")); 
							
							adapter.addItem(new IconTextItem(
									res.getDrawable(R.drawable.empty), "", "",
									"", "")); 
							
							
							// ALWAYS_SCROLL moves the list to the bottom so the new row is
							// visible.
							myListview
									.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL); // 최하단부로 보내준다
						}
					});
			// A null listener only dismisses the dialog, without writing anything.
			builder.setNegativeButton("취소", null);
			dialog = builder.create();

			break;
		default:
			break;
		}
		return dialog;
	}

	/**
	 * Maps ad platform names to view classes and sets the key read in onCreate; onCreate calls
	 * this before setAdsContainer.
	 */
	protected void initAds() {
		
		AdlibConfig.getInstance().bindPlatform("ADMIXER",
				"test.adlib.project.ads.SubAdlibAdViewAdmixer");

		AdlibConfig.getInstance().bindPlatform("TAD",
				"test.adlib.project.ads.SubAdlibAdViewTAD");

		setAdlibKey(adlib_key);

	}

	/**
	 * Handles only the add button; returning true consumes every touch on any view this listener
	 * is attached to.
	 */
	View.OnTouchListener MyTouchListener = new View.OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {
			switch (v.getId()) {

			case R.id.imageButton_add:
				showDialog(DIALOG_1);
				break;

			}

			return true;
		}
	};

	/**
	 * Shared by the help button and the content frame, switching on the id of the view that was
	 * clicked.
	 */
	View.OnClickListener MyClickListener = new View.OnClickListener() {

		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.imageButton_help:
				Toast toast = Toast.makeText(
						getApplicationContext(),
						"화면을 길게 누르면 [추가][삭제]기능",
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				break;

			case R.id.tabcontent1:

				intent.setClass(getApplicationContext(), viewconfig.class);
				startActivity(intent);
				break;

			}
		}
	};

	@Override
	protected void onPause() {
	

		super.onPause();
	}
	
	  @Override
	  public void onResume() {
		  
	    super.onResume();  
	  }
	  
	  /**
	   * Converts dp to pixels using the display density, rounding half up for positive values.
	   * Example: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
	   */
	  public int dpToPx(int dp) {
		    return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
		}  //소수점 반올림 때문에 0.5f 갖게함 

}
