/*
 * Computes the squared Euclidean distance between two points: (0, 0) and (3, 4) give 25, so
 * comparing against a squared threshold avoids a square root.
 */
package org.cynefen.lib.filter.gpu.magicfinger.utils;

/**
 * 几何工具
 */
public final class GeometryUtils {

	public static float squaredDistance(float x1, float y1, float x2, float y2) {
		float dis = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
		return dis;
	}
}
