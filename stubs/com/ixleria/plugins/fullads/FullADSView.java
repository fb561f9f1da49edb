package com.ixleria.plugins.fullads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ixleria full-screen ad service's view: a plain full-window placeholder that
 * removes itself after the given seconds and then calls showEnd.
 */
public class FullADSView extends TextView {

	public interface FullADSCallback {
		void showEnd(FullADSView fullADSView);
	}

	private FullADSCallback callback;

	public FullADSView(Context context) {
		super(context);
	}

	public void setCallBack(FullADSCallback callback) {
		this.callback = callback;
	}

	public void makeADS(int seconds, String id) {
		setText("AD " + id);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		Log.i("FullADSView", "show " + id + " for " + seconds + " s");
		postDelayed(new Runnable() {
			@Override
			public void run() {
				((ViewGroup) getParent()).removeView(FullADSView.this);
				Log.i("FullADSView", "end");
				if (callback != null) {
					callback.showEnd(FullADSView.this);
				}
			}
		}, seconds * 1000L);
	}
}
