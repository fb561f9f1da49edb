/*
 * Tests the record and playback cycle of RecordManager by driving the main looper's simulated
 * clock: a recording is metered in STEP_MS steps and played back after it ends, and a voice file
 * or a playback reports its end to the game. foceExit must stop both without telling the game.
 */
package com.ixleria.english.Mybig;

import static com.ixleria.english.Mybig.DonutGameActivityTest.idle;
import static com.ixleria.english.Mybig.DonutGameActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecordManagerTest {

	@Before
	public void launch() {
		// Each playback lasts one simulated second, so its end can be timed.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Robolectric.buildActivity(DonutGameActivity.class).setup();
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static long played() {
		// Counts playbacks by the "play " log lines that RecordManager writes before each one.
		return ShadowLog.getLogsForTag("RecordManager").stream().filter(log -> log.msg.startsWith("play ")).count();
	}

	@Test
	public void silentRecordingStopsAtItsLongestIsPlayedBackThenTellsTheGameOnce() {
		DonutGameActivity.startRecord();
		idle();
		MediaRecorder recorder = RecordManager.recorder;
		// With no level above VOICE_DB, only LONGEST_MS ends the recording; the metering step at
		// 4900 ms still continues it.
		idleFor(RecordManager.LONGEST_MS - RecordManager.STEP_MS);
		assertEquals(0, played());
		// The step at 5000 ms releases the recorder and plays the recording back.
		idleFor(RecordManager.STEP_MS);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		assertEquals(1, played());
		assertEquals(0, logged("cocos2dcpp", "nativePlayVoiceEnd"));
		// The one-second playback ends and the game is told exactly once.
		idleFor(5000);
		assertEquals(1, logged("cocos2dcpp", "nativePlayVoiceEnd"));
	}

	@Test
	public void voiceFileTellsTheGameAtItsEndAndAMissingOneAtOnce() throws Exception {
		DonutGameActivity.playVoice(File.createTempFile("voice", ".mp3").getPath());
		idle();
		assertEquals(0, logged("cocos2dcpp", "nativePlayVoiceEnd"));
		idleFor(1000);
		assertEquals(1, logged("cocos2dcpp", "nativePlayVoiceEnd"));

		// Makes setting this path as the data source throw, which is reported as an ended voice at
		// once.
		ShadowMediaPlayer.addException(DataSource.toDataSource("/no/voice.mp3"), new IOException("no such file"));
		DonutGameActivity.playVoice("/no/voice.mp3");
		idle();
		assertEquals(2, logged("cocos2dcpp", "nativePlayVoiceEnd"));
	}

	@Test
	public void foceExitDuringARecordingReleasesItAndTheGameIsNotTold() {
		DonutGameActivity.startRecord();
		idle();
		MediaRecorder recorder = RecordManager.recorder;
		// Removes the queued metering steps, so no later step ends the recording or plays it.
		DonutGameActivity.foceExit();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		idleFor(10000);
		assertEquals(0, played());
		assertEquals(0, logged("cocos2dcpp", "nativePlayVoiceEnd"));
	}
}
