/*
 * Finishes a font download that was started from the font grid for one font position, updating
 * that cell and the adapter's font data.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class FontDownloadCallback implements FontDownloadListener {

    final FontItemClickListener owner;
    final int position;

    FontDownloadCallback(FontItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public final void onDownloadSuccess() {	
		// Each holder row shows two fonts: position / 2 picks the row and position % 2 picks the
		// side. For example, position 5 is the right cell of row 2.
		FontItemViewHolder holder = owner.owner.holders.get(position / 2);
    	
		if (position % 2 == 0) {
			holder.leftProgress.setVisibility(View.INVISIBLE);
		} else {
			holder.rightProgress.setVisibility(View.INVISIBLE);
		}


        // On success the resource is marked downloaded and its typeface is loaded into the
        // adapter's typeface list at the same index.
        OnlineFontResource ofr = FontListAdapter.fonts.get(position);
        ofr.markDownloaded();
        FontListAdapter.fonts.set(position, ofr);
        owner.owner.typefaces.set(position, FontListAdapter.fonts.get(position).loadTypeface(owner.owner.context));
    }

    /**
     * On failure the spinner is replaced by the icon again, leaving the cell as it was before the
     * download started.
     */
    public final void onDownloadFailure() {
		FontItemViewHolder holder = owner.owner.holders.get(position / 2);
		
		if (position % 2 == 0) {
			holder.leftProgress.setVisibility(View.INVISIBLE);
			holder.leftIcon.setVisibility(View.VISIBLE);
		} else {
			holder.rightProgress.setVisibility(View.INVISIBLE);
			holder.rightIcon.setVisibility(View.VISIBLE);
		}
	}
	
}
