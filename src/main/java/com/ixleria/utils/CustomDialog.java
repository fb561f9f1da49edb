/*
 * Shows a yes/no dialog with the title and message given to the constructor. Both buttons share
 * one listener. OK dismisses the dialog, tells the native side to close the app and sends the exit
 * message to the game activity. Cancel dismisses it and tells the native side the close was called
 * off.
 */
package com.ixleria.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixleria.english.Mybig.DonutGameActivity;
import com.ixleria.english.Mybig.R;
import com.ixleria.nativetools.AndroidToolsForNative;

/**
 * 自定义Dialog
 */
public class CustomDialog extends Dialog{
	Context context;
	String title;
	String msg;

	public CustomDialog(Context _context,String _title,String _msg) {
		super(_context);
		this.title = _title;
		this.context = _context;
		this.msg = _msg;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cottom_dialog);
		setTitle(title);  
		// The message, not the title, goes into the view with id dialog_title.
		TextView  msgs = this.findViewById(R.id.dialog_title);
		msgs.setText(msg);
		Button okBtn = this.findViewById(R.id.dialog_ok_btn);
		Button cancelBtn = this.findViewById(R.id.dialog_cancle_btn);
		okBtn.setOnClickListener(customDialogListener);
		cancelBtn.setOnClickListener(customDialogListener);
	}

	/**
	 * A field initializer runs during construction, so the listener already exists when onCreate
	 * attaches it.
	 */
	View.OnClickListener customDialogListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.dialog_ok_btn:
					dismiss();
					AndroidToolsForNative.nativeCloseApp();
					DonutGameActivity.sendMSG_Exitapp();
					break;
				case R.id.dialog_cancle_btn:
					dismiss();
					AndroidToolsForNative.nativeCancleCloseApp();
					break;
			}
		}
	};
}
