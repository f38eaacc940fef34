/*
 * Holds one slideshow item: its media item, display settings such as timing, blur, background,
 * transform, filter, border and transition, and a lazily loaded icon. Cache file names are derived
 * from the media id and a hash, with a blur suffix when blur is on, and the filter path extends
 * that name. The item is Parcelable: writeToParcel and the Parcel constructor must keep the same
 * field order, and the receiving side rebuilds the filter effect from its type. copy gives a new
 * id but shares object fields such as mediaItem, icon and the PointF instances.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.lib.service.LHHImageMediaItem;

import java.io.File;
import java.util.Random;

import org.cynefen.slideshow.activity.StoragePaths;
import org.cynefen.slideshow.border.WBBorderRes;
import org.cynefen.slideshow.save.VideoConvertConfig;
import org.cynefen.slideshow.trans.TransRes;

/**
 * 一张视频素材
 */
public class VideoImageRes implements Parcelable {
	// 当前素材的ID
	public String resId = null;
	/**
	 * Checked by loadIcon before the media path.
	 */
	public String iconPath = null;
	public String cachePath = null; // 缓存文件路径
	public String filterPath = null; // 图片加了滤镜效果之后的输出图片路径
	public int position = 0;
	public Bitmap icon; // 图片项目的内存缓存数据
	public boolean blurEnabled = true; // 是否对当前图片设置背景模糊
	public int mode = 3;
	public boolean blurDefault = true; // 图片模糊是选择与否的标志
	public int blurRadius = 16; // 背景模糊设置的偏移值
	public int backgroundColor = 0xFF000000; // 图片背景颜色纯色背景设置
	public int durationMs = 3000; // 一张图片展现的时间长度
	public int startTime = 0;
	public boolean visible = true;
	public float scaleX = 1;
	public float scaleY = 1;
	public PointF translation = new PointF(0, 0); // 图片在画布上的移动偏移
	public PointF pivot = new PointF(0, 0);
	public float rotationAngle = 0; // 图片的旋转角度
	public float zoom = 1; // 图片在画布上的缩放系数
	public com.solmelin.instafilter.filter.FilterEffect filterRes;
	public int filterId = -1;
	public GPUFilterType filterType = GPUFilterType.NOFILTER;
	public WBBorderRes border = null; // 当前渲染的边框效果
	public TransRes transition;
	// 每个视频素材对应一个媒体文件
	public LHHImageMediaItem mediaItem;

	/**
	 * The Parcel constructor bypasses this and takes resId from the parcel, so an unpacked item
	 * keeps its id.
	 */
	public VideoImageRes() {
		// 用System.nanoTime()作Random对象的随机种子
		Random random = new Random(System.nanoTime());
		// nanoTime + hashCode + 随机数 组成唯一ID
		resId = "Res" + System.nanoTime() + hashCode() + random.nextInt(10000);
	}

	private long parseMediaId() {
		// Returns 0 without a media item; a non-numeric media id throws NumberFormatException.
		long mitemid = 0;
		if (mediaItem != null) {
			mitemid = Long.parseLong(mediaItem.getId());
		}
		return mitemid;
	}

	public final String getMediaPath() {
		if (mediaItem != null) {
			return mediaItem.getPath();
		} else {
			return null;
		}
	}

	public final int getMediaType() {
		if (mediaItem != null) {
			return mediaItem.getMediaType();
		} else {
			return 0;
		}
	}

	public final Bitmap loadIcon() {
		// A non-recycled icon is returned at once; otherwise iconPath and then the media path are
		// decoded with the library's decodeScaled at VideoConvertConfig.quality.
		if (icon == null || icon.isRecycled()) {
			// 如果iconPath有路径信息，就是从指定路径获取icon图标
			if (iconPath != null) {
				Log.i("SlideShow", "Load icon " + parseMediaId() + " !!!");

				// 对图片进行读取并且根据限定大小进行缩放
				Bitmap bmp = BitmapLoader.decodeScaled(iconPath,
						VideoConvertConfig.quality);

				// Re-checked after the decode: if an icon is already there the new bitmap is
				// recycled, and a null decode leaves icon null so the media path is tried next.
				if (icon == null || icon.isRecycled()) {
					icon = bmp;
				} else {
					bmp.recycle();
				}
			}

			// 仍没有icon时从媒体文件路径加载
			if (icon == null || icon.isRecycled()) {
				String path = getMediaPath();
				if (path != null) {
					Log.i("SlideShow", "Load icon " + parseMediaId() + " !!!");
					// 根据指定图片路径读取数据，并进行指定尺寸的缩放
					Bitmap bmp = BitmapLoader.decodeScaled(path,
							VideoConvertConfig.quality);

					if (icon == null || icon.isRecycled()) {
						icon = bmp;
					} else {
						bmp.recycle();
					}
				}
			}
		}
		return icon;
	}

	public final boolean isIconLoaded() {
		return (icon != null && !icon.isRecycled());
	}

	public TransRes getTransition() {
		return this.transition;
	}

	public int getTransitionDuration() {
		int duration = 0;
		if (transition == null) {
			duration = 0;
		} else {
			duration = transition.duration;
		}
		return duration;
	}

	public String buildCachePath() {
		// With media id 42, a media item hash of 12345 and both blur flags true, the result is
		// StoragePaths.tempPath/42_12345.datablur; without a media item the id part is 0 and this
		// object's own hash is used.
		String path = StoragePaths.tempPath + File.separator + parseMediaId()
				+ "_"
				+ (mediaItem == null ? hashCode() : mediaItem.hashCode())
				+ ".data";

		if (blurEnabled && blurDefault) {
			path += "blur"; // 当选择图片背景模糊后，缓存文件名加blur
		}
		return path;
	}

