package app.status.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.status.model.StatusItem;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The Collection grids (images and videos): StatusAdapter's rows, with copy, share and the viewer
 * that picks image or video by extension.
 */
public class ImageStatusAdapter extends StatusAdapter {

    public ImageStatusAdapter(Context context, ArrayList<StatusItem> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        StatusItem item = items.get(position);
        Glide.with(context).load(item.path).into(statusViewHolder.image);
        Log.e("position", "" + position);

        // Each listener keeps this bind's position and looks the item up in items only when
        // clicked.
        statusViewHolder.downloadContainer.setOnClickListener(new CopyItemListener(this, position));
        statusViewHolder.downloadButton.setOnClickListener(new CopyItemFallbackListener(this, position));
        statusViewHolder.shareContainer.setOnClickListener(new ShareItemListener(this, position));
        statusViewHolder.shareButton.setOnClickListener(new ShareItemFallbackListener(this, position));
        statusViewHolder.itemView.setOnClickListener(new OpenViewerListener(this, position));
    }

    /**
     * Copies path into the save folder of the item's type. A file
     * that already is the copy is left alone: opening it for output would truncate it.
     */
    public void copyItem(String path, int position) {
        StatusItem statusItem = items.get(position);
        String outputDir = saveFolder(statusItem.type);

        File source = new File(path);
        File dest = new File(outputDir, source.getName());
        try {
            if (dest.getCanonicalPath().equals(source.getCanonicalPath())) {
                Toast.makeText(context, "Already saved", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (IOException e) {
            // Paths that cannot be resolved are not copied either.
            e.printStackTrace();
            return;
        }
        copyPath(path, outputDir);
    }
}
