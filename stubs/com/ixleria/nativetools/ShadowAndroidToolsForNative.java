package com.ixleria.nativetools;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native game (libcocos2dcpp), which does not exist on the JVM: a Robolectric
 * shadow whose natives write their own name to the log, tag cocos2dcpp.
 */
@Implements(AndroidToolsForNative.class)
public class ShadowAndroidToolsForNative {

	public static final String TAG = "cocos2dcpp";

	@Implementation
	protected static void nativePlayMovieEnd() {
		Log.i(TAG, "nativePlayMovieEnd");
	}

	@Implementation
	protected static void nativeCloseApp() {
		Log.i(TAG, "nativeCloseApp");
	}

	@Implementation
	protected static void nativeCancleCloseApp() {
		Log.i(TAG, "nativeCancleCloseApp");
	}

	@Implementation
	protected static void nativePlayVoiceEnd() {
		Log.i(TAG, "nativePlayVoiceEnd");
	}
}
