/*
 * Plays the video at the "videoUrl" extra in a full-screen VideoView, with a MediaController for
 * pausing and seeking. Playback starts as soon as initData runs and is stopped when the activity
 * is destroyed.
 */
package com.rensaren.businessapp.ui;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 视频播放界面：播放 extra "videoUrl" 给出的视频。
 */
public class VideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected void initLayout() {
        videoView = new VideoView(this);
        setContentView(videoView);
        setTitle("视频");
        visibilityBack(true);
        visibilityButton(false);
    }

    @Override
    protected void initView() {
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void initData() {
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // stopPlayback releases the underlying player, so playback does not outlive the screen.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
