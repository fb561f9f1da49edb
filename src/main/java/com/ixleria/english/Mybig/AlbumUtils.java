/*
 * Copies an image file into a folder on external storage on a background thread, then shows a
 * toast on the UI thread, adds a media store row for the copy and asks the media scanner to scan
 * it. One shared instance holds the Activity it was first made with; relaseShare drops it so the
 * next shareAlbumUtils call binds a new one.
 */
package com.ixleria.english.Mybig;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AlbumUtils {

	private  static final String IMAGE_MIME_TYPE = "image/png";
	private static final Uri STORAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	Activity context;
	public static AlbumUtils _albumUtils;

	/**
	 * The first caller's context is kept, and later calls get the same instance whatever context
	 * they pass, until relaseShare clears it.
	 */
	public static AlbumUtils shareAlbumUtils(Context _context) {
		if (_albumUtils == null) {
			_albumUtils = new AlbumUtils(_context);
		}
		return _albumUtils;
	}

	public static void relaseShare() {
		if (_albumUtils != null) {
			_albumUtils = null;
		}
	}

	private AlbumUtils(Context _context) {
		// The cast throws ClassCastException for a context that is not an Activity; runOnUiThread
		// below needs an Activity.
		context = (Activity)_context;
	}

	public void installImagetoAlbum(String imagepath) {
		final File imagefile = new File(imagepath);
		final String filename = imagefile.getName();
		final long dateTaken = System.currentTimeMillis();
		// The size is read from the source file now, before the copy; File.length gives 0 if that
		// file does not exist.
		final long size = imagefile.length();
		final String path = Environment.getExternalStorageDirectory()
				+ "/DonutABC/";
		// The time prefix keeps repeated saves apart, e.g. dateTaken 1000 and a.png give
		// 1000a.png.
		final String savename = dateTaken + filename;
		new Thread() {
			@Override
			public void run() {
				File file = new File(path, savename);
				String imagepath = file.getAbsolutePath();
				try {
					File dir = new File(path);
					if (!dir.exists()) {
						dir.mkdirs();
					}
					if (file.createNewFile()) {
						// Both streams are closed when the copy ends, also on an error.
						try (OutputStream outputStream = new FileOutputStream(file);
								InputStream inputStream = new FileInputStream(imagefile)) {
							byte buffer[] = new byte[1024];
							int len = 0;
							// 循环读取图片
							while (((len = inputStream.read(buffer)) != -1)) {
								outputStream.write(buffer, 0, len);
							}
						}
					}
				} catch (Exception e) {
					// A failed copy leaves no partial file, no media row and no success toast.
					file.delete();
					return;
				}
				// A Toast needs a thread with a Looper, so it is posted to the UI thread instead
				// of being shown from this worker.
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast toast = Toast.makeText(context, R.string.savaarbsucc,
								Toast.LENGTH_LONG);
						toast.show();
					}
				});
				final ContentValues values = new ContentValues(7);
				values.put(MediaStore.Images.Media.TITLE, savename);
				values.put(MediaStore.Images.Media.DISPLAY_NAME, savename);
				values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
				values.put(MediaStore.Images.Media.MIME_TYPE, IMAGE_MIME_TYPE);
				values.put(MediaStore.Images.ImageColumns.DATA, imagepath);
				values.put(MediaStore.Images.ImageColumns.SIZE, size);
				context.getContentResolver().insert(STORAGE_URI, values);
				// MEDIA_MOUNTED is a protected broadcast since Android 4.4; a scan of the new file is not.
				context.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			}

		}.start();
	}

}
