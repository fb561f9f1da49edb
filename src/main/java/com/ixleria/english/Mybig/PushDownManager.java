package com.ixleria.english.Mybig;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Downloads a promoted app's APK with the system DownloadManager into the public Downloads folder.
 */
public class PushDownManager {

	Context context;

	public PushDownManager(Context _context) {
		context = _context;
	}

	/**
	 * jsondata is one app as DownApp.initWithJsonData reads it. Returns the app with the path its
	 * APK is saved to, or null when the JSON names no app to download.
	 */
	public DownApp pushDownAppfromOtherMarket(String jsondata) {
		DownApp app = DownApp.initWithJsonData(jsondata);
		if (app == null) {
			Log.d(PushDownManager.class.getName(), "nothing to download:" + jsondata);
			return null;
		}
		String filename = app.getPackeage() + ".apk";
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(app.getDownurl()));
		request.setTitle(app.getName());
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		manager.enqueue(request);
		app.setApklocpath(new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DOWNLOADS), filename).getAbsolutePath());
		Log.d(PushDownManager.class.getName(), "download " + app.getDownurl() + " to " + app.getApklocpath());
		return app;
	}
}
