/*
 * Caches the thumbnail, duration label and video icon of one grid cell, found once by id in the
 * inflated view, along with the flat position the cell currently shows.
 */
package com.solmelin.mutimediaselector.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelin.mutimediaselector.R;

public final class MediaItemHolder {
	
    public MediaItemHolder(MediaGridAdapter adapter,View context,int position) {
    	 this.adapter = adapter;
    	 // position is replaced by the constructor argument below, and MediaGridAdapter.getView
    	 // rewrites it when the view is recycled.
    	 this.position=-1;
    	  thumbView = (ImageView) context.findViewById(R.id.iv_item);
          durationView = (TextView) context.findViewById(R.id.time_textView);
          selectedIcon = (ImageView) context
                  .findViewById(R.id.video_sel_video_img);
          this.position=position;
    }
    int position;
    ImageView thumbView;
    TextView durationView;
    ImageView selectedIcon;
	final MediaGridAdapter adapter;
}
