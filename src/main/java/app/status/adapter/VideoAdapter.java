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

import androidx.cardview.widget.CardView;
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

/**
 * Grid adapter for status items. Each bound row gets five listeners, and all of them capture the
 * bind position rather than reading it at click time.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<StatusItem> items;
    public Context context;

    class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout downloadLayout;
        public LinearLayout shareLayout;
        public ImageButton downloadButton;
        public ImageButton shareButton;

        public VideoViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view.findViewById(R.id.card_view_order_cancel);
            this.thumbnail = (ImageView) view.findViewById(R.id.imageView);
            this.shareLayout = (LinearLayout) view.findViewById(R.id.btn_share);
            this.downloadLayout = (LinearLayout) view.findViewById(R.id.btn_download);
            this.shareButton = (ImageButton) view.findViewById(R.id.img_btn_share);
            this.downloadButton = (ImageButton) view.findViewById(R.id.img_btn_download);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_whatsapp_videos, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        StatusItem statusItem = items.get(position);
        Glide.with(this.context).load(statusItem.path).into(videoViewHolder.thumbnail);
        // Save and share are each bound twice, on the layout and on its button, so either tap
        // target triggers the same kind of action.
        videoViewHolder.downloadLayout.setOnClickListener(new SaveWhatsAppClickListener(this, position));
        videoViewHolder.shareLayout.setOnClickListener(new ShareImageClickListener(this, position));
        videoViewHolder.shareButton.setOnClickListener(new ShareVideoClickListener(this, position));
        videoViewHolder.downloadButton.setOnClickListener(new SaveVideoClickListener(this, position));
        videoViewHolder.itemView.setOnClickListener(new OpenVideoClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Overwrites file2 with the bytes of file, creating parent folders first. It shows a Toast, so
     * callers run it on the main thread, as the click handlers do.
     */
    public void copyFile(File file, File file2) throws IOException {
        if (!file2.getParentFile().exists()) {
            file2.getParentFile().mkdirs();
        }
        if (!file2.exists()) {
            file2.createNewFile();
        }
        FileChannel fileChannel = null;
        FileChannel fileChannel2 = null;
        try {
            fileChannel = new FileInputStream(file).getChannel();
            fileChannel2 = new FileOutputStream(file2).getChannel();
            // Copies size() bytes starting at position 0 in a single transferFrom call. An empty
            // source produces an empty target.
            fileChannel2.transferFrom(fileChannel, 0L, fileChannel.size());
            Toast.makeText(this.context, "Video Saved", Toast.LENGTH_SHORT).show();
        } finally {
            // Both channels are closed even if the copy throws, and the IOException still reaches
            // the caller.
            if (fileChannel != null) {
                fileChannel.close();
            }
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
        }
    }

    /**
     * Copies str into folder str2 under the same name. A directory recurses into a same-named
     * subfolder, so "a/x.mp4" sent to "Dest/" becomes "Dest/x.mp4".
     */
    public void copyRecursively(String str,String str2) {
        try {
            File file = new File(str);
            File file2 = new File(str2, file.getName());
            if (file.isDirectory()) {
                for (String str3 : file.list()) {
                    copyRecursively(new File(file, str3).getPath(), file2.getPath());
                }
            } else {
                copyFile(file, file2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.context, "Video Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    public final void shareFile(String str, String str2) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(str);
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(str2)));
        this.context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public VideoAdapter(Context context, ArrayList<StatusItem> arrayList) {
        this.items = arrayList;
        this.context = context;
    }
}
