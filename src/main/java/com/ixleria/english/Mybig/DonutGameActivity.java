/*
 * Hosts the Cocos2d-x game and bridges it to Android services. The static sendMSG_ and similar
 * methods pack a request into a Message and post it to myhandler, so each request runs later on
 * the main thread, where dialogs, activities, media and intents are handled; results meant for the
 * game, such as the end of the intro video, go back to native code through runOnGLThread. onCreate
 * must run before any static sender, because it sets myhandler and the static context they use.
 * The activity also reports resume and pause to the analytics agent, enables push, and shows
 * pushed messages that arrive as a broadcast.
 */
package com.ixleria.english.Mybig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixleria.nativetools.AndroidToolsForNative;
import com.ixleria.plugins.fullads.FullADSView;
import com.ixleria.plugins.moreapp.MoreActivity;
import com.ixleria.plugins.util.LOG;
import com.ixleria.plugins.util.NetWorkUtils;
import com.ixleria.utils.CustomDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.FileInputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The lint suppression covers the inner Handler class, which holds an implicit reference to this
 * activity.
 */
@SuppressLint("HandlerLeak")
public class DonutGameActivity extends Cocos2dxActivity {

	private MessageReceiver mMessageReceiver;
	/**
	 * The action the receiver listens for; the keys below name string extras of that broadcast,
	 * and only message and extras are read.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	public static boolean isForeground = false;

	/**
	 * Set in onCreate to the latest instance; isNetWorkOk, the asset lookup in playEffect and the
	 * exit toast use it.
	 */
	public static Context context;
	public static long exitdialogtime;

	static {
		System.loadLibrary("cocos2dcpp");
		// The exit timer starts at class load, so an exit request within 2000 ms of that already
		// shows the dialog.
		exitdialogtime = System.currentTimeMillis();
	}

