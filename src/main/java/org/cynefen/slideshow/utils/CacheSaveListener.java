/*
 * Reports the result of a disk write: the written file paths on success, null names when no map
 * was set, or the exception raised.
 */
package org.cynefen.slideshow.utils;

import java.util.List;

public interface CacheSaveListener {
	void onError(Exception e);

	void onSuccess(List<String> names);
}
