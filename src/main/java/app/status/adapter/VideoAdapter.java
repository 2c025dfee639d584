/*
 * Shows status files as a list of cards and carries out the actions on them. Each bound card gets
 * five click listeners that hold this adapter and the card's position. They read items through the
 * adapter and then call copyRecursively or shareFile, or start the viewer with the adapter's
 * context. Saving walks through copyRecursively down to copyFile, which writes the bytes and
 * reports the result as a Toast.
 */
package app.status.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.status.model.StatusItem;

import com.bumptech.glide.Glide;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read directly by the click listeners, which index it with the position captured in
     * onBindViewHolder.
     */
    public ArrayList<StatusItem> items;
    /**
     * Used for Glide loads, Toasts and starting activities from every listener.
     */
    public Context context;

    /**
     * Holds the card's thumbnail and two pairs of share and download controls: an outer layout and
     * an inner button for each action.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout downloadLayout;
        public LinearLayout shareLayout;
        public ImageButton downloadButton;
        public ImageButton shareButton;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imageView);
            this.shareLayout = view.findViewById(R.id.btn_share);
            this.downloadLayout = view.findViewById(R.id.btn_download);
            this.shareButton = view.findViewById(R.id.img_btn_share);
            this.downloadButton = view.findViewById(R.id.img_btn_download);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false leaves the card detached; RecyclerView attaches it itself.
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_whatsapp_videos, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        StatusItem statusItem = items.get(position);
        // Glide loads the thumbnail straight from the file path.
        Glide.with(this.context).load(statusItem.path).into(videoViewHolder.thumbnail);
        // The layout and the button of each action get different listener classes, but each pair
        // ends in the same adapter call for the same position.
        videoViewHolder.downloadLayout.setOnClickListener(new SaveWhatsAppClickListener(this, position));
        videoViewHolder.shareLayout.setOnClickListener(new ShareImageClickListener(this, position));
        videoViewHolder.shareButton.setOnClickListener(new ShareVideoClickListener(this, position));
        videoViewHolder.downloadButton.setOnClickListener(new SaveVideoClickListener(this, position));
        // Tapping anywhere else on the card opens the viewer.
        videoViewHolder.itemView.setOnClickListener(new OpenVideoClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Overwrites destFile with the bytes of sourceFile, creating parent folders first. It shows a
     * Toast, so callers run it on the main thread, as the click handlers do.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        // mkdirs creates every missing folder on the way, e.g. Dest/dir/ for Dest/dir/x.mp4. Its
        // result is not checked, so a failure surfaces as an IOException from createNewFile or the
        // stream.
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // FileOutputStream opened without append has already truncated any old content, so the
            // destination ends up exactly source.size() bytes long.
            destination.transferFrom(source, 0L, source.size());
            // Reached once per copied file, so saving a folder of three files shows this Toast
            // three times.
            Toast.makeText(this.context, "Video Saved", Toast.LENGTH_SHORT).show();
        } finally {
            // Both channels close even if the transfer throws, and the source is closed even when
            // opening the destination failed.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Copies source into the folder path under the same name. A directory recurses into a
     * same-named subfolder, so "a/x.mp4" sent to "Dest/" becomes "Dest/x.mp4".
     */
    public void copyRecursively(String source, String path) {
        // Each call catches its own failures, so one bad child does not stop the loop over the
        // rest of its folder's children.
        try {
            File file = new File(source);
            File target = new File(path, file.getName());
            if (file.isDirectory()) {
                // A folder "a/dir" holding x.mp4, sent to "Dest", gives target "Dest/dir", and the
                // child call then writes "Dest/dir/x.mp4".
                for (String child : file.list()) {
                    copyRecursively(new File(file, child).getPath(), target.getPath());
                }
            } else {
                copyFile(file, target);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Each failing file or folder shows its own Toast.
            Toast.makeText(this.context, "Video Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers the file to apps that accept ACTION_SEND for the given MIME type. The chooser, titled
     * "Share via", asks the user to pick one each time.
     */
    public final void shareFile(String type, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        this.context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Keeps a reference to the given list, so getItemCount reflects later changes to it.
     */
    public VideoAdapter(Context context, ArrayList<StatusItem> items) {
        this.items = items;
        this.context = context;
    }
}
