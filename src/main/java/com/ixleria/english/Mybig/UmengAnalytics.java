/*
 * Keeps one lazily created instance that holds the application context and forwards event ids to
 * Umeng's event counter.
 */
package com.ixleria.english.Mybig;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Process-wide singleton that reports analytics events through Umeng.
 */
public class UmengAnalytics {

	Context context;
	public static UmengAnalytics _umengAnalytics;

	public static UmengAnalytics shareUmengAnalytics(Context _context) {
		// The first caller's context is kept; later calls return the same instance whatever
		// context they pass.
		if (_umengAnalytics == null) {
			_umengAnalytics = new UmengAnalytics(_context);
		}
		return _umengAnalytics;
	}

	private UmengAnalytics(Context _context) {
		// Only the application context is kept, so the instance does not hold on to an activity
		// passed in.
		context = _context.getApplicationContext();
	}

	public void handerEvent(String event_id, int event_type) {
		MobclickAgent.onEvent(context, event_id);
	}
}
