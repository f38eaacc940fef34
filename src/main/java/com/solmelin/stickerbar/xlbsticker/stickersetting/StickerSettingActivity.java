/*
 * Screen for managing sticker groups. It loads the groups and shows them in a vertical list whose
 * rows can be dragged into a new order or deleted, and it saves the order when back or done is
 * pressed. The group list, adapter and touch helper are package-private because the listeners read
 * and change them. Moves and deletes edit the one list that the adapter shows and that the buttons
 * save.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.solmelin.stickerbar.R;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerGroup;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerGroupManager;

import java.util.List;

public class StickerSettingActivity extends AppCompatActivity {

    private View backButton;
    private View doneButton;
    private RecyclerView recyclerView;
    private StickerGroupManager stickerBar;
    List<StickerGroup> stickers;
    StickerSettingAdapter adapter;
    android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper;

    private boolean changed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_setting);
        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        backButton = findViewById(R.id.btn_back);
        doneButton = findViewById(R.id.btn_done);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview_1);

        backButton.setOnClickListener(new BackClickListener(this));
        doneButton.setOnClickListener(new DoneClickListener(this));

        stickerBar = new StickerGroupManager(this);
        // The same list object goes to the adapter next, so an edit made through either one is
        // seen by both.
        stickers = stickerBar.getGroups();
        adapter = new StickerSettingAdapter(this, stickers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setDragListener(new DragStarter(this));
        // Setting this after the drag listener works because DragStarter reads it only when a drag
        // starts, which is after onCreate returns.
        itemTouchHelper = new android.support.v7.widget.helper.ItemTouchHelper(new ItemMoveCallback(this));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }
}
