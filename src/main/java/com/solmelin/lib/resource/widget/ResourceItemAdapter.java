/*
 * Binds a list of Resource items to selectable cells, each holding an image, a caption and
 * download/like overlays. getView inflates a cell once and sizes it from dp settings. It caches
 * the child views in a ViewHolder stored as the view's tag and records the view per position in
 * viewsByPosition. On reuse it resets selection styling and recycles the bitmap the row showed
 * before. selectedPosition decides which cell gets the selected look: a border, alpha, mask and
 * shadow, or highlighted text colours when textHighlightMode is set. markItemReady and
 * hideItemOverlay later find cells by position through viewsByPosition, so they only reach
 * positions getView has already bound.
 */
package com.solmelin.lib.resource.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmelin.lib.R;
import com.solmelin.lib.bitmap.BitmapUtils;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.resource.IndexedResource;
import com.solmelin.lib.resource.MaterialResource;
import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.view.image.LHHBorderImageView;

import java.util.HashMap;
import java.util.List;

public final class ResourceItemAdapter extends ArrayAdapter<Resource> {
    private Context context;
    /**
     * Compared with each position in getView; the match gets the selected styling and becomes
     * selectedHolder and selectedImage.
     */
    public int selectedPosition; //当前选中项的索引

    private boolean hasBorder; //是否拥有边框
    private boolean hasShadow;
    private float shadowRadius;
    private boolean hasMask;
    private boolean roundCorners;
    private boolean autoFitWidth;
    /**
     * When true, selection is shown by text and text-background colours instead of the image
     * border, mask and shadow.
     */
    private boolean textHighlightMode;
    private int cornerRadius;
    private int borderColor;
    float imageAlpha; //选中的时候图片的透明度效果
    private Bitmap maskBitmap; //蒙版bitmap
    private int fixedWidth;

    LHHBorderImageView selectedImage; //被选中的Image
    ViewHolder selectedHolder;
    /**
     * Filled at the end of each successful getView. A recycled view keeps any earlier position
     * keys, so one view may be stored under several positions.
     */
    HashMap<Integer, View> viewsByPosition; //记录各个位置的item视图
    private LayoutInflater inflater; //布局加载器

    private int rowHeight;
    private ScaleType scaleType;
    private boolean hasScaleType;
    private ScaleType selectedScaleType;
    private boolean useSecondaryScale;
    /**
     * Set to the first bitmap of a resource that reports getSelected. getView never recycles this
     * bitmap, because the bitmap may still be shown while the listener waits.
     */
    private Bitmap placeholderBitmap;
    /**
     * requestSelect posts to it; the handling of the message is outside this adapter.
     */
    private Handler messageHandler;
    /**
     * Appended once for each newly inflated cell; reused cells are not added again.
     */
    private List<ViewHolder> holders; //所有item holder列表
    private int itemWidth; //item的显示宽度
    private int itemHeight; //item的显示高度
    private int selectIconWidth; //选中item的对号宽度
    private int itemBottomMargin; //item底部间距
    private int textBottomMargin; //文字底部间距
    private int textColor; //文字颜色
    private int textBackgroundColor; //文字背景颜色
    private int selectedTextColor; //选中项文字颜色
    private int selectedTextBackgroundColor; //选中项文字背景色
    private int textWidth; //文字View的宽度
    private int textHeight;
    private int textSize;

    /**
     * Shows the cell's progress bar. When the cell has a download icon, it hides that icon and
     * keeps the background image in layout, but fades both to alpha 0. Positions with no recorded
     * view are ignored.
     */
    public final void markItemReady(int position) {
        View view = viewsByPosition.get(position);
        if (view != null) {
            ViewHolder viewholder = (ViewHolder) view.getTag();
            viewholder.progressBar.setVisibility(View.VISIBLE);
            ImageView touchIndicator = viewholder.downloadIcon;
            if (touchIndicator != null) {
                touchIndicator.setVisibility(View.INVISIBLE);
                viewholder.backgroundImage.setVisibility(View.VISIBLE);
                fadeView(touchIndicator, 0.0F);
                fadeView(viewholder.backgroundImage, 0.0F);
            }
        }
    }

