/*
 * Represents one stroke of a magic effect: the MagicBean describing the effect plus the Track
 * segments the finger drew. It passes through a Parcel with debug, bean and tracks written and
 * read in that order. It can be deep-copied so that the copy shares no bean or PointF with the
 * original. isValid is the check MagicFingerManager applies before storing a track.
 */
package org.cynefen.lib.filter.gpu.magicfinger.model;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 魔法贴纸粒子轨迹类
 */
public class ParticleTrack implements Parcelable, Cloneable {

	// Debug标准信息输出
	private boolean debug = false;
	public static final Creator<ParticleTrack> CREATOR = new ParticleTrackCreator();

	private MagicBean bean; // 基础魔法基类
	private List<Track> tracks;// 轨迹集合

	/**
	 * Returns the deep copy instead of Object's field-by-field copy.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {

		return deepCopy();
	}

	public ParticleTrack() {
		tracks = new ArrayList<>();
	}

	protected ParticleTrack(Parcel in) {
		debug = in.readByte() != 0;
		bean = in.readParcelable(MagicBean.class.getClassLoader());
		tracks = in.createTypedArrayList(Track.CREATOR);
	}

	public ParticleTrack(MagicBean bean) {
		tracks = new ArrayList<>();
		this.bean = bean;
	}

	@SuppressWarnings("unused")
	public final MagicBean getBean() {
		return bean;
	}

	public final List<Track> getTracks() {
		return tracks;
	}

	@SuppressWarnings("unused")
	public final int getTrackCount() {
		return tracks.size();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (debug ? 1 : 0));
		dest.writeParcelable(this.bean, flags);
		dest.writeTypedList(this.tracks);
	}

	public final void addTrack(Track value) {
		if (null != tracks) {
			tracks.add(value);
		}
	}

	/**
	 * A track counts as valid only with a non-null bean and at least one segment. The null-track
	 * message is logged even when debug is off.
	 */
	public static boolean isValid(ParticleTrack track) {
		if (null == track) {
			Log.i("ParticleTrack", "check: particleTrack is null");
			return false;
		}
		if (null == track.bean) {
			if (track.debug) {
				Log.i("ParticleTrack", "check: mBaseMagicBean is null");
			}
			return false;
		}
		if (track.tracks.size() < 1) {
			if (track.debug) {
				Log.i("ParticleTrack", "check: mTracks size < 1");
			}
			return false;
		}
		return true;
	}


	// 【深度复制】
	private ParticleTrack deepCopy() throws CloneNotSupportedException {
		// super.clone carries over debug. The bean is then cloned, and each segment is rebuilt
		// with new PointF objects; null entries in tracks are left out of the copy.
		ParticleTrack copy = (ParticleTrack) super.clone();
		// 必须对于复杂对象单独处理
		copy.bean = null == this.bean ? null : this.bean.copy();
		copy.tracks = new ArrayList<>();
		for (Track t : tracks) {
			if (null != t) {
				copy.tracks.add(new Track(new PointF(t.start.x, t.start.y),
						new PointF(t.end.x, t.end.y), t.angle));
			}
		}
		return copy;
	}

	/**
	 * Returns null if cloning throws CloneNotSupportedException.
	 */
	public final ParticleTrack copy() {
		ParticleTrack target = null;
		try {
			target = deepCopy();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			if (debug) {
				Log.i("ParticleTrack", "copy: ParticleTrack clone is null");
			}
		}
		return target;
	}
}
