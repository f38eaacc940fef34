/*
 * Video preview that plays a MediaPlayer onto a TextureView and limits playback to a start-to-end
 * window in milliseconds. play seeks into the window if needed, schedules PlaybackStartTask
 * (progressTask) for the moment the window end is reached, and starts a 100 ms ProgressTicker loop
 * (seekTask) that moves the progress bar. PlaybackStartTask pauses, fills the bar and posts
 * SeekToStartTask to return to the start. The surface callbacks attach and release the rendering
 * Surface and prepare the player once.
 */
package org.cynefen.mediautils.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import org.cynefen.mediautils.media.PlaybackDefaults;
import org.cynefen.musicvideo.slideshowtemp.R;

public class VideoShowView extends RelativeLayout implements TextureView.SurfaceTextureListener
{

	/**
	 * Window bounds are read from this bundle under the keys below.
	 */
	private Bundle settings = new Bundle();

	private static String maxTimeKey = "video_max_time";
	private static String startTimeKey = "video_start_time";
	private static String endTimeKey = "video_end_time";
	private static String audioStartTimeKey = "audio_start_time";
	private TextureView textureView;
	private MediaPlayer mediaPlayer;
	private Surface surface;
	/**
	 * Package-visible so the task classes can update the bar and button directly.
	 */
	ProgressBar progressBar;
	ImageView startButton;
	private float fadeInLevel = 0;

	private float leftVolume = 1;
	private float rightVolume = 1;
	private float volume = 1;

	/**
	 * Set by VideoPreparedListener; prevents a second prepare when the surface comes back.
	 */
	boolean prepared = false;
	private boolean completed = false;
	/**
	 * Set when the end of the window is reached, so the next play starts the bar from zero.
	 */
	boolean restartPending = false;

	/**
	 * A single handler posts both scheduled tasks, so they run on the thread that created the
	 * view.
	 */
	Handler handler = new Handler();
	private PlaybackDefaults timeProvider = null;
	/**
	 * Window fields used by play and ProgressTicker; getStartPosition and getEndPosition read the
	 * settings bundle instead.
	 */
	int startPosition = 0;
	int endPosition = 0;

	public VideoShowView(Context context) {
		super(context);
		this.context = context;
		this.init();
	}

	public VideoShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.init();
	}

	public VideoShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.init();
	}

	private Context context;

	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.view_video_show, this, true);

		this.textureView = (TextureView)this.findViewById(R.id.video_texture);
		this.textureView.setSurfaceTextureListener(this);

		this.progressBar = (ProgressBar)this.findViewById(R.id.video_progress);
		this.startButton = (ImageView)this.findViewById(R.id.btn_start);

		SurfaceTexture texture = this.textureView.getSurfaceTexture();
	}

	public final void play() {
		int currentPosition = this.getCurrentPosition();
		// Positions outside the window restart from the start: with a window of 2000 to 8000,
		// position 9000 seeks back to 2000.
		if(currentPosition  < this.startPosition || currentPosition >= this.endPosition){
			this.seekTo(this.startPosition);
			this.progressBar.setProgress(0);
		}
		if(this.restartPending){
			//重新开始                   
			this.restartPending = false;
			this.progressBar.setProgress(0);
		}

		this.startButton.setVisibility(View.INVISIBLE);


		this.handler.removeCallbacks(this.progressTask);
		// Fires the end-of-window task after the remaining time: end 8000 at position 3000 fires
		// in 5000 ms.
		this.handler.postDelayed(this.progressTask, getEndPosition() - this.getCurrentPosition());


		// Removed before the ticker is scheduled again, so only one ticker loop runs.
		this.handler.removeCallbacks(this.seekTask);
		this.mediaPlayer.start();
		this.mediaPlayer.setLooping(false);
		this.scheduleProgressUpdate();
	}


	public final void pause(){
		try {
			// Does nothing while paused, so the button and pending tasks are left as they are.
			if(!this.mediaPlayer.isPlaying()){
				return;
			}
			this.startButton.setVisibility(View.VISIBLE);
			this.handler.removeCallbacks(this.progressTask);
			try {
				this.cancelProgressUpdate();

				if(this.mediaPlayer.isPlaying()){
					this.mediaPlayer.pause();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void seekTo(int pos){
		try {
			// Pauses first, so a seek never runs while playing.
			if(this.mediaPlayer.isPlaying()) this.mediaPlayer.pause();
			this.mediaPlayer.seekTo(pos);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean isPlaying(){
		return this.mediaPlayer.isPlaying();
	}

	public final int getCurrentPosition(){
		// Returns 0 when there is no player or it throws.
		if(this.mediaPlayer != null){
			try {
				return this.mediaPlayer.getCurrentPosition();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	public final int getStartPosition(){
		return this.settings.getInt(startTimeKey,0);
	}


	public final int getEndPosition(){
		// The default argument is evaluated on every call, so timeProvider must be set even when
		// an end time is stored.
		return this.settings.getInt(endTimeKey, this.timeProvider.getDuration());
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
		try {
			Surface s = new Surface(texture);
			this.surface = s;

			this.mediaPlayer.setSurface(s);
			// Prepare runs only once; the listener starts playback when the player reports it is
			// ready.
			if(!this.prepared){
				this.mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
				try{
					this.mediaPlayer.prepare();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			// Seeks to the current position after the new surface is attached.
			this.mediaPlayer.seekTo(this.getCurrentPosition());


		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pauses when the surface goes. Returning true lets the TextureView release the SurfaceTexture;
	 * the Surface made from it is released here.
	 */
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		if(this.mediaPlayer != null){
			this.pause();
		}
		if(this.surface != null){
			this.surface.release();
			this.surface = null;
		}
		return true;

	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
	}


	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		long timeStamp = surface.getTimestamp();
		if (timeStamp > 0) {

		}
	}

	/**
	 * End-of-window handler, despite its name; play schedules it and pause cancels it.
	 */
	Runnable progressTask = new PlaybackStartTask(this);
	/**
	 * The 100 ms progress-bar loop, started by scheduleProgressUpdate.
	 */
	private Runnable seekTask = new ProgressTicker(this);
	
	final void scheduleProgressUpdate() {
		// Each tick posts the next one, so the loop continues until it is cancelled or playback
		// stops.
		this.handler.postDelayed(seekTask, 100);
	}

	final void cancelProgressUpdate() {
		this.handler.removeCallbacks(seekTask);
	}
}
