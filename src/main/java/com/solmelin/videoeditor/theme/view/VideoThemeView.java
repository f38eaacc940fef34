/*
 * Panel that shows the theme list and reports user actions through a ThemeListener. init inflates
 * its layout, creates the ThemeManager, wires the ok, store and row-click listeners, and copies
 * the manager's items into the list the adapter displays. A row tap goes through selectTheme,
 * which notifies the listener and highlights the row. refresh reloads the manager and refills that
 * same list, so the adapter sees the new items.
 */
package com.solmelin.videoeditor.theme.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

public class VideoThemeView extends FrameLayout {
	/**
	 * Package visible so the click listeners can read it at click time; while it is null, the ok,
	 * store and selection callbacks are skipped.
	 */
	ThemeListener listener;// 回调组件
	protected ThemeAdapter themeAdapter;

	private Context context;// 上下文
	private List<ThemeItem> themes = new ArrayList<ThemeItem>();// 主题列表
	private ThemeManager themeManager;// 主题管理
	private LHHWBHorizontalListView filterList;// 主题列表
	private ImageView okButton;
	private int itemHeight = 100;
	private int itemWidth = 100;

	public VideoThemeView(Context context, AttributeSet attrs) {// 构造函数
		super(context, attrs);
		this.context = context;
		this.init();
	}

	public VideoThemeView(Context context) {// 构造函数
		super(context);
		this.context = context;
		this.init();
	}

	public final void setListener(ThemeListener listener) {// 设置回调组件
		this.listener = listener;
	}
	private void init() {// 初始化
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 布局生成器
		inflater.inflate(R.layout.video_effect_view, this, true);// 载入布局
		itemWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 130.0F);
		this.filterList = (LHHWBHorizontalListView)findViewById(R.id.hrzFilter);
		
		this.themeManager = new ThemeManager(context);
		this.okButton = (ImageView) findViewById(R.id.img_ok);
		this.okButton.setOnClickListener(new OkClickListener(this));
		filterList.setOnItemClickListener(new ItemClickListener(this));
		this.findViewById(R.id.store_view).setVisibility(View.VISIBLE);
		this.findViewById(R.id.store_view).setOnClickListener(new StoreClickListener(this));
		int themeCount = themeManager.getThemeCount();
		for(int i = 0; i < themeCount; i++){
			themes.add(themeManager.getTheme(i));
		}
		themeAdapter = new ThemeAdapter(getContext(), themes);
		filterList.bindAdapter(themeAdapter);

		// Attaching a listener makes the frame clickable, so taps on it stop there instead of
		// reaching views behind the panel.
		this.findViewById(R.id.FrameLayout1).setOnClickListener(new EmptyClickListener(this));
	}
	/**
	 * Without a listener nothing happens, not even the highlight. The index is looked up in the
	 * manager's list, not in the adapter's copy.
	 */
	void selectTheme(int index) {// 选择
		ThemeItem currentTheme = themeManager.getTheme(index);
		if (currentTheme != null && listener != null) {
			listener.onThemeSelected(currentTheme);
			themeAdapter.highlight(index);
		}
	}

	public final void refresh() {// 刷新
		this.themeManager.reload(context);
		// The list is refilled in place because the adapter holds a reference to this same object.
		this.themes.clear();
		int themeCount = this.themeManager.getThemeCount();
		for (int j = 0; j < themeCount; ++j) {
			this.themes.add(this.themeManager.getTheme(j));
		}
		if (this.themeAdapter != null) {
			this.themeAdapter.notifyDataSetChanged();
		}
	}
	public final void selectThemeByName(String themeName) {// 选中
		if (!TextUtils.isEmpty(themeName)) {
			int index = themeManager.indexOfTheme(themeName);// index
			if (index != -1) {
				this.selectTheme(index);
				
				if(this.filterList != null){
					// Example: index 3, with 80 dp converting to 240 px, scrolls to 720 minus the
					// edge offset.
					this.filterList.scrollToOffset(index * ScreenUtils.dip2px(context, 80.0F) - ScreenUtils.getEdgeOffset(context));
				}
			}
		}
	}
}