	public final String buildFilterPath() {
		// Also stores the result in filterPath for getCurrentPath, for example
		// StoragePaths.tempPath/42_12345.datablur_filter.
		filterPath = buildCachePath();
		filterPath += "_filter";
		return filterPath;
	}

	// 获取当前图片项目使用的缓存文件全路径名
	public final String getCurrentPath() {
		String path = null;
		// With an active filter this returns the stored filterPath, which stays null until
		// buildFilterPath runs or a parcel supplies it.
		if (filterRes != null
				&& filterRes.getFilterType() != GPUFilterType.NOFILTER) {
			path = filterPath;
		} else {
			path = buildCachePath();
		}
		return path;
	}

	public VideoImageRes copy() {
		// resId, iconPath, cachePath, filterPath and filterId are not carried over, and object
		// fields such as translation and pivot are shared, so changing one copy's PointF changes
		// the other's.
		VideoImageRes newRes = new VideoImageRes();
		newRes.position = position;
		newRes.icon = icon;
		newRes.blurDefault = blurDefault;
		newRes.backgroundColor = backgroundColor;
		newRes.durationMs = durationMs;
		newRes.startTime = startTime;
		newRes.transition = transition;
		newRes.mediaItem = mediaItem;
		newRes.visible = visible;
		newRes.scaleX = scaleX;
		newRes.scaleY = scaleY;
		newRes.translation = translation;
		newRes.pivot = pivot;
		newRes.rotationAngle = rotationAngle;
		newRes.zoom = zoom;
		newRes.filterRes = filterRes;
		newRes.border = border;
		newRes.blurEnabled = blurEnabled;
		newRes.mode = mode;
		newRes.blurDefault = blurDefault;
		newRes.blurRadius = blurRadius;
		newRes.backgroundColor = backgroundColor;
		newRes.filterType = filterType;
		return newRes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here must match the Parcel constructor exactly; booleans are written as
		// 1 or 0.
		dest.writeString(this.resId);
		dest.writeString(this.iconPath);
		dest.writeString(this.filterPath);
		dest.writeInt(blurEnabled ? 1 : 0);
		dest.writeInt(this.mode);
		dest.writeInt(blurDefault ? 1 : 0);
		dest.writeInt(this.blurRadius);
		dest.writeInt(this.backgroundColor);
		dest.writeInt(this.durationMs);
		dest.writeInt(this.startTime);
		dest.writeInt(this.visible ? 1 : 0);
		dest.writeFloat(this.scaleX);
		dest.writeFloat(this.scaleY);
		dest.writeFloat(this.rotationAngle);
		dest.writeFloat(this.zoom);
		dest.writeParcelable(this.translation, flags);
		dest.writeParcelable(this.pivot, flags);
		dest.writeParcelable(this.transition, flags);
		dest.writeParcelable(this.border, flags);

		// filterType is recomputed from filterRes before writing, so a filterType set without a
		// filterRes is written as NOFILTER.
		filterType = GPUFilterType.NOFILTER;
		if (filterRes != null) {
			filterType = filterRes.getFilterType();
		}
		dest.writeParcelable(this.filterType, flags);
		dest.writeParcelable(this.mediaItem, flags);
	}

	protected VideoImageRes(Parcel in) {
		// Reads fields in the order writeToParcel wrote them.
		this.resId = in.readString();
		this.iconPath = in.readString();
		this.filterPath = in.readString();
		this.blurEnabled = (in.readInt() != 0);
		this.mode = in.readInt();
		this.blurDefault = (in.readInt() != 0);
		this.blurRadius = in.readInt();
		this.backgroundColor = in.readInt();
		this.durationMs = in.readInt();
		this.startTime = in.readInt();
		this.visible = (in.readInt() != 0);
		this.scaleX = in.readFloat();
		this.scaleY = in.readFloat();
		this.rotationAngle = in.readFloat();
		this.zoom = in.readFloat();

		this.translation = ((PointF) in.readParcelable(PointF.class
				.getClassLoader()));

		this.pivot = ((PointF) in.readParcelable(PointF.class.getClassLoader()));

		this.transition = ((TransRes) in.readParcelable(TransRes.class
				.getClassLoader()));
		this.border = ((WBBorderRes) in.readParcelable(WBBorderRes.class
				.getClassLoader()));

		this.filterType = ((GPUFilterType) in
				.readParcelable(GPUFilterType.class.getClassLoader()));
		// Any type other than NOFILTER becomes a new FilterEffect with only its type, a fixed name
		// and fixed resource types set, because the effect itself is not written to the parcel.
		if (filterType != null && filterType != GPUFilterType.NOFILTER) {
			com.solmelin.instafilter.filter.FilterEffect re = new com.solmelin.instafilter.filter.FilterEffect();
			re.setContext(null);
			re.setName("Filter");
			re.setFilterType(filterType);
			re.setIconPath(null);
			re.setIconType(ResourceType.FILTERED);
			re.setImageType(ResourceType.ASSERT);
			this.filterRes = re;
		} else {
			this.filterRes = null;
		}
		this.mediaItem = ((LHHImageMediaItem) in
				.readParcelable(LHHImageMediaItem.class.getClassLoader()));
	}

	/**
	 * The platform uses this to rebuild instances from a Parcel.
	 */
	public static final Creator<VideoImageRes> CREATOR = new VideoImageResCreator();
}
