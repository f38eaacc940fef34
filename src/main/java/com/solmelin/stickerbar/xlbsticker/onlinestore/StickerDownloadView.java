/*
 * Builds the detail panel for one sticker set. It inflates the layout, sizes the preview to the
 * screen, fills in name, size and colour style, and lists the set's icons in a grid through
 * StickerAdapter. BackClickListener, DownloadClickListener, DownloadCompleteListener and
 * PreviewTarget all work through the package-private context, listener, stickerItem, mainImage and
 * unlocking fields. The unlocking flag is shared state that keeps a second download from starting
 * while one is running. Neither click handler reaches the host or starts a download until
 * setListener has been called.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.stickerbar.R;
import com.solmelin.stickerbar.xlbsticker.onlinestore.model.StickerItem;
import com.solmelin.stickerbar.xlbsticker.stickerbar.XlbStickerBarView;

import java.lang.ref.WeakReference;

public final class StickerDownloadView extends FrameLayout {
    private boolean adLockShown = false;
    private View adLockView;
    Context context;
    private LinearLayout contentContainer;
    private TextView downloadButton;
    private LinearLayout downloadContainer;
    private boolean fromSettings = false;
    private FrameLayout listContainer;
    /**
     * Host callbacks. The field is null until setListener is called, and both click listeners
     * check it before use.
     */
    StickerActionListener listener;
    private TextView lifeText;
    private TextView nameText;
    private View backButton;
    private TextView titleText;
    private com.bumptech.glide.request.target.SimpleTarget<Bitmap> imageTarget;
    ImageView mainImage;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    StickerItem stickerItem;
    private StickerAdapter adapter;
    /**
     * True while a download started by DownloadClickListener is running. DownloadClickListener
     * sets it, and DownloadCompleteListener clears it on a result or a failure.
     */
    boolean unlocking = false;
    private TextView zipText;

    public StickerDownloadView(Context context, StickerItem item, boolean fromSettings) {
        super(context);
        this.stickerItem = item;
        this.fromSettings = fromSettings;
        this.context = context;
        ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_onlinestore_download, this, true);
        // Every view below is looked up in the layout just inflated into this frame, so these ids
        // must exist in view_onlinestore_download.
        this.listContainer = (FrameLayout) findViewById(R.id.fl_stickerlistview);
        this.contentContainer = (LinearLayout) findViewById(R.id.ly_container);
        this.mainImage = (ImageView) findViewById(R.id.img_main);
        this.nameText = (TextView) findViewById(R.id.sticker_name);
        this.zipText = (TextView) findViewById(R.id.zip_content);
        this.lifeText = (TextView) findViewById(R.id.service_life);
        this.progressBar = (ProgressBar) findViewById(R.id.download_progress);
        this.downloadButton = (TextView) findViewById(R.id.btn_download);
        this.backButton = findViewById(R.id.btn_back);
        this.adLockView = findViewById(R.id.img_adlock);
        this.downloadContainer = (LinearLayout) findViewById(R.id.ly_download_container);
        this.titleText = (TextView) findViewById(R.id.txt_title);
        // Both listeners keep a reference to this view and read its fields when a click happens,
        // not now.
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.downloadButton.setOnClickListener(new DownloadClickListener(this));
        int screenWidth = ScreenUtils.getScreenWidth(this.context);
        this.mainImage.getLayoutParams().width = screenWidth;
        // Keeps the preview's 720 by 354 aspect at full screen width. For example, a 1080 pixel
        // screen gives a height of 354*1080/720 = 531.
        this.mainImage.getLayoutParams().height = (int) (354.0f * ((float) screenWidth) / 720.0f);
        // The presence of "1.data" marks the set as downloaded. The progress bar is hidden and the
        // button is disabled.
        if (this.stickerItem.hasFile("1.data")) {
            // Downloaded state: the button shows the already-downloaded text and uses the added
            // background.
            this.progressBar.setVisibility(View.INVISIBLE);
            this.downloadButton.setText(R.string.alreadydownload);
            this.downloadButton.setEnabled(false);
            this.downloadContainer.setVisibility(View.VISIBLE);
            this.downloadContainer.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.xml_btn_stickerbar_added));
        }
        // The set's name goes into both the body label and the title bar.
        this.nameText.setText(this.stickerItem.getName());
        this.titleText.setText(this.stickerItem.getName());
        // size is shown in megabytes with two decimals
        this.zipText.setText(this.getResources().getString(R.string.stickerbar_store_zip_content) + " " + (((float) Math.round(((Float.valueOf((float) this.stickerItem.getSize()) / 1000000.0f) * 100.0f))) / 100.0f) + this.getResources().getString(R.string.stickerbar_store_zip_content_m));
        this.imageTarget = new PreviewTarget(this);
        // The preview file name keys the Glide cache. It is the last segment of the image URL, or
        // the whole URL if split yields no parts.
        String url = this.stickerItem.getImageUrl();
        String[] urlParts = url.split("/");
        String fileName = url;
        if (urlParts != null && urlParts.length > 0) {
            fileName = urlParts[urlParts.length - 1];
        }
        WeakReference<ImageView> imgRef = new WeakReference<ImageView>(this.mainImage);
        // A bitmap the item already holds is reused unless it has been recycled. Otherwise Glide
        // fetches the preview at 720 by 354.
        Bitmap cachedBitmap = this.stickerItem.getBitmap();
        if (cachedBitmap != null && (cachedBitmap == null || !cachedBitmap.isRecycled())) {
            this.mainImage.setImageBitmap(cachedBitmap);
        } else {
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            options.signature(new com.bumptech.glide.signature.ObjectKey(fileName)).override(720, 354);
            com.bumptech.glide.Glide.with(this.context).load(this.stickerItem.getImageUrl()).apply(options).into(imgRef.get());
        }
        // adLockShown is reset here, so the lock badge is set to GONE (8) each time the panel is
        // built.
        this.adLockShown = false;
        if (this.adLockShown) {
            this.adLockView.setVisibility(0);
        } else {
            this.adLockView.setVisibility(8);
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The grid is built only when count is a digits-only string, which keeps Integer.valueOf
        // in StickerAdapter from throwing. Otherwise the recycler view gets no adapter.
        if (this.stickerItem.getCount() != null && this.stickerItem.getCount().matches("^\\d+$")) {
            this.adapter = new StickerAdapter(this.context, this.stickerItem);
            this.recyclerView.setAdapter(this.adapter);
            // The column count is the bar width divided by the item width. Integer division drops
            // any remainder.
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.context, XlbStickerBarView.barWidth / XlbStickerBarView.itemWidth));
        }
        String colorStyle = this.stickerItem.getColorStyle();
        // Styles 1 and 2 swap the same two colours between the background and the texts. Any other
        // number, or a non-numeric style, keeps the layout's own colours.
        if (colorStyle != null && colorStyle.matches("^\\d+$")) {
            if (colorStyle.equals("1")) {
                this.contentContainer.setBackgroundColor(this.context.getResources().getColor(R.color.style1_color2));
                this.nameText.setTextColor(this.context.getResources().getColor(R.color.style2_color2));
                this.zipText.setTextColor(this.context.getResources().getColor(R.color.style2_color2));
                this.lifeText.setTextColor(this.context.getResources().getColor(R.color.style2_color2));
            } else if (colorStyle.equals("2")) {
                this.contentContainer.setBackgroundColor(this.context.getResources().getColor(R.color.style2_color2));
                this.nameText.setTextColor(this.context.getResources().getColor(R.color.style1_color2));
                this.zipText.setTextColor(this.context.getResources().getColor(R.color.style1_color2));
                this.lifeText.setTextColor(this.context.getResources().getColor(R.color.style1_color2));
            }
        }
    }

    /**
     * Must be called before back and download clicks reach the host. A download is started only
     * inside the listener branch of DownloadClickListener.
     */
    public final void setListener(StickerActionListener listener) {
        this.listener = listener;
    }
}