    /**
     * Hides the progress bar and background overlay of the cell last bound to this position; does
     * nothing if none is recorded.
     */
    public final void hideItemOverlay(int position) {
        View view = viewsByPosition.get(position);
        if (view != null) {
            ViewHolder viewholder = (ViewHolder) view.getTag();
            viewholder.progressBar.setVisibility(View.INVISIBLE);
            viewholder.backgroundImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Selection is not applied here. The position is boxed into a message with what = 1 and
     * handled when messageHandler processes it.
     */
    public final void requestSelect(int position) { //选择某一个postion上的item
        //通过Handler发送选中的位置
        messageHandler.obtainMessage(1, Integer.valueOf(position)).sendToTarget();
    }

    /**
     * A zero-length AlphaAnimation with fillAfter keeps the view drawn at the given alpha (0 hides
     * it, 0.5 draws it half transparent) without changing its visibility.
     */
    private static void fadeView(View view, float alpha) {
        AlphaAnimation aa = new AlphaAnimation(alpha, alpha);
        aa.setDuration(0);
        aa.setFillAfter(true);
        view.startAnimation(aa);
    }

    protected ResourceItemAdapter() {
        super(null, 0);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // On the reuse path convertView keeps its holder. Any exception below is printed, and the
        // view is returned as far as it was bound.
        View res = convertView;

        try {
            Resource resource = getItem(position);
            resource.setContext(this.context);
            // Resources that are not MaterialResource always count as available and not
            // downloaded.
            int available = 1;
            if ((resource instanceof MaterialResource)) {
                available = ((MaterialResource) resource).isAvailable(getContext()) ? 1 : 0;
            }

            int downloaded = 0;
            if ((resource instanceof MaterialResource)) {
                downloaded = ((MaterialResource) resource).getDownloaded() == true ? 1 : 0;
            }
            ProgressBar downloadProgressBar;
            ImageView selectedView;
            ImageView downloadIcon;
            ImageView likeIcon;
            // Inflation path: size and style a new cell, then build its ViewHolder.
            if (res == null) {
                res = inflater.inflate(R.layout.bm_res_view_widget_selectitem, parent, false);

                LHHBorderImageView imageView = (LHHBorderImageView) res.findViewById(R.id.item_icon);
                imageView.setCornerRadius(roundCorners, cornerRadius); //设置边角大小
                if (hasBorder) {
                    imageView.setHasBorder(hasBorder);
                }
                if (hasScaleType) {
                    imageView.setScaleType(scaleType);
                }

                ViewGroup.LayoutParams convertLayoutParams = res.getLayoutParams();
                if (convertLayoutParams != null) {
                    convertLayoutParams.height = ScreenUtils.dipToPx(getContext(), rowHeight);
                    // The row is at least itemWidth + 8 dp wide; a positive fixedWidth then
                    // replaces this width entirely.
                    if (ScreenUtils.dipToPx(getContext(), itemWidth + 8) > convertLayoutParams.width) {
                        convertLayoutParams.width = ScreenUtils.dipToPx(getContext(), itemWidth + 8);
                    }
                    if (fixedWidth > 0) {
                        convertLayoutParams.width = ScreenUtils.dipToPx(getContext(), fixedWidth);
                    }

                    // Widens the cell pixel by pixel until screenWidth / width has a fractional
                    // part strictly between 0.4 and 0.6, so roughly half a cell shows at the edge.
                    // Example: screen 1080, width 200 gives 5.4, which is rejected; the loop stops
                    // at 235 (1080 / 235 ≈ 4.596).
                    if (autoFitWidth) { //自适应宽度
                        float screenWidth = ScreenUtils.getScreenWidth(context);
                        int newWidth = convertLayoutParams.width;
                        float calWidth = screenWidth / newWidth;
                        float virtualWidth = calWidth - (int) calWidth;
                        while ((virtualWidth <= 0.4) || (virtualWidth >= 0.6)) {
                            newWidth++;
                            calWidth = screenWidth / newWidth;
                            virtualWidth = calWidth - (int) calWidth;
                        }
                        convertLayoutParams.width = newWidth;
                    }
                }

                // 设置item width 和 item height
                FrameLayout.LayoutParams imageViewLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                if (imageViewLayoutParams != null) {
                    imageViewLayoutParams.width = ScreenUtils.dipToPx(getContext(), itemWidth);
                    imageViewLayoutParams.height = ScreenUtils.dipToPx(getContext(), itemHeight);
                }

                // 设置 item layout width 和 height
                if (useSecondaryScale) imageView.setScaleType(selectedScaleType);
                FrameLayout layout = (FrameLayout) res.findViewById(R.id.item_layout);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ScreenUtils.dipToPx(getContext(), itemWidth);
                    layoutParams.height = ScreenUtils.dipToPx(getContext(), itemHeight);
                }

                // 设置底部margin
                if (resource.getLoaded()) {
                    imageViewLayoutParams.bottomMargin = ScreenUtils.dipToPx(getContext(), itemBottomMargin);
                    layoutParams.bottomMargin = ScreenUtils.dipToPx(getContext(), itemBottomMargin);
                }

                downloadProgressBar = (ProgressBar) res.findViewById(R.id.progressBar);
                downloadIcon = (ImageView) res.findViewById(R.id.imageDownload);
                ImageView backgroundImage = (ImageView) res.findViewById(R.id.imageBackGround);
                selectedView = (ImageView) res.findViewById(R.id.imgItemSelect);
                likeIcon = (ImageView) res.findViewById(R.id.imageLike);
                TextView tv = (TextView) res.findViewById(R.id.textView1);

                // The caption may be absent from the layout, so all text setup is skipped when it
                // is null.
                if (tv != null) {
                    tv.setTextColor(textColor);
                    if (textBackgroundColor != 0) {
                        tv.setBackgroundColor(textBackgroundColor);
                    }
                    tv.setWidth(ScreenUtils.dipToPx(getContext(), textWidth));
                    tv.setTextSize(textSize);

                    //如果有设置文字高度 重新设置高度
                    if (textHeight > 0) {
                        tv.setHeight(ScreenUtils.dipToPx(getContext(), textHeight));
                    }

                    // Captions show only for loaded resources, matching the empty text set later
                    // for the rest.
                    if (resource.getLoaded()) tv.setVisibility(View.VISIBLE);
                    else tv.setVisibility(View.INVISIBLE);

                    // 在text同时设置底部间距
                    if (textBottomMargin != 0) {
                        FrameLayout.LayoutParams textViewLayoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        textViewLayoutParams.bottomMargin = ScreenUtils.dipToPx(getContext(), textBottomMargin);
                        tv.setLayoutParams(textViewLayoutParams);
                    }
                }

                // 设置选中项宽度
                if (selectIconWidth > 0) {
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) selectedView.getLayoutParams();
                    layoutParams1.width = ScreenUtils.dipToPx(getContext(), selectIconWidth);
                    selectedView.setLayoutParams(layoutParams1);
                }
                imageView.setTag(resource);

                // 初始化 ViewHolder
                ViewHolder viewholder = new ViewHolder(this);
                viewholder.image = imageView;
                viewholder.progressBar = downloadProgressBar;
                viewholder.downloadIcon = downloadIcon;
                viewholder.backgroundImage = backgroundImage;
                viewholder.selectIcon = selectedView;
                viewholder.likeIcon = likeIcon;
                viewholder.textView = tv;
                // If the selected position is being inflated, it becomes selectedHolder. It then
                // gets either the border, alpha, mask and optional shadow, or the selected text
                // colours in text-highlight mode.
                if (this.selectedPosition == position) { //选中的position
                    this.selectedImage = viewholder.image;
                    this.selectedHolder = viewholder;
                    if (!textHighlightMode) { //若不是文本高亮模式 对焦点处理
                        viewholder.image.setBorderColor(borderColor); //设置选中框的颜色
                        viewholder.image.setBorderVisible(true); //显示边框
                        viewholder.image.setSelectedAlpha(imageAlpha);
                        viewholder.image.setMask(hasMask, maskBitmap);
                        if (hasShadow) {
                            viewholder.image.setShadow(hasShadow, shadowRadius);
                        }
                        viewholder.image.invalidate();
                    } else if (this.selectedHolder.textView != null) {
                        this.selectedHolder.textView.setTextColor(selectedTextColor);
                        this.selectedHolder.textView.setBackgroundColor(selectedTextBackgroundColor);
                    }
                }

                // 改变对应图标
                if (available != 0) { // 如果可用改变显示状态
                    downloadIcon.setVisibility(View.INVISIBLE);
                    viewholder.backgroundImage.setVisibility(View.INVISIBLE);
                    fadeView(downloadIcon, 0.0F);
                    fadeView(backgroundImage, 0.0F);
                } else {
                    downloadIcon.setVisibility(View.VISIBLE);
                    viewholder.backgroundImage.setVisibility(View.VISIBLE);
                    fadeView(downloadIcon, 0.5F);
                    fadeView(backgroundImage, 0.2F);
                }
                // The like icon tracks the downloaded flag, which is only set for
                // MaterialResource.
                if (downloaded != 0) { // 如果已下载设置显示收藏图标
                    viewholder.likeIcon.setVisibility(View.VISIBLE);
                } else viewholder.likeIcon.setVisibility(View.INVISIBLE);

                // The tag is what the reuse path and the later image binding read back; holders
                // keeps every holder created.
                res.setTag(viewholder);
                holders.add(viewholder);
            } else {
                // Reuse path: the holder and child views come from the recycled view's tag.
                ViewHolder viewholder = (ViewHolder) res.getTag();
                viewholder.image.setTag(resource);
                viewholder.image.setCornerRadius(roundCorners, cornerRadius);

                //选中的改变文字颜色
                if (this.selectedPosition != position) {
                    if (textHighlightMode) {
                        if (viewholder.textView != null) {
                            viewholder.textView.setTextColor(this.textColor);
                            viewholder.textView.setBackgroundColor(this.textBackgroundColor);
                        }
                    } else {
                        viewholder.image.setBorderVisible(false);
                    }
                } else {
                    // The reused holder is stored as selectedHolder, and text colours are applied
                    // to it.
                    this.selectedImage = viewholder.image; //设置选中内容
                    this.selectedHolder = viewholder;
                    if (textHighlightMode) { //文本高亮模式
                        if ((this.selectedHolder != null) && (this.selectedHolder.textView != null)) {
                            this.selectedHolder.textView.setTextColor(selectedTextColor);
                            this.selectedHolder.textView.setBackgroundColor(selectedTextBackgroundColor);
                        }
                    } else {
                        viewholder.image.setBorderColor(this.borderColor);
                        viewholder.image.setBorderVisible(true);
                        viewholder.image.setSelectedAlpha(this.imageAlpha);

                        viewholder.image.setMask(hasMask, maskBitmap);
                        if (hasShadow) {
                            viewholder.image.setShadow(hasShadow, shadowRadius);
                        }
                    }
                }
                //清除资源
                viewholder.image.setImageBitmap(null);
                if ((viewholder.bitmap != placeholderBitmap) && (viewholder.bitmap != null)) {
                    if (!viewholder.bitmap.isRecycled()) {
                        viewholder.bitmap.recycle();
                    }
                }
                viewholder.bitmap = null;


                downloadIcon = viewholder.downloadIcon;
                downloadProgressBar = viewholder.progressBar;

                // Progress bar is hidden only for available items; for unavailable ones it keeps
                // whatever state it had.
                if (downloadIcon != null) { //改变Download view的可见性
                    if (available != 0) {
                        downloadIcon.setVisibility(View.INVISIBLE);
                        viewholder.backgroundImage.setVisibility(View.INVISIBLE);
                        downloadProgressBar.setVisibility(View.INVISIBLE);
                    } else {
                        downloadIcon.setVisibility(View.VISIBLE);
                        viewholder.backgroundImage.setVisibility(View.VISIBLE);
                    }

                }
                //改变Like View的可见性
                if (downloaded != 0) viewholder.likeIcon.setVisibility(View.VISIBLE);
                else viewholder.likeIcon.setVisibility(View.INVISIBLE);
            }

            // 设置资源item图标
            if (resource instanceof IndexedResource) { //索引资源
                IndexedResource indexedResource = (IndexedResource) resource;
                int resourceId = indexedResource.getResourceId();

                final ViewHolder holder = (ViewHolder) res.getTag();
                holder.image.setBackgroundColor(resourceId);

                holder.bitmap = null;
                if (holder.textView != null) {
                    if (resource.getLoaded()) {
                        // A non-zero getIndex is used as the caption colour; zero keeps the
                        // current colour.
                        if (resource.getIndex() != 0) {
                            holder.textView.setTextColor(resource.getIndex());
                        }
                        holder.textView.setText(resource.getTitle());
                    } else {
                        holder.textView.setText("");
                    }
                }
            } else {
                final ViewHolder mHolder = (ViewHolder) res.getTag();
                final Bitmap oldBitmap = mHolder.bitmap; //保存着原有的bitmap资源
                // loadBitmap runs synchronously here on every bind.
                final Bitmap bitmap = resource.loadBitmap();

                if ((oldBitmap != placeholderBitmap)
                        && (oldBitmap != null)) { //将已有的旧的图片先清空并且进行回收
                    if (!oldBitmap.isRecycled()) {
                        mHolder.image.setImageBitmap(null);
                        oldBitmap.recycle();
                    }
                }

                // 设置 text view
                if (mHolder.textView != null) {
                    if (resource.getLoaded()) {
                        if (resource.getIndex() != 0) mHolder.textView.setTextColor(resource.getIndex());
                        mHolder.textView.setText(resource.getTitle());
                    } else {
                        mHolder.textView.setText("");
                    }
                }
                //监听异步加载的数据
                if (resource.getSelected()) {
                    placeholderBitmap = bitmap;
                    resource.setListener(new ItemBitmapCallback(this, resource, mHolder));
                } else { //直接设置图片
                    // Remote images are converted to circles. makeCircleBitmap may already have
                    // recycled bitmap, hence the isRecycled check. If conversion returns null, the
                    // original bitmap is shown.
                    Bitmap circleBitmap = bitmap;
                    if (resource.getRemote()) {
                        Bitmap converted = makeCircleBitmap(bitmap);
                        if ((converted != null) && !converted.isRecycled()) {
                            if ((bitmap != null) && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            circleBitmap = converted;
                        }
                    }
                    mHolder.image.setImageBitmap(circleBitmap);
                    mHolder.bitmap = circleBitmap;
                }
            }

            // Fade is reapplied on both paths after binding, reading the overlay views by id
            // rather than from the holder.
            if (available != 0) {
                fadeView(res.findViewById(R.id.imageDownload), 0.0F);
                fadeView(res.findViewById(R.id.imageBackGround), 0.0F);
            } else {
                fadeView(res.findViewById(R.id.imageDownload), 0.5F);
                fadeView(res.findViewById(R.id.imageBackGround), 0.2F);
            }
            // Records the view for position lookups by markItemReady and hideItemOverlay; skipped
            // if binding threw.
            this.viewsByPosition.put(position, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * Returns null for a null or recycled input. Otherwise it returns a new ARGB_8888 bitmap whose
     * side is min(width, height) capped at 90. Example: 200×120 gives 120, which is capped to 90,
     * then a 90×90 scale. If scaling succeeds the input bitmap is recycled, so callers must not
     * draw it afterwards. If scaling returns null, the original size is kept and only its top-left
     * finalWidth square is drawn.
     */
    static Bitmap makeCircleBitmap(Bitmap originBitmap) {
        Bitmap circleBitmap = null;
        if ((originBitmap != null) && !originBitmap.isRecycled()) {
            int oriwidth = originBitmap.getWidth() > originBitmap.getHeight() ? originBitmap.getHeight() : originBitmap.getWidth();
            int finalWidth = oriwidth > 90 ? 90 : oriwidth;
            Bitmap resBitmap = BitmapUtils.scaleBitmap(originBitmap, finalWidth, finalWidth);
            if (resBitmap != null) {
                if ((originBitmap != null) && !originBitmap.isRecycled()) {
                    originBitmap.recycle();
                }
                originBitmap = resBitmap;
            }
            try {
                circleBitmap = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = null;
                try {
                    // If a Canvas cannot be made on the new bitmap, a mutable ARGB_8888 copy of
                    // the source is drawn on instead.
                    canvas = new Canvas(circleBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    if ((circleBitmap != null) && !circleBitmap.isRecycled())
                        circleBitmap.recycle();
                    circleBitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    canvas = new Canvas(circleBitmap);
                }

                Rect finalRect = new Rect(0, 0, finalWidth, finalWidth);

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                int white = 255;
                canvas.drawARGB(0, white, white, white);
                int color = 0xff424242;
                paint.setColor(color);
                int shadowSize = 10;
                // A filled oval inset 10 px is drawn first. SRC_IN then keeps the source pixels
                // only inside it. For 90 px this is the region from 10 to 80.
                RectF oval = new RectF(shadowSize, shadowSize, originBitmap.getWidth() - shadowSize, originBitmap.getHeight() - shadowSize);
                canvas.drawArc(oval, 0, 360, true, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(originBitmap, finalRect, finalRect, paint);

                Paint circlePaint = new Paint();
                circlePaint.setAntiAlias(true);
                circlePaint.setStrokeWidth(3);
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setColor(Color.WHITE);

                float circWidth = originBitmap.getWidth() / 2.0F;
                // White 3 px ring centred on the bitmap, radius half the width minus 5 (40 for a
                // 90 px image), drawn outside the clipped oval.
                canvas.drawCircle(circWidth, circWidth, circWidth - 5, circlePaint);

            } catch (Exception e) {
                // Any failure while drawing returns null, and callers then fall back to the
                // unconverted bitmap.
                e.printStackTrace();
                circleBitmap = null;
            }
        }
        return circleBitmap;
    }
}
