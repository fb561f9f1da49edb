/*
 * Robolectric tests that launch DonutGameActivity, post requests through its static sendMSG_
 * methods and idle the main looper so the handler runs them. They then check what a person would
 * see (toasts, dialogs, started intents, media player states) and, for calls into the game and the
 * SDKs, the log lines those calls leave, counted with logged. Each test gets a freshly set up
 * activity from launch.
 */
package com.ixleria.english.Mybig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixleria.nativetools.AndroidToolsForNative;
import com.ixleria.plugins.fullads.FullADSView;
import com.ixleria.plugins.moreapp.MoreActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DonutGameActivityTest {

	ActivityController<DonutGameActivity> controller;
	DonutGameActivity game;

	@Before
	public void launch() {
		// Every media source reports a 1000 ms duration and no preparation delay, so a played file
		// completes after one simulated second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() runs the activity through create, start and resume, which is why the resume-time
		// analytics line is already logged.
		controller = Robolectric.buildActivity(DonutGameActivity.class).setup();
		game = controller.get();
	}

	static void idle() {
		// Runs only the messages due now; delayed messages wait until the clock is advanced with
		// idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static long logged(String tag, String msg) {
		// Counts entries for the tag whose message equals msg exactly, so a test can tell one call
		// from none or two.
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
	}

	@Test
	public void launchWiresHandlerContextPushAndAnalytics() {
		assertNotNull(DonutGameActivity.myhandler);
		assertSame(game, DonutGameActivity.context);
		assertSame(game, AndroidToolsForNative.context);
		assertEquals(1, logged("PushAgent", "enable"));
		assertEquals(1, logged("PushAgent", "onAppStart"));
		assertEquals(1, logged("MobclickAgent", "onResume DonutGameActivity"));
		// Pausing the controller is what makes the activity log its analytics pause line.
		controller.pause();
		assertEquals(1, logged("MobclickAgent", "onPause DonutGameActivity"));
	}

	@Test
	public void exitTakesTwoRequestsAndTheDialogTellsTheGame() {
		// Setting the last request 2 s in the past makes the next request the first of a pair: it
		// only toasts the hint and opens no dialog.
		DonutGameActivity.exitdialogtime = ShadowSystem.currentTimeMillis() - 2000;
		DonutGameActivity.sendMSG_ColoseAPPDialog();
		idle();
		assertEquals(game.getString(R.string.exittishi), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		// A second request right after the first opens the exit dialog, whose dialog_title view
		// shows the close message.
		DonutGameActivity.sendMSG_ColoseAPPDialog();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(game.getString(R.string.closeAppMsg),
				((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		// The back key is consumed and the dialog stays open, so only its buttons can close it.
		assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.dialog_cancle_btn).performClick();
		assertFalse(dialog.isShowing());
		// Cancel tells the game once and queues no exit.
		assertEquals(1, logged("cocos2dcpp", "nativeCancleCloseApp"));
		assertFalse(DonutGameActivity.myhandler.hasMessages(DonutGameActivity.MYhander.EXIT_APP));

		// A request straight after the cancel opens the dialog again at once.
		DonutGameActivity.sendMSG_ColoseAPPDialog();
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		assertEquals(1, logged("cocos2dcpp", "nativeCloseApp"));
		// EXIT_APP would end the test's process: check it is queued, then drop it.
		assertTrue(DonutGameActivity.myhandler.hasMessages(DonutGameActivity.MYhander.EXIT_APP));
		DonutGameActivity.myhandler.removeMessages(DonutGameActivity.MYhander.EXIT_APP);
	}

	@Test
	public void networkCheckSeesConnectedAndNone() {
		assertTrue(DonutGameActivity.isNetWorkOk());
		// offline marks both mobile and Wi-Fi as disconnected, so the context-taking check reports
		// no network.
		offline(game);
		assertFalse(DonutGameActivity.theNetIsOK(game));
	}

	static void offline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
			// Each network is set as available but not connected.
			shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, false));
		}
	}

	@Test
	public void effectsPlayOneFileAndStopReleasesIt() throws Exception {
		// An empty temp file is enough, since the media info provider gives every source a
		// duration.
		File sound = File.createTempFile("effect", ".mp3");
		DonutGameActivity.sendMSG_PlayEffect(sound.getPath());
		idle();
		// The player is kept here so its state can still be read after the activity drops it.
		MediaPlayer player = game.mediaPlayer;
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

		DonutGameActivity.sendMSG_stopEffect();
		idle();
		assertNull(game.mediaPlayer);
		// END is the shadow's state for a released player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

		// A missing file leaves no player behind and logs the open error under the MediaPlayer
		// tag.
		DonutGameActivity.sendMSG_PlayEffect("/no/such/effect.mp3");
		idle();
		assertNull(game.mediaPlayer);
		assertEquals(1, logged("MediaPlayer", "error: /no/such/effect.mp3 (No such file or directory)"));
	}

	@Test
	public void pagesOpenInTheBrowserAndTheMarket() {
		DonutGameActivity.sendMSG_toDonutHome();
		idle();
		assertEquals("http://donut.example", shadowOf(game).getNextStartedActivity().getDataString());
		DonutGameActivity.sendMSG_toNetWeibo();
		idle();
		assertEquals("http://weibo.com/sampleaccount", shadowOf(game).getNextStartedActivity().getDataString());
		DonutGameActivity.sendMSG_showGrade();
		idle();
		// Grading opens the market details page for the app's own package with ACTION_VIEW.
		Intent grade = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, grade.getAction());
		assertEquals("market://details?id=com.ixleria.english.Mybig", grade.getDataString());
	}

	@Test
	public void infoDialogsShowTheirMessages() {
		DonutGameActivity.sendMSG_toShowMail();
		idle();
		// Each info request is shown as an alert dialog whose message is the matching string
		// resource.
		assertEquals(game.getString(R.string.mailmsg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		DonutGameActivity.sendMSG_toNetQQ();
		idle();
		assertEquals(game.getString(R.string.donutqq), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		DonutGameActivity.sendMSG_toNetWeixing();
		idle();
		assertEquals(game.getString(R.string.donutweixin), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		DonutGameActivity.sendMSG_CantOpenScene(7);
		idle();
		// The scene number is formatted into cannotgetmsg, and this dialog carries the DialogTitle
		// title.
		assertEquals(game.getString(R.string.cannotgetmsg, 7), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(game.getString(R.string.DialogTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void savedPictureIsCopiedToTheAlbum() throws Exception {
		AlbumUtils.relaseShare();
		File picture = File.createTempFile("pic", ".png");
		// Three bytes, so a copy of length 3 shows the content itself was copied.
		Files.write(picture.toPath(), new byte[] {1, 2, 3});
		// A missing picture is not saved and not reported as saved.
		DonutGameActivity.sendMSG_UpdateMediaImages(picture.getPath() + ".missing");
		idle();
		DonutGameActivity.sendMSG_UpdateMediaImages(picture.getPath());
		idle();
		File album = new File(Environment.getExternalStorageDirectory(), "DonutABC");
		// The copy finishes in real time, not on the looper: poll up to 100 times every 50 ms,
		// about 5 s, for the media store insert, then idle to deliver the toast posted back.
		for (int i = 0; i < 100 && shadowOf(game.getContentResolver()).getInsertStatements().isEmpty(); i++) {
			Thread.sleep(50);
		}
		idle();
		// One toast in all, so the missing picture produced no success toast.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(game.getString(R.string.savaarbsucc), ShadowToast.getTextOfLatestToast());
		// The copy's name ends with the source file's name and sits in the DonutABC folder.
		File[] copies = album.listFiles((dir, name) -> name.endsWith(picture.getName()));
		assertEquals(1, copies.length);
		assertEquals(3, copies[0].length());
		assertEquals(1, shadowOf(game.getContentResolver()).getInsertStatements().size());
		ShadowContentResolver.InsertStatement row = shadowOf(game.getContentResolver()).getInsertStatements().get(0);
		// Exactly one image row is inserted into external storage, pointing at the copy's path.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
		assertEquals(copies[0].getAbsolutePath(), row.getContentValues().getAsString(MediaStore.Images.Media.DATA));
	}

	@Test
	public void analyticsEventIsReported() {
		DonutGameActivity.sendMSG_UmengAnalytics("level_done");
		idle();
		// The event id reaches the analytics SDK as an onEvent line.
		assertEquals(1, logged("MobclickAgent", "onEvent level_done"));
	}

	@Test
	public void moreAppsOpensMoreActivity() {
		DonutGameActivity.sendMSG_toMore();
		idle();
		assertEquals(MoreActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void fullScreenAdShowsForFiveSeconds() {
		game.showFullADS();
		ViewGroup content = game.findViewById(android.R.id.content);
		// The ad view is added as the last child of the content view.
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof FullADSView);
		// Advancing the simulated clock 5 s runs the delayed removal.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof FullADSView);
	}

	@Test
	public void pushedMessageIsToasted() {
		game.sendBroadcast(new Intent(DonutGameActivity.MESSAGE_RECEIVED_ACTION)
				.putExtra(DonutGameActivity.KEY_MESSAGE, "hello").putExtra(DonutGameActivity.KEY_EXTRAS, "{\"a\":1}"));
		idle();
		// The toast has one line per extra present, each ending in a newline; with no extras only
		// the message line is shown.
		assertEquals("message : hello\nextras : {\"a\":1}\n", ShadowToast.getTextOfLatestToast());
		game.sendBroadcast(new Intent(DonutGameActivity.MESSAGE_RECEIVED_ACTION)
				.putExtra(DonutGameActivity.KEY_MESSAGE, "bye"));
		idle();
		assertEquals("message : bye\n", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void introPlaysBeginGameAndItsEndTellsTheGame() {
		// With no argument the intro is started for result with request code 3 and plays
		// begin_game.
		DonutGameActivity.sendMSG_PlayVedio();
		idle();
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(3, started.requestCode);
		// The player activity is built from the intent that was started, since Robolectric does
		// not launch it by itself.
		CommonVedioActivity player = Robolectric.buildActivity(CommonVedioActivity.class, started.intent).setup().get();
		VideoView video = video(player);
		assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.begin_game));
		// Completion finishes the player; the game learns of it only when the result reaches
		// onActivityResult.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());
		// Even a cancelled result for code 3 makes the game hear nativePlayMovieEnd once.
		shadowOf(game).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals(1, logged("cocos2dcpp", "nativePlayMovieEnd"));
	}

	@Test
	public void endingPlaysEndgameAndTheGameIsNotTold() {
		// Argument 2 starts the ending with request code 30 and plays endgame.
		DonutGameActivity.sendMSG_PlayVedio(2);
		idle();
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(30, started.requestCode);
		CommonVedioActivity player = Robolectric.buildActivity(CommonVedioActivity.class, started.intent).setup().get();
		assertTrue(shadowOf(video(player)).getVideoURIString().endsWith("/" + R.raw.endgame));
		// A playback error also finishes the player, and for code 30 the game is not told.
		shadowOf(video(player)).getOnErrorListener().onError(null, 1, 0);
		assertTrue(player.isFinishing());
		shadowOf(game).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals(0, logged("cocos2dcpp", "nativePlayMovieEnd"));
	}

	static VideoView video(Activity player) {
		// The VideoView is the first child of the first child of the content view.
		ViewGroup content = player.findViewById(android.R.id.content);
		return (VideoView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}
}
