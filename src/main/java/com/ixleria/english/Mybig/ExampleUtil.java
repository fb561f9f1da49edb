/*
 * Two helpers: a string check that treats null like an empty string, and a short toast.
 */
package com.ixleria.english.Mybig;

import android.content.Context;
import android.widget.Toast;

public class ExampleUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static void showToast(String toast, Context context) {
		Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
	}
}
