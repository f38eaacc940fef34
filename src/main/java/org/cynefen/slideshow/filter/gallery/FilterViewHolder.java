/*
 * Caches the thumbnail, container and name label of one filter row so FilterAdapter can rebind a
 * reused row without looking them up again.
 */
package org.cynefen.slideshow.filter.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class FilterViewHolder
{
	public ImageView image;
	public View container;
	public TextView nameText;
}
