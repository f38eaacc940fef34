/*
 * Contract that PinnedHeaderListView needs from its adapter: map list positions to sections, flag
 * section-start rows, count the sections and build one header view per section.
 */
package org.zenritec.photoselectorforvideo.library;

import android.view.View;
import android.view.ViewGroup;

public interface PinnedHeaderAdapter
{
	int getSectionForPosition(int position);

	boolean isPinnedPosition(int position);

	int getSectionCount();

	View getHeaderView(int section, View convertView, ViewGroup parent);

	int getCount();
}
