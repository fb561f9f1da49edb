package com.ixleria.english.Mybig;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import com.ixleria.nativetools.AndroidToolsForNative;

import java.io.File;

/**
 * Records the child's voice, plays it back and plays voice files. All but foceExit, which the game
 * calls directly, run on DonutGameActivity's handler: metering steps (SAVE_FB), the end of a
 * recording (RECORDEND_AND_PLAIED) and the end of a playback (PLAY_VOICE_END) are sent to
 * myhandler, which calls back in here.
 */
public class RecordManager {

	// One metering step; quiet after a voice that ends a recording; the longest recording.
	static final int STEP_MS = 100;
	static final int QUIET_MS = 1000;
	static final int LONGEST_MS = 5000;
	// A level above this many decibels is a voice.
	static final double VOICE_DB = 50;

	private static final String TAG = "RecordManager";

	static MediaRecorder recorder;
	private static MediaPlayer player;
	private static String recordPath;
	private static long startTime;
	private static long lastVoiceTime;

	public static void startRecord() {
		foceExit();
		recordPath = new File(DonutGameActivity.context.getCacheDir(), "record.amr").getAbsolutePath();
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(recordPath);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			Log.e("MediaRecorder", "error: " + e.getMessage(), e);
			recorder.release();
			recorder = null;
			return;
		}
		Log.d(TAG, "record to " + recordPath);
		startTime = SystemClock.uptimeMillis();
		lastVoiceTime = 0;
		DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.SAVE_FB);
	}

	public static void keepdb(Context context) {
		if (recorder == null) {
			return;
		}
		int amplitude = recorder.getMaxAmplitude();
		double decibels = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
		long now = SystemClock.uptimeMillis();
		if (decibels > VOICE_DB) {
			lastVoiceTime = now;
		}
		if ((lastVoiceTime > 0 && now - lastVoiceTime >= QUIET_MS) || now - startTime >= LONGEST_MS) {
			Log.d(TAG, "record end after " + (now - startTime) + " ms");
			releaseRecorder();
			DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.RECORDEND_AND_PLAIED);
		} else {
			DonutGameActivity.myhandler.sendEmptyMessageDelayed(DonutGameActivity.MYhander.SAVE_FB, STEP_MS);
		}
	}

	public static void audioRecorderDidFinishRecording() {
		play(recordPath);
	}

	public static void play(String path) {
		Log.d(TAG, "play " + path);
		releasePlayer();
		player = new MediaPlayer();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.PLAY_VOICE_END);
			}
		});
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
		} catch (Exception e) {
			// A voice that fails to play counts as ended.
			Log.e("MediaPlayer", "error: " + e.getMessage(), e);
			DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.PLAY_VOICE_END);
		}
	}

	public static void audioPlayerDidFinishPlaying() {
		releasePlayer();
		((DonutGameActivity) DonutGameActivity.context).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				AndroidToolsForNative.nativePlayVoiceEnd();
			}
		});
	}

	/** Stops the recorder and the player at once; the game is not told. */
	public static void foceExit() {
		DonutGameActivity.myhandler.removeMessages(DonutGameActivity.MYhander.SAVE_FB);
		DonutGameActivity.myhandler.removeMessages(DonutGameActivity.MYhander.RECORDEND_AND_PLAIED);
		DonutGameActivity.myhandler.removeMessages(DonutGameActivity.MYhander.PLAY_VOICE_END);
		releaseRecorder();
		releasePlayer();
	}

	private static void releaseRecorder() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				Log.e("MediaRecorder", "stop: " + e.getMessage());
			}
			recorder.release();
			recorder = null;
		}
	}

	private static void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
