/*
 * Carries every setting one video save needs, from source media, images, GIFs, effects and
 * particle tracks to output size, frame rate, audio and trim times, and can be sent in a Parcel.
 * writeToParcel and the Parcel constructor keep one fixed field order, and CREATOR rebuilds an
 * object through VideoConvertParamCreator. tempDir and scale are not written, so a rebuilt object
 * has null and 1 there.
 */
package com.solmelin.slideshow.save;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.lib.filter.gpu.magicfinger.model.ParticleTrack;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.slideshow.save.VideoImage;
import org.cynefen.slideshow.utils.VideoImageRes;

public class VideoConvertParam implements Parcelable {
	public String title;
	public int audioTrack = -1;
	public String sourcePath;
	public int rotation = 0;
	public String thumbPath;
	public int cropX = 0, cropY = 0, cropWidth = 0;
	public int repeatCount = 1;
	public int transitionType = 0;
	public float volume = 1.0f;
	public int filterType = 0;
	// 图片列表
	public ArrayList<VideoImage> images;
	public ArrayList<VideoGif> gifs;
	public List<VideoImageRes> imageResources;
	public ArrayList<SpecialEffectRes> effects;
	public ArrayList<InputRes> inputResources;

	// 特效 粒子路径
	public ArrayList<ParticleTrack> particleTracks;

	public String watermarkPath;

	// 全局参数
	public boolean muted = false;
	public int delayMs = 0;
	public boolean autoRotate = true;
	public int fadeInMs = 0;
	public int fadeOutMs = 0;
	public int frameInterval = 1;
	public int backgroundColor = 0xFFFFFFFF;
	public int outputWidth = 720;
	public int outputHeight = 720;
	public int orientation = 0;
	public String bgMusicPath = null;
	public int frameRate = 25;
	public int bitRateMode = 0;
	public int quality = 1;
	public boolean keepAudio = false;
	// folder for the composer's temporary audio; not parcelled, so a save in the service uses a Temp folder beside the output
	public String tempDir = null;
	// the scale the editor renders its stickers at for the save (1 = the preview's size); not parcelled
	public int scale = 1;
	/**
	 * These trim fields keep their initializer values in the no-argument constructor and travel
	 * last in the parcel.
	 */
	public int startTime = 0, endTime = 0, duration = 0; public boolean trimmed = false;

	/**
	 * Sets the same defaults as the field initializers and nulls effects, particle tracks and
	 * input resources; the path strings, images, gifs and imageResources stay null until the
	 * caller fills them.
	 */
	public VideoConvertParam() {
		audioTrack = -1;
		rotation = 0;
		cropX = 0;
		cropY = 0;
		cropWidth = 0;
		repeatCount = 1;
		transitionType = 0;
		volume = 1.0f;
		filterType = 0;
		backgroundColor = 0xFFFFFFFF;
		muted = false;
		delayMs = 0;
		autoRotate = true;
		fadeInMs = 0;
		fadeOutMs = 0;
		frameInterval = 1;
		orientation = 0;
		particleTracks = null;
		bgMusicPath = null;
		outputWidth = 720;
		outputHeight = 720;
		frameRate = 25;
		bitRateMode = 0;
		quality = 1;
		effects = null;
		inputResources = null;
		keepAudio = false;

	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
	 * side alone shifts every later read and corrupts the object.
	 */
	protected VideoConvertParam(Parcel in) {
		title = in.readString();
		audioTrack = in.readInt();
		sourcePath = in.readString();
		rotation = in.readInt();
		// Gives null when a null list was written, since writeTypedList marks a null list with -1.
		imageResources = in.createTypedArrayList(VideoImageRes.CREATOR);
		thumbPath = in.readString();
		cropX = in.readInt();
		cropY = in.readInt();
		cropWidth = in.readInt();
		repeatCount = in.readInt();
		transitionType = in.readInt();
		volume = in.readFloat();
		filterType = in.readInt();
		images = in.createTypedArrayList(VideoImage.CREATOR);
		gifs = in.createTypedArrayList(VideoGif.CREATOR);
		effects = in.createTypedArrayList(SpecialEffectRes.CREATOR);
		particleTracks = in.createTypedArrayList(ParticleTrack.CREATOR);
		watermarkPath = in.readString();
		// Booleans travel as ints, so any positive value reads back as true.
		muted = in.readInt() > 0;
		delayMs = in.readInt();
		autoRotate = in.readInt() > 0;
		fadeInMs = in.readInt();
		fadeOutMs = in.readInt();
		frameInterval = in.readInt();
		backgroundColor = in.readInt();
		orientation = in.readInt();
		bgMusicPath = in.readString();
		outputWidth = in.readInt();
		outputHeight = in.readInt();
		frameRate = in.readInt();
		bitRateMode = in.readInt();
		quality = in.readInt();
		inputResources = in.createTypedArrayList(InputRes.CREATOR);
		keepAudio = in.readInt() > 0;
		startTime = in.readInt();
		endTime = in.readInt();
		duration = in.readInt();
		trimmed = in.readInt() > 0;

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeInt(audioTrack);
		dest.writeString(sourcePath);
		dest.writeInt(rotation);
		// Each typed list is written through its elements' own writeToParcel, so their classes
		// must read back in step with it.
		dest.writeTypedList(imageResources);
		dest.writeString(thumbPath);
		dest.writeInt(cropX);
		dest.writeInt(cropY);
		dest.writeInt(cropWidth);
		dest.writeInt(repeatCount);
		dest.writeInt(transitionType);
		dest.writeFloat(volume);
		dest.writeInt(filterType);
		dest.writeTypedList(images);
		dest.writeTypedList(gifs);
		dest.writeTypedList(effects);
		dest.writeTypedList(particleTracks);
		dest.writeString(watermarkPath);
		// Written as 1 or 0 to match the > 0 reads.
		dest.writeInt(muted ? 1 : 0);
		dest.writeInt(delayMs);
		dest.writeInt(autoRotate ? 1 : 0);
		dest.writeInt(fadeInMs);
		dest.writeInt(fadeOutMs);
		dest.writeInt(frameInterval);
		dest.writeInt(backgroundColor);
		dest.writeInt(orientation);
		dest.writeString(bgMusicPath);
		dest.writeInt(outputWidth);
		dest.writeInt(outputHeight);
		dest.writeInt(frameRate);
		dest.writeInt(bitRateMode);
		dest.writeInt(quality);
		dest.writeTypedList(inputResources);
		dest.writeInt(keepAudio ? 1 : 0);
		// The trim fields go last, after keepAudio, matching the end of the Parcel constructor.
		dest.writeInt(startTime);
		dest.writeInt(endTime);
		dest.writeInt(duration);
		dest.writeInt(trimmed ? 1 : 0);

	}

	/**
	 * No special contents such as file descriptors are declared.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds a Parcelable's creator through this public static field, so it must keep this
	 * name.
	 */
	public static final Parcelable.Creator<VideoConvertParam> CREATOR = new VideoConvertParamCreator();
}
