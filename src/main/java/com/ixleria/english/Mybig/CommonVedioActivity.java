/*
 * Plays one bundled video clip full screen and closes itself when the clip ends or fails, so the
 * activity that started it for a result learns in onActivityResult that playback is over.
 */
package com.ixleria.english.Mybig;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class CommonVedioActivity extends Activity implements MediaPlayer.OnCompletionListener, OnErrorListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle b = this.getIntent().getExtras();
        // With no extras the type is 0, and getInt also gives 0 when the key is absent, so only a
        // nonzero video_type selects the second clip.
        int video_type = b == null ? 0 : b.getInt("video_type");
        VideoView videoView = new VideoView(CommonVedioActivity.this);  
        // The view is built in code with no layout resource; it fills the relative layout and is
        // centred in it.
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
        		LayoutParams.FILL_PARENT);  
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);    
  
        RelativeLayout mLayout = new RelativeLayout(CommonVedioActivity.this);  
        mLayout.addView(videoView, videoParams);  
  
        setContentView(mLayout);  
        videoView.setOnCompletionListener(this);  
        videoView.setOnErrorListener(this); 
        // Type 0 plays begin_game, and every other value, not only 1, plays endgame.
        if(video_type==0){
        	videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"
                    + R.raw.begin_game));
        }else{
        	videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"
                    + R.raw.endgame));
        }
        videoView.start();
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Finishing returns to the starting activity, which then gets onActivityResult with its
		// request code.
		this.finish();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// On error the activity also closes, so a failed clip is handled like a finished one;
		// true keeps the video view from showing its error dialog on the closing activity.
		this.finish();
		return true;
	}

	
}
