/*
 * Shows the device's videos in a four-column grid and passes taps to a listener set by the host.
 * When the activity is created, it loads at once if the platform is below Android 6.0 or the
 * storage permissions are held. Otherwise it requests them through EasyPermissions, which calls
 * onPermissionsGranted to load. The listener must be set before loading, because it is attached to
 * the adapter only at that point.
 */
package com.lanlario.solmelin.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.gallery.ClipAdapter;
import com.lanlario.solmelin.gallery.ClipSelectedListener;
import com.lanlario.solmelin.model.MediaItem;
import com.lanlario.solmelin.recyclerhelpers.GridSpacingDecoration;
import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.util.MediaItemUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public final class VideoGalleryFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    private RecyclerView recyclerView;
    private ClipSelectedListener selectListener;
    private List<MediaItem> videos;

    public final void setSelectListener(ClipSelectedListener clipSelectedListener) {
        this.selectListener = clipSelectedListener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_gallery, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.video_gallery_recycler);
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The list starts empty so that it is non-null while the permission request is pending.
        this.videos = new ArrayList<>();
        // Build.VERSION_CODES.M is the first version with runtime permissions, so older devices
        // skip the check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || EasyPermissions.hasPermissions(getContext(), permissions)) {
            this.loadVideos();
        } else {
            // Request code 1 identifies this request when EasyPermissions reports the result.
            EasyPermissions.requestPermissions(this, "查看设备视频资源", 1, permissions);
        }
    }

    private void loadVideos() {
        this.videos = MediaItemUtils.queryVideos(getContext());
        // The layout manager, decoration and adapter are set only here, so the grid stays empty
        // until the permissions are granted.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(ScreenUtils.dpToPx(getContext(), 150)));
        ClipAdapter clipAdapter = new ClipAdapter(getContext(), this.videos);
        if (this.selectListener != null) {
            clipAdapter.setListener(this.selectListener);
        }
        this.recyclerView.setAdapter(clipAdapter);
    }

    /**
     * Results are passed on so that onPermissionsGranted can load the videos once permission is granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        this.loadVideos();
    }
}
