/*
 * Application startup. It puts the device's memory class into static low, mid and high flags, sets
 * the storage paths, and hands each font typeface that loads to the text view. It then sets up the
 * default music, the GIF library and the library config, and turns off the refresh library's
 * logging. appContext and the memory flags are static and are set once here in onCreate.
 */
package org.cynefen.slideshow.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.view.WindowManager;

import com.solmelin.instatextview.font.manager.TextFontManager;
import com.solmelin.instatextview.textview.LHHInstaTextView3;
import com.solmelin.lib.config.LibConfig;
import com.solmelin.libmusic.resource.MusicLibraryLoader;
import com.solmelin.slideshow.database.GifLibrary;

import java.util.LinkedList;
import java.util.List;

import org.cynefen.slideshow.activity.StoragePaths;

public class MVApplication extends Application {
	int memoryClass;
	public static boolean lowMemory = false;
	static Context appContext;
	private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	public static boolean highMemory = false;
	public static boolean midMemory = false;
	public static boolean enabled = true;
	boolean ready = false;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		
		ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		memoryClass = activityManager.getMemoryClass();
		// Tiers by memory class in MB: 32 or less is low, 33 to 63 is mid, and 64 or more is high.
		// For example, 48 leaves lowMemory and highMemory false and sets only midMemory.
		this.lowMemory = (activityManager.getMemoryClass() <= 32 ? true : false);
		if (activityManager.getMemoryClass() > 32 && activityManager.getMemoryClass() < 64)
			midMemory = true;
		this.highMemory = (activityManager.getMemoryClass() < 64 ? false : true);
		
		StoragePaths.initPaths(appContext);
		
		// Fonts whose typeface comes back null are skipped, so the list can be shorter than
		// getCount.
		List<Typeface> fonts = new LinkedList<Typeface>();
		TextFontManager textAssertManager = new TextFontManager(this);
		int fontNum = textAssertManager.getCount();
		for (int i = 0;i < fontNum;i++)
		{
			Typeface typeface = textAssertManager.getRes(i).getTypeface(getApplicationContext());
			if (typeface != null)
				fonts.add(typeface);
		}
		LHHInstaTextView3.setTypefaces(fonts);
		
		MusicLibraryLoader.initDefaultMusic(this);
		
		GifLibrary.init(this);
		
		try 
		{
			// If load throws, init is skipped. Either failure is only printed, and app creation
			// goes on.
			LibConfig.load(this);
			LibConfig.init(this);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		com.andview.refreshview.utils.LogUtils.enableLog(false);
	}
	
	@Override
    protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex has to be installed here, before onCreate runs, so classes in secondary dex
		// files can be loaded on platforms without native multidex.
		MultiDex.install(base);
	}

}
