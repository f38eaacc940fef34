package org.cynefen.mediautils.activity;

import android.content.Intent;

import org.zenritec.ringtone.MusicSelectorActivity;

/**
 * The music picker that the editors start for a result (request 2006): the song picked from the
 * list or from the system file picker goes back as the "AudioPath" extra.
 */
public class MusicSelectActivity extends MusicSelectorActivity
{
	@Override
	protected void onFileSelected(String path)
	{
		Intent intent = new Intent();
		intent.putExtra("AudioPath", path);
		setResult(RESULT_OK, intent);
		finish();
	}
}
