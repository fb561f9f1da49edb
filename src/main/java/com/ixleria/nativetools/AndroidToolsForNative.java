package com.ixleria.nativetools;

import android.content.Context;

/**
 * The bridge to the native game (libcocos2dcpp): the Java side keeps the context here and tells
 * the game through these natives.
 */
public class AndroidToolsForNative {

	public static Context context;

	public static void setContext(Context _context) {
		context = _context;
	}

	public static native void nativePlayMovieEnd();

	public static native void nativeCloseApp();

	public static native void nativeCancleCloseApp();

	public static native void nativePlayVoiceEnd();
}
