/*
 * Keeps drawn particle tracks as an undo/redo pair of lists, both used as stacks from their ends.
 * activeTracks holds what is shown and recycledTracks holds undone tracks. deactivateLast undoes,
 * activateLast redoes, and adding a valid track discards the redo stack. getInstance returns
 * ManagerHolder.instance but empties both lists on every call, so a caller must keep the reference
 * for a whole drawing session or lose its tracks.
 */
package org.cynefen.lib.filter.gpu.magicfinger.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 魔法指轨迹管理器单件
 * <p>
 * 魔法轨道管理器 [获取单件]
 * [外部调用] => getInstance
 * [剪裁使用] => deactivateLast/activateLast
 * [数据维护] => clearAll/clearRecycled
 */

public final class MagicFingerManager {

	// Debug标准信息输出
	private boolean debug = false;

	/**
	 * 用来清除和恢复特性数据
	 */
	private List<ParticleTrack> recycledTracks;
	/**
	 * 用来存储现有的特性数据
	 */
	private List<ParticleTrack> activeTracks;

	/**
	 * Package-private entry that delegates to the private constructor; the byte is ignored.
	 */
	MagicFingerManager(byte unused) {
		this();
	}

	private MagicFingerManager() {
		recycledTracks = new ArrayList<>();
		activeTracks = new ArrayList<>();
	}

	/**
	 * 获取单例
	 * 1.每次获取单例时先进行管理器清理，再用于绘制
	 * 2.只有用到的时候才被加载，而且只加载一次
	 */
	public static MagicFingerManager getInstance() {
		MagicFingerManager magicFingerManager = ManagerHolder.instance;
		magicFingerManager.clearAll();
		return magicFingerManager;
	}

	public final ParticleTrack getParticleTrack(int index) {
		if (index >= activeTracks.size() || index < 0) {
			if (debug) {
				Log.i("MagicFingerManager", "getParticleTrack: index out of arrays bounds");
			}
			return null;
		}
		return activeTracks.get(index);
	}

	public final int getActiveCount() {
		return activeTracks.size();
	}

	public final int getRecycledCount() {
		return recycledTracks.size();
	}

	/**
	 * 删除操作被动的实现
	 */
	public final void deactivateLast() {
		// Example: active [A, B, C] after two calls becomes [A] with recycled [C, B], and
		// activateLast then restores B. Both methods do nothing when their source list is empty.
		int size = activeTracks.size();
		if (0 < size) {
			ParticleTrack recycle = activeTracks.remove(size - 1);
			recycledTracks.add(recycle);
		}
	}

	/**
	 * 恢复操作将以栈的形式更新
	 */
	public final void activateLast() {
		int size = recycledTracks.size();
		if (0 < size) {
			ParticleTrack active = recycledTracks.remove(size - 1);
			activeTracks.add(active);
		}
	}

	public final void addParticleTrack(ParticleTrack particleTrack) {
		// Tracks failing ParticleTrack.isValid are ignored. A valid one first clears the redo
		// history, so undone tracks cannot be restored after new drawing.
		if (ParticleTrack.isValid(particleTrack)) {
			recycledTracks.clear();// 清除回收站
			activeTracks.add(particleTrack);
			if (debug) {
				Log.i("MagicFingerManager", "addParticleTrack: " + particleTrack.toString());
			}
		} else {
			if (debug) {
				Log.i("MagicFingerManager", "addParticleTrack: particleTrack is not support");
			}
		}
	}

	public final void clearAll() {
		activeTracks.clear();
		recycledTracks.clear();
	}

	public final void clearRecycled() {
		recycledTracks.clear();
	}
}
