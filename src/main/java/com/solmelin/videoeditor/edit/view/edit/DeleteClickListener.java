/*
 * On click, closes any overlays and duplicates the selected clips through resManager. A single
 * selected clip has its copy queued at that clip's own index. With several selected, each copy is
 * added at the end, or near the end when the last clip is pinned last. Copies have both pin flags
 * cleared, clips of type 3 or 4 are never copied, and an empty selection shows a toast instead.
 * The controller's selection is cleared afterwards whether or not anything was copied.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;
import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.Iterator;
import java.util.List;

final class DeleteClickListener
    implements android.view.View.OnClickListener
{

    final BaseEditView view;

    DeleteClickListener(BaseEditView view)
    {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        view.removeOverlays();
        if(view.resManager != null && view.imageView != null)
        {
            List list = view.imageView.getSelectList();
            if(list != null && list.size() > 0)
            {
                // A single clip is copied next to itself: the copy is queued at the index the
                // original holds now.
                if(list.size() == 1)
                {
                    InputRes clip = (InputRes)list.get(0);
                    if(clip.type != 3 && clip.type != 4)
                    {
                        int index = view.resManager.indexOfClip(clip);
                        InputRes copy = clip.copy();
                        // The copy starts unpinned, whatever the original's pin flags were.
                        copy.pinnedFirst = false;
                        copy.pinnedLast = false;
                        view.resManager.queueInsertClip(copy, index);
                    }
                } else
                {
                    // The last clip is read once, before any copies are added, and decides where
                    // every copy in the loop goes.
                    InputRes clip = view.resManager.getClipAt(-1 + view.resManager.getClipCount());
                    Iterator iterator = list.iterator();
                    do
                    {
                        if(!iterator.hasNext())
                        {
                            break;
                        }
                        InputRes res = (InputRes)iterator.next();
                        // Null entries in the selection are skipped.
                        if(res != null)
                        {
                            InputRes copy = res.copy();
                            copy.pinnedFirst = false;
                            copy.pinnedLast = false;
                            if(res.type != 3 && res.type != 4)
                            {
                                if(clip != null && clip.pinnedLast)
                                {
                                    // The index is clip count minus 2, recomputed for each copy as
                                    // the count grows; with 5 clips the first copy is queued at
                                    // index 3.
                                    view.resManager.queueInsertClip(copy, -2 + view.resManager.getClipCount());
                                } else
                                {
                                    view.resManager.appendClip(copy);
                                }
                            }
                        }
                    } while(true);
                }
            } else
            {
                Toast.makeText(view.context, "Please select one image or video, first!", Toast.LENGTH_SHORT).show();
            }
        }
        if(view.controller != null)
        {
            view.controller.clearSelection();
        }
    }
}
