/*
 * Handles taps on a font cell, whose tag holds the font index. Bundled fonts and online fonts
 * already on disk are applied at once: the typeface goes to the target text view, the index goes
 * into its text data, and the adapter updates its selection. An online font not yet downloaded is
 * fetched instead. The cell shows a progress spinner, a zip is downloaded under the app's nfonts
 * folder, and FontDownloadCallback restores the cell and loads the typeface when the download
 * ends.
 */
package com.solmelin.instatextview.online;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.solmelin.instatextview.R;
import com.solmelin.lib.resource.ResourceType;

import java.io.File;

final class FontItemClickListener implements View.OnClickListener {
	
    final FontListAdapter owner;

	FontItemClickListener(FontListAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// The tag must be an Integer index into FontListAdapter.fonts, or the cast fails.
		final int position = (Integer) v.getTag();

        final OnlineFontResource ofr = FontListAdapter.fonts.get(position);
        
        if (ofr.getType() == ResourceType.ONLINE) {
        	if (ofr.isDownloaded()) {
        		owner.fontTarget.setTypeface(LHH_OnlineInstaTextView.getTypefaces().get(position));
            	owner.fontTarget.getTextData().setFontIndex(position);
            	owner.updateSelection(position);
        	} else {
        		// Without a network, only a toast is shown and the cell keeps its icon.
        		if (!FontListAdapter.isNetworkAvailable(owner.context)) {	
                    Toast.makeText(owner.context, owner.context.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        		} else {
        			// Even positions use the left cell and odd positions the right cell of row
        			// position / 2.
        			FontItemViewHolder holder = owner.holders.get(position / 2);
        			
        			if (position % 2 == 0) {
        				holder.leftProgress.setVisibility(View.VISIBLE);
    					holder.leftIcon.setVisibility(View.INVISIBLE);
        			} else {
        				holder.rightProgress.setVisibility(View.VISIBLE);
    					holder.rightIcon.setVisibility(View.INVISIBLE);
        			}
        			
        			Context context = owner.context;
        			FontDownloadListener downloadFinishedCallback = new FontDownloadCallback(this, position);
        			
        			// With no context, the failure callback runs at once and the icon comes back.
        			if (context == null) {
        				downloadFinishedCallback.onDownloadFailure();
        				return;
        			}
        			
        			String root = context.getFilesDir().getAbsolutePath();
        			String nfontRoot = root + "/nfonts";
        	        File file = new File(nfontRoot);
        	        
        	        if (!file.exists()){
        	            // Creates the nfonts folder under the app's files directory if it does not
        	            // exist, so the zip path below has a parent directory.
        	            file.mkdir();
        	        }
        	        
        	        String downloadPath = root + "/nfonts/";
        	        String zipPath = downloadPath + ofr.getFileName() + ".zip";
        	        
        	        FontDownloader fontDownloader = new FontDownloader();
        	        // The zip path is nfonts/<fileName>.zip. The folder path is passed along with
        	        // it, and the callback gets the result.
        	        fontDownloader.download(ofr.getUrl(), zipPath, downloadPath, downloadFinishedCallback);
        		}
        	}
        } else { 
        	owner.fontTarget.setTypeface(LHH_OnlineInstaTextView.getTypefaces().get(position));
        	owner.fontTarget.getTextData().setFontIndex(position);
        	owner.updateSelection(position);
        }
	}
	
}
