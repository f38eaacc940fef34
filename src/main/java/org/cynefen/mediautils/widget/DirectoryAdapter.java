/*
 * List adapter for a file-browser list in which names and paths are parallel lists, one row per
 * index. getView inflates a row only when there is no view to reuse, stores a ViewHolder in its
 * tag and records it in viewHolders. It then labels the row: two marker names get fixed labels and
 * icons, and every other row shows the file name with a folder or document icon. The four icon
 * bitmaps are shared by all rows. recycleBitmaps frees them along with the holders' images, and
 * getView decodes them again when it needs them.
 */
package org.cynefen.mediautils.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class DirectoryAdapter extends BaseAdapter
{
    private Bitmap backIcon;
    private Bitmap dirIcon;
    private Bitmap docIcon;
    private Bitmap rootIcon;

    /**
     * Filled only by the constructor; keyed by row index.
     */
    private Map<Integer, Boolean> checkedStates = null;
    /**
     * Every holder ever created, kept so recycleBitmaps can detach and free the image each one
     * shows.
     */
    private List<ViewHolder> viewHolders = new ArrayList<ViewHolder>();

    private Context context;
    private LayoutInflater inflater;
    private List<String> itemNames = null;
    private List<String> itemPaths = null;
    private Map<Integer, Integer> rowVisibility = null;

    public DirectoryAdapter(Context context, List<String> names, List<String> paths) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // With a null or empty names list both maps stay null.
        if ((names != null) && (names.size() > 0)) {
            this.checkedStates = new HashMap<>();
            this.rowVisibility = new HashMap<>();
            for(int index = 0; index < names.size(); ++index) {
                this.checkedStates.put(Integer.valueOf(index), Boolean.valueOf(false));
                // Each row starts unchecked and with the visibility value 8.
                this.rowVisibility.put(Integer.valueOf(index), Integer.valueOf(8));
            }
        }

        // getView reads the path at the same index as the name, so paths must be at least as long
        // as names.
        this.itemNames = names;													//文件名
        this.itemPaths = paths;													//路径

        // Decoded once here and shared by all rows, not decoded per row.
        this.rootIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.dir_root_icon);
        this.backIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.dir_back_icon);
        this.dirIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.dir_icon);
        this.docIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.dir_doc_icon);
    }

    public final void recycleBitmaps(){
        if(this.rootIcon != null){
            if(!this.rootIcon.isRecycled()){
                this.rootIcon.recycle();
            }
            this.rootIcon = null;
        }
        if(this.backIcon != null){
            if(!this.backIcon.isRecycled()){
                this.backIcon.recycle();
            }
            this.backIcon = null;
        }
        if(this.dirIcon != null){
            if(!this.dirIcon.isRecycled()){
                this.dirIcon.recycle();
            }
            this.dirIcon = null;
        }
        if(this.docIcon != null){
            if(!this.docIcon.isRecycled()){
                this.docIcon.recycle();
            }
            this.docIcon = null;
        }
        // Holders mostly display the shared icons recycled above, so the isRecycled check below
        // skips those instead of recycling them twice.
        if(this.viewHolders != null){
            while(this.viewHolders.size() > 0){
                // Removing from the front drains the list, so the holders are released and a later
                // call has nothing left to process.
                ViewHolder holder = this.viewHolders.remove(0);
                if(holder != null && holder.icon != null){
                    Drawable drawable = holder.icon.getDrawable();
                    Bitmap bitmap = null;
                    if(drawable != null && drawable instanceof BitmapDrawable){
                        bitmap = ((BitmapDrawable)drawable).getBitmap();
                    }

                    // The image is detached before recycling so the ImageView never draws a
                    // recycled bitmap.
                    holder.icon.setImageBitmap(null);
                    if(bitmap != null && !bitmap.isRecycled()){
                        bitmap.recycle();
                    }
                }

            }
        }
    }


    public final int getCount()
    {
        // The row count follows the names list only.
        return this.itemNames.size();
    }

    public final Object getItem(int position) {
        return this.itemNames.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // A new holder is made only for a fresh row; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.directory_select_row, null);
            holder = new ViewHolder(this);
            this.viewHolders.add(holder);
            holder.fileName = (TextView)convertView.findViewById(R.id.filetext);
            holder.icon = (ImageView)convertView.findViewById(R.id.fileicon);


            convertView.setTag(holder);
        }
        holder = (ViewHolder)convertView.getTag();

        // Built for every row, marker rows included, so marker rows still need an entry in the
        // paths list.
        File file = new File(this.itemPaths.get(position).toString());


        // The "goroot" marker row shows a "back to root directory" label and the root icon instead
        // of a file name.
        if (this.itemNames.get(position).toString().equals("goroot")) {
            holder.fileName.setText("返回根目录");

            // The icon is decoded again if recycleBitmaps ran earlier, so the adapter keeps
            // working after a recycle.
            if(this.rootIcon == null || this.rootIcon.isRecycled()){
                this.rootIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.dir_root_icon);
            }
            if(this.rootIcon != null && !this.rootIcon.isRecycled()){
                holder.icon.setImageBitmap(rootIcon);
            }
        } else if (this.itemNames.get(position).toString().equals("goparent")) {

            // The "goparent" marker row shows a "go up one level" label with the back icon.
            holder.fileName.setText("返回上一级");

            if(this.backIcon == null || this.backIcon.isRecycled()){
                this.backIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.dir_back_icon);
            }
            if(this.backIcon != null && !this.backIcon.isRecycled()){
                holder.icon.setImageBitmap(backIcon);
            }

        } else {

            holder.fileName.setText(file.getName());

            // isDirectory is false for paths that do not exist, so those rows get the document
            // icon.
            if (file.isDirectory()) {
                if(this.dirIcon == null || this.dirIcon.isRecycled()){
                    this.dirIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.dir_icon);
                }
                if(this.dirIcon != null && !this.dirIcon.isRecycled()){
                    holder.icon.setImageBitmap(dirIcon);
                }
            } else {
                if(this.docIcon == null || this.docIcon.isRecycled()){
                    this.docIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.dir_doc_icon);
                }
                if(this.docIcon != null && !this.docIcon.isRecycled()){
                    holder.icon.setImageBitmap(docIcon);
                }
            }

        }

        return convertView;
    }
}
