/*
 * Tests that a download request is queued with Robolectric's DownloadManager only when the network
 * is up and the app JSON names a URL and a package. Every request, whether downloaded or not, is
 * first reported as an ads_click event.
 */
package com.ixleria.english.Mybig;

import static com.ixleria.english.Mybig.DonutGameActivityTest.idle;
import static com.ixleria.english.Mybig.DonutGameActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushDownManagerTest {

	/**
	 * The name, package and URL reappear as the download title, the APK file name and the request
	 * URI.
	 */
	static final String APP = "{\"appname\":\"Abc\",\"apppackage\":\"com.example.abc\",\"downurl\":\"http://127.0.0.1:8000/abc.apk\"}";

	DonutGameActivity game;
	DownloadManager manager;
	ShadowDownloadManager downloads;

	@Before
	public void launch() {
		game = Robolectric.buildActivity(DonutGameActivity.class).setup().get();
		manager = (DownloadManager) game.getSystemService(Context.DOWNLOAD_SERVICE);
		downloads = shadowOf(manager);
	}

	@Test
	public void onlineTheApkIsDownloadedUnderItsPackageName() {
		DonutGameActivity.sendMSG_downApp(APP);
		idle();
		assertEquals(1, downloads.getRequestCount());
		Cursor request = manager.query(new DownloadManager.Query());
		assertTrue(request.moveToFirst());
		assertEquals("http://127.0.0.1:8000/abc.apk", request.getString(request.getColumnIndex(DownloadManager.COLUMN_URI)));
		assertEquals("Abc", request.getString(request.getColumnIndex(DownloadManager.COLUMN_TITLE)));
		// The file is saved in the public Downloads folder under the package name plus ".apk".
		assertTrue(request.getString(request.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
				.endsWith("/Download/com.example.abc.apk"));
		assertEquals(1, logged("MobclickAgent", "onEvent ads_click"));
	}

	@Test
	public void offlineTheNetErrorToastShowsAndNothingIsDownloaded() {
		DonutGameActivityTest.offline(game);
		DonutGameActivity.sendMSG_downApp(APP);
		idle();
		// Offline, the NetError toast shows and no request is queued, yet the click is still
		// reported.
		assertEquals(game.getString(R.string.NetError), ShadowToast.getTextOfLatestToast());
		assertEquals(0, downloads.getRequestCount());
		assertEquals(1, logged("MobclickAgent", "onEvent ads_click"));
	}

	@Test
	public void appWithoutUrlOrPackageIsNotDownloaded() {
		// A JSON with no downurl and one with an empty package queue no download.
		DonutGameActivity.sendMSG_downApp("{\"appname\":\"Abc\",\"apppackage\":\"com.example.abc\"}");
		DonutGameActivity.sendMSG_downApp("{\"appname\":\"Abc\",\"apppackage\":\"\",\"downurl\":\"http://127.0.0.1:8000/abc.apk\"}");
		idle();
		assertEquals(0, downloads.getRequestCount());
	}
}