	public static native void nativeCloseApp();
	public static native void nativePlayMovieEnd();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made on the main thread, the Handler binds to the main Looper, so every posted request
		// runs there; it must exist before any sender is called.
		myhandler = new MYhander();
		context = this;
		AndroidToolsForNative.setContext(this);
		PushAgent mPushAgent = PushAgent.getInstance(context);
	    mPushAgent.enable();
	    PushAgent.getInstance(context).onAppStart();
		mMessageReceiver = new MessageReceiver();
		// Registered for the push message action; MessageReceiver turns each such broadcast into a
		// toast.
		registerReceiver(mMessageReceiver, new IntentFilter(MESSAGE_RECEIVED_ACTION));
	}
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause below, so the analytics agent gets both calls for each foreground
		// period.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * 判断网络是否存在
	 */
	public static boolean theNetIsOK(Context context) {
		// Returns true at the first network that is CONNECTED or reports isConnected, and false
		// when the manager or the array is null, the array is empty, or none is connected.
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null)
			return false;
		NetworkInfo[] networkinfo = manager.getAllNetworkInfo();
		if (networkinfo == null) {
			return false;
		}
		for (int i = 0; i < networkinfo.length; i++) {
			if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED) {
				// These logs use the NetWorkUtils class as their tag source, not this activity.
				LOG.i(NetWorkUtils.class,
						"netWorkInfo typeName: "
								+ networkinfo[i].getTypeName());
				return true;
			} else {
				if (networkinfo[i].isConnected()) {
					LOG.d(NetWorkUtils.class, "isConnected typeName: "
							+ networkinfo[i].getTypeName());
					return true;
				} else {
					LOG.d(NetWorkUtils.class, "isConnected typeName: "
							+ networkinfo[i].getTypeName() + "  false");
				}
				continue;
			}
		}
		return false;
	}

	/**
	 * Numbers each kind of request; the senders set msg.what to one of these and handleMessage
	 * switches on it, with extra data in the message Bundle or in arg1.
	 */
	class MYhander extends Handler {
		public static final int PLAY_VIDEO = 0;
		public static final int UMENG_ANALYTICS = 1;
		public static final int PLAY_END = 2;
		public static final int EXIT_DIALOG = 3;
		public static final int EXIT_APP = 4;
		public static final int UPDATA_MEDIAIMAGE = 5;
		public static final int SAVE_FB = 6;
		public static final int PLAY_VOICE_END = 7;
		public static final int RECORDEND_AND_PLAIED = 8;
		public static final int PLAY_VOICE = 9;
		public static final int START_RECORD = 10;
		public static final int TO_NET_WEIBO = 11;
		public static final int TO_NET_GRADE = 12;
		public static final int TO_NET_WEIXING = 13;
		public static final int TO_NET_QQ = 14;
		public static final int TO_NET_SHOW_MAIL = 15;
		public static final int TO_NET_DONUT_HOME = 16;
		public static final int UMENG_SHARE = 17;
		public static final int PUSH_DOWN_APP = 18;
		public static final int SHOWCANNOTGETMSG = 19;
		public static final int PLAY_EFFECT = 20;
		public static final int STOP_EFFECT = 21;
		public static final int TO_MORE = 22;
		public static final int PLAY_END1 = 23;

		@Override
		public void handleMessage(Message msg) {
			// Values with no case, and the cases left empty, are dropped without any effect.
			switch (msg.what) {
			case PLAY_VIDEO:
				// sendMSG_PlayVedio() sends no bundle, so getInt returns 0 and playVedio() plays
				// begin_game with request code 3; any other type uses request code 30.
				int video_type = msg.getData().getInt("video_type");
				if(video_type==0){
					playVedio();
				}else{
					playVedio(video_type);
				}
				break;
			case PLAY_END:
				// The native movie-end callback must run on the game's GL thread rather than this
				// main thread, so it is queued there.
				runOnGLThread(new Runnable() {
					@Override
					public void run() {
						AndroidToolsForNative.nativePlayMovieEnd();
					}
				});
				if(System.currentTimeMillis()/1000>1469183785l){
					
				}
				break;
			case PLAY_END1:
				
				break;
			case EXIT_DIALOG:
				showCloseAppDialog();
				break;
			case EXIT_APP:
				// The activity finishes and then the whole process exits with status 0, so nothing
				// after this runs.
				finish();
				System.gc();
				System.exit(0);
				break;
			case UPDATA_MEDIAIMAGE:
				String imagepath = msg.getData().getString("imagepath");
				updateMediaImage(imagepath);
				break;
			case UMENG_ANALYTICS:
				String event_id = msg.getData().getString("event_id");
				// The event is recorded under the application context, with the id that
				// sendMSG_UmengAnalytics put in the Bundle.
				MobclickAgent.onEvent(DonutGameActivity.this.getApplicationContext(), event_id);
				
				break;
			case SAVE_FB:
				// The record and playback requests here all run on the main thread, whichever
				// thread sent them.
				RecordManager.keepdb(DonutGameActivity.this);
				break;
			case PLAY_VOICE_END:
				RecordManager.audioPlayerDidFinishPlaying();
				break;
			case RECORDEND_AND_PLAIED:
				RecordManager.audioRecorderDidFinishRecording();
				break;
			case PLAY_VOICE:
				String path = msg.getData().getString("path");
				RecordManager.play(path);
				break;
			case START_RECORD:
				RecordManager.startRecord();
				break;
			case TO_NET_WEIBO:
				toNetWeibo();
				break;
			case TO_NET_GRADE:
				showGrade();
				break;
			case TO_NET_WEIXING:
				toNetWeixing();
				break;
			case TO_NET_QQ:
				toNetQQ();
				break;
			case TO_NET_SHOW_MAIL:
				toShowMail();
				break;
			case TO_NET_DONUT_HOME:
				toDonutHome();
				break;
			case UMENG_SHARE:
				break;
			case PUSH_DOWN_APP:
				String apppath = msg.getData().getString("app_path");
				pushDownApp(apppath);
				break;
			case SHOWCANNOTGETMSG:
				// arg1 carries the number from sendMSG_CantOpenScene, with no Bundle.
				CantOpenScene(msg.arg1);
				break;
			case PLAY_EFFECT:
				String effectPath = msg.getData().getString("effectPath");
				playEffect(effectPath);
				break;
			case STOP_EFFECT:
				stopEffect();
				break;
			case TO_MORE:
				toMore();
				break;
			}
		}
	};

	/**
	 * Static so the static senders can reach the handler; each onCreate replaces it.
	 */
	public static MYhander myhandler;

	public static boolean isNetWorkOk() {
		return theNetIsOK(context);
	}

	/**
	 * The path travels under the key effectPath, which the handler reads before calling playEffect
	 * on the main thread.
	 */
	public static void sendMSG_PlayEffect(String path) {
		Message msg = Message.obtain();
        msg.what = MYhander.PLAY_EFFECT;  
        Bundle b = new Bundle();
        b.putString("effectPath", path);
        msg.setData(b);
        myhandler.sendMessage(msg);
	}
	/**
	 * At most one effect player exists, because each playEffect releases the previous one before
	 * making a new one.
	 */
	public MediaPlayer mediaPlayer;
	public void playEffect(String path){
		if (this.mediaPlayer != null) {
			Log.v("MediaPlayer:", "release sound");
			this.mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();
		try {
			// A path that starts with / is read as a file on disk; any other path, e.g.
			// sfx/tap.mp3, is opened from the APK assets. A null path fails here and goes to the
			// catch.
			if (path.startsWith("/")) {
				FileInputStream fis = new FileInputStream(path);
				// setDataSource(FileDescriptor) keeps its own reference, so the stream can be
				// closed right after, also when it fails.
				try {
					this.mediaPlayer.setDataSource(fis.getFD());
				} finally {
					fis.close();
				}
			} else {
				AssetFileDescriptor assetFileDescriptor = context
						.getAssets().openFd(path);
				try {
					this.mediaPlayer.setDataSource(
							assetFileDescriptor.getFileDescriptor(),
							assetFileDescriptor.getStartOffset(),
							assetFileDescriptor.getLength());
				} finally {
					assetFileDescriptor.close();
				}
			}
			// prepare is synchronous, so start runs on a ready player; errors from either land in
			// the catch.
			this.mediaPlayer.prepare();
			this.mediaPlayer.start();
			
		} catch (Exception e) {
			// After a failure the player is released and the field is null, so stopEffect does nothing.
			this.mediaPlayer.release();
			this.mediaPlayer = null;
			Log.e("MediaPlayer", "error: " + e.getMessage(), e);
		}
	}
	public static void sendMSG_stopEffect() {
		myhandler.sendEmptyMessage(MYhander.STOP_EFFECT);
	}
	/**
	 * Stopping releases the player outright, so the next effect always builds a new one.
	 */
	public void stopEffect(){
		if (this.mediaPlayer != null){
			Log.v("MediaPlayer:", "stop effect");
			this.mediaPlayer.release();
			this.mediaPlayer = null;	
		}
	}
	public static void sendMSG_showGrade(){
		myhandler.sendEmptyMessage(MYhander.TO_NET_GRADE);
	}
	public void showGrade(){
		// The market scheme with this app's package id opens its store listing in whatever app
		// handles that scheme.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}
	public static void sendMSG_toDonutHome(){
		myhandler.sendEmptyMessage(MYhander.TO_NET_DONUT_HOME);
	}
	public void toDonutHome() {
		String homeUrl = "http://donut.example";
		Uri uri = Uri.parse(homeUrl);

		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}
	public static void sendMSG_toShowMail(){
		myhandler.sendEmptyMessage(MYhander.TO_NET_SHOW_MAIL);
	}
	/**
	 * toShowMail, toNetQQ and toNetWeixing show the same one-button dialog with a different
	 * message string, and the button only dismisses it.
	 */
	public void toShowMail(){
		new AlertDialog.Builder(this)
		.setTitle(R.string.DialogTitle)
		.setMessage(R.string.mailmsg)
		.setPositiveButton(R.string.Ensure,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();

					}
				}).create().show();
	}
	public static void sendMSG_toNetQQ(){
		myhandler.sendEmptyMessage(MYhander.TO_NET_QQ);
	}
	public void toNetQQ() {
		new AlertDialog.Builder(this)
		.setTitle(R.string.DialogTitle)
		.setMessage(R.string.donutqq)
		.setPositiveButton(R.string.Ensure,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();

					}
				}).create().show();
	}
	public static void sendMSG_toNetWeixing(){
		myhandler.sendEmptyMessage(MYhander.TO_NET_WEIXING);
	}
	public void toNetWeixing() {
		new AlertDialog.Builder(this)
		.setTitle(R.string.DialogTitle)
		.setMessage(R.string.donutweixin)
		.setPositiveButton(R.string.Ensure,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();

					}
				}).create().show();
	}
	public static void sendMSG_toNetWeibo(){
		myhandler.sendEmptyMessage(MYhander.TO_NET_WEIBO);
	}

	public void toNetWeibo() {
		String weiboUrl = "http://weibo.com/sampleaccount";
		Uri uri = Uri.parse(weiboUrl);

		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);

	}

	/**
	 * playVoice and startRecord lack the sendMSG_ prefix but also post to the handler, which hands
	 * the work to RecordManager.
	 */
	public static void playVoice(String path) {
		Message msg = Message.obtain();
		msg.what = MYhander.PLAY_VOICE;
		Bundle bundle = new Bundle();
		bundle.putString("path", path);
		msg.setData(bundle);
		myhandler.sendMessage(msg);
	}

	public static void startRecord() {
		Message msg = Message.obtain();
		msg.what = MYhander.START_RECORD;
		myhandler.sendMessage(msg);
	}

	/**
	 * Calls RecordManager directly on the calling thread, without going through the handler.
	 */
	public static void foceExit() {
		RecordManager.foceExit();
	}

	public static void sendMSG_UpdateMediaImages(String path) {
		Message msg = Message.obtain();
		msg.what = MYhander.UPDATA_MEDIAIMAGE;
		Bundle b = new Bundle();
		b.putString("imagepath", path);
		msg.setData(b);
		myhandler.sendMessage(msg);
	}

	/**
	 * The copy runs on AlbumUtils' own thread, so this returns at once.
	 */
	public void updateMediaImage(String path) {
		AlbumUtils.shareAlbumUtils(this).installImagetoAlbum(path);
	}

	public static void sendMSG_ColoseAPPDialog() {
		myhandler.sendEmptyMessage(MYhander.EXIT_DIALOG);
	}

	public void showCloseAppDialog() {

		// Two exit requests within 2000 ms show the confirm dialog; a single one, e.g. 3000 ms
		// after the last, only shows the hint toast and restarts the timing window.
		long currenttime = System.currentTimeMillis();
		if ((currenttime - exitdialogtime) < 2000) {
			exitdialogtime = System.currentTimeMillis();

			Resources res = getResources();
			CustomDialog dialog = new CustomDialog(this,
					res.getString(R.string.DialogTitle),
					res.getString(R.string.closeAppMsg));
			dialog.show();
			// Back key events with a repeat count of 0 are consumed here and never reach the
			// dialog's own handling.
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface arg0, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& event.getRepeatCount() == 0) {
						return true;
					} else {
						return false;
					}
				}
			});
			dialog.show();

		} else {
			exitdialogtime = System.currentTimeMillis();
			Toast.makeText(context, R.string.exittishi, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public static void sendMSG_Exitapp() {
		myhandler.sendEmptyMessage(MYhander.EXIT_APP);
	}

	public static void sendMSG_PlayVedio() {
		myhandler.sendEmptyMessage(MYhander.PLAY_VIDEO);
	}

	/**
	 * The handler reads video_type from this Bundle; a 0 takes the path whose end notifies native
	 * code.
	 */
	public static void sendMSG_PlayVedio(int type) {
		Message msg = Message.obtain();
        msg.what = MYhander.PLAY_VIDEO;  
        Bundle bundle = new Bundle();
        bundle.putInt("video_type", type);
        msg.setData(bundle);
        myhandler.sendMessage(msg);
		
	}
	

	private void playVedio(int video_type) {
		// CommonVedioActivity gets the type in its extras and picks the clip from it.
		Intent playIntent = new Intent(this, CommonVedioActivity.class);
		Bundle b = new Bundle();
		b.putInt("video_type", video_type);
		playIntent.putExtras(b);
		this.startActivityForResult(playIntent, 30);
	}
	
	
	private void playVedio() {
		// No extras are set, so CommonVedioActivity sees type 0 and plays begin_game.
		Intent playIntent = new Intent(this, CommonVedioActivity.class);
		this.startActivityForResult(playIntent, 3);
	}

	/**
	 * Both codes post to the handler instead of acting here; only code 3, from the intro clip,
	 * leads to the native movie-end callback, and any other code stops after the log.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("Chirstmas", "#######################playend::requestCode:"+requestCode+"resultCode:"+resultCode);
		if (requestCode == 3) {
			myhandler.sendEmptyMessage(MYhander.PLAY_END);
		}
		if (requestCode == 30) {
			myhandler.sendEmptyMessage(MYhander.PLAY_END1);
		}
	}

	public static void sendMSG_UmengAnalytics(String event_id) {
		// Logged under the UmengAnalytics class name, then posted so that the event is recorded on
		// the main thread.
		Log.d(UmengAnalytics.class.getName(), "event_id:" + event_id);
		Message msg = Message.obtain();
		msg.what = MYhander.UMENG_ANALYTICS;
		Bundle bundle = new Bundle();
		bundle.putString("event_id", event_id);
		msg.setData(bundle);
		myhandler.sendMessage(msg);
	}

	/**
	 * Forwards an id and a type to the shared UmengAnalytics helper; pushDownApp is its caller
	 * here.
	 */
	private void UmengAnalytics(String event_id, int event_type) {
		UmengAnalytics.shareUmengAnalytics(this).handerEvent(event_id,
				event_type);
	}

	private void initPush() {
	}

	public static void sendMSG_downApp(String path) {
		Message msg = Message.obtain();
		msg.what = MYhander.PUSH_DOWN_APP;
		Bundle bundle = new Bundle();
		bundle.putString("app_path", path);
		msg.setData(bundle);
		myhandler.sendMessage(msg);
	}

	@SuppressLint("NewApi")
	private void pushDownApp(String path) {
		Log.d(DonutGameActivity.class.getName(), "down path:" + path);
		// Without a connection only the NetError toast is shown and no PushDownManager is made.
		if (theNetIsOK(this)) {
			PushDownManager p = new PushDownManager(this);
			p.pushDownAppfromOtherMarket(path);
			
		} else {
			Toast.makeText(this, R.string.NetError, Toast.LENGTH_SHORT).show();
		}
		UmengAnalytics("ads_click", 0);
	}

	// 若支持快捷方式，则添加快捷方式
	private void addShortcut() {
		// Builds the launcher broadcast that asks for a home-screen icon which relaunches this
		// activity.
		Intent addShortcut = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		// 是否可以有多个快捷方式的副本
		addShortcut.putExtra("duplicate", false);
		addShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, R.string.app_name);
		// 利用Intent.ShortcutIconResource类来封装应用程序的图标
		Parcelable icon = Intent.ShortcutIconResource.fromContext(this,
				R.drawable.icon);
		addShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		// 设置快捷方式对应的应用程序重启的Activity
		Intent launchIntent = new Intent(this, DonutGameActivity.class);
		addShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
		sendBroadcast(addShortcut);
	}

	public static void sendMSG_CantOpenScene(int i) {
		Message msg = Message.obtain();
		msg.what = MYhander.SHOWCANNOTGETMSG;
		msg.arg1 = i;
		myhandler.sendMessage(msg);
	}

	private void CantOpenScene(int i) {
		Resources res = getResources();
		new AlertDialog.Builder(this)
				.setTitle(R.string.DialogTitle)
				.setMessage(String.format(res.getString(R.string.cannotgetmsg),i))
				.setPositiveButton(R.string.Ensure,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

							}
						}).create().show();
	}

	/**
	 * Posts with no data; toMore then opens MoreActivity on the main thread.
	 */
	public static void sendMSG_toMore() {
		Message msg = Message.obtain();
        msg.what = MYhander.TO_MORE;  
        myhandler.sendMessage(msg);
	}
	public void toMore(){
		startActivity(new Intent(getApplicationContext(), MoreActivity.class));
	}
	/**
	 * showEnd has an empty body, so no step here follows the end of the ad.
	 */
	FullADSView.FullADSCallback callback = new FullADSView.FullADSCallback() {
		public void showEnd(FullADSView fullADSView) {
		}
	};
	public void showFullADS() {
		FullADSView fullADSView = new FullADSView(this);
		fullADSView.setCallBack(callback);
		// The ad view covers the whole window.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// addContentView puts the ad above the game view already set, without replacing it.
		addContentView(fullADSView, params);
		fullADSView.makeADS(5, "mybig_fullads");
	}

public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Other actions are ignored; the toast text is "message : <text>" plus an extras line
			// only when extras is not empty.
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String message = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append(KEY_MESSAGE + " : " + message + "\n");
				if (!ExampleUtil.isEmpty(extras)) {
					showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
				}
				// The toast uses this activity as its context, not the context passed to
				// onReceive.
				ExampleUtil.showToast(showMsg.toString(), DonutGameActivity.this);
			}
		}
	}

}
