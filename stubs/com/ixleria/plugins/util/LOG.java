package com.ixleria.plugins.util;

import android.util.Log;

/**
 * Stand-in for the ixleria plug-ins' logger: writes to android.util.Log, tagged with the class's
 * simple name.
 */
public class LOG {

	public static void i(Class<?> cls, String msg) {
		Log.i(cls.getSimpleName(), msg);
	}

	public static void d(Class<?> cls, String msg) {
		Log.d(cls.getSimpleName(), msg);
	}
}
