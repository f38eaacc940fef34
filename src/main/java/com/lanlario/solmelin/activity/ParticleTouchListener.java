/*
 * Turns touches on the video preview into a particle effect track and a coloured segment on the
 * preview strip. setSize starts a stroke: it creates a new ParticleTrack from the selected
 * MagicBean, records a one-point Track at the touch and adds a randomly coloured ColorCoverItem at
 * the current playback fraction. setClearColor extends the stroke with more segments and stretches
 * the cover's end. reset ends the stroke and nulls both shared fields. reset reads the
 * particleTrack that setSize created, so a stroke must start with setSize.
 */
package com.lanlario.solmelin.activity;

import android.graphics.PointF;
import android.view.View;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.ParticleTrack;
import org.cynefen.lib.filter.gpu.magicfinger.model.Track;
import org.cynefen.lib.filter.gpu.video.FilterControl;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.ui.ColorCoverItem;

final class ParticleTouchListener implements FilterControl {
    final MagicSelectListener owner;

    ParticleTouchListener(MagicSelectListener magicSelectListener) {
        owner = magicSelectListener;
    }

    @Override
    public final void setSize(float x, float y) {
        owner.activity.setEditButtonsVisibility(View.GONE);
        if (owner.activity.videoShowView != null) {
            owner.activity.particleTrack = new ParticleTrack(owner.activity.magicBean);
            if (!owner.activity.videoShowView.isPlaying()) {
                owner.activity.videoShowView.stop();
            }
            // The first track starts and ends at the same point and is stamped with the current
            // playback position.
            owner.activity.particleTrack.addTrack(new Track(new PointF(x, y), new PointF(x, y), owner.activity.videoShowView.getCurrentPosition()));
            // magicEnabled, left by the previous reset, decides whether the track goes through the
            // clip manager's task queue or straight to the view.
            if (owner.activity.magicEnabled) {
                owner.activity.clipManager.postTask(new ParticleTrackRunnable(this));
                owner.activity.clipManager.runPendingTasks();
            } else {
                owner.activity.videoShowView.setParticleTrack(owner.activity.particleTrack);
            }
            int[] intArray = owner.activity.getResources().getIntArray(R.array.magic_colors);
            owner.activity.colorCoverItem = new ColorCoverItem(intArray[new Random().nextInt(intArray.length)]);
            // The segment start is a fraction of the duration, for example position 3000 of 12000
            // gives 0.25; the end begins equal to the start.
            owner.activity.colorCoverItem.positionX = (((float) owner.activity.videoShowView.getCurrentPosition()) * 1.0f) / owner.activity.videoShowView.getDuration();
            owner.activity.colorCoverItem.positionY = owner.activity.colorCoverItem.positionX;
            if (owner.activity.magicPreviewView != null) {
                owner.activity.magicPreviewView.addSegment(owner.activity.colorCoverItem);
            }
        }
    }

    @Override
    public final void reset() {
        owner.activity.setEditButtonsVisibility(View.VISIBLE);
        // Only a zero-length segment is widened, by 0.02, for example from 0.25 to 0.27, before
        // the cover is redrawn.
        if (!(owner.activity.magicPreviewView == null || owner.activity.colorCoverItem.positionX != owner.activity.colorCoverItem.positionY)) {
            owner.activity.colorCoverItem.positionY = owner.activity.colorCoverItem.positionX + 0.02f;
            owner.activity.magicPreviewView.invalidateCover();
        }
        // A track made of a single touch point gets its end point nudged slightly.
        if (owner.activity.particleTrack.getTrackCount() == 1) {
            PointF pointF = owner.activity.particleTrack.getTracks().get(0).end;
            pointF.x += 0.01f;
            pointF.y += 0.01f;
            // magicEnabled ends true after a single-point stroke and false after a dragged one,
            // and the next setSize reads it.
            owner.activity.magicEnabled = true;
        } else {
            owner.activity.magicEnabled = false;
        }
        owner.activity.particleTrack = null;
        owner.activity.colorCoverItem = null;
    }

    @Override
    public final void setClearColor(float startX, float startY, float endX, float endY) {
        if (owner.activity.videoShowView != null) {
            if (!owner.activity.videoShowView.isPlaying()) {
                owner.activity.videoShowView.stop();
            }
            if (owner.activity.particleTrack != null) {
                owner.activity.particleTrack.addTrack(new Track(new PointF(startX, startY), new PointF(endX, endY), owner.activity.videoShowView.getCurrentPosition()));
            }
            if (owner.activity.colorCoverItem != null) {
                float currentPosition = (((float) owner.activity.videoShowView.getCurrentPosition()) * 1.0f) / owner.activity.videoShowView.getDuration();
                // The end follows the playback position while that is not before the segment
                // start; a position before the start leaves the end unchanged.
                if (owner.activity.colorCoverItem.positionX <= currentPosition) {
                    owner.activity.colorCoverItem.positionY = currentPosition;
                }
            }
            if (owner.activity.magicPreviewView != null) {
                owner.activity.magicPreviewView.invalidateCover();
            }
        }
    }
}
