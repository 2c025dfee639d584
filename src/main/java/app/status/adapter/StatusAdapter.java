package app.status.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.status.model.StatusItem;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter {
    /**
     * Indexed directly by the positions that the listeners capture when a card is bound.
     */
    public ArrayList<StatusItem> items;
    public Context context;

    class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout shareContainer;
        public LinearLayout downloadContainer;
        public ImageButton shareButton;
        public ImageButton downloadButton;

        public StatusViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.imageView);
            this.shareContainer= itemView.findViewById(R.id.btn_share);
            this.shareButton=itemView.findViewById(R.id.img_btn_share);
            this.downloadButton= itemView.findViewById(R.id.img_btn_download);
            this.downloadContainer=itemView.findViewById(R.id.btn_download);

        }
    }

    public StatusAdapter(Context context, ArrayList<StatusItem> items ) {
        this.items = items;
        this.context =  context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_item_whatsapp_pictures, parent, false);
        return new StatusViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        // position is the list index. No header or ad offset is applied, so items must line up
        // with the RecyclerView positions given to this adapter.
        StatusItem item = items.get(position);
        // Glide loads the path on its own, and a new load into a recycled ImageView replaces the
        // one started for its earlier item.
        Glide.with(context).load(item.path).into( statusViewHolder.image);
        Log.e("position", "" + position);


        // Each listener keeps this position. If items changes without a rebind, a click acts on
        // whatever item is at that index then.
        statusViewHolder.downloadContainer.setOnClickListener(new SaveItemListener(this, position));
        statusViewHolder.shareContainer.setOnClickListener(new ShareMediaListener(this, position));
        statusViewHolder.shareButton.setOnClickListener(new ShareMediaFallbackListener(this, position));
        statusViewHolder.downloadButton.setOnClickListener(new SaveMediaListener(this, position));
        statusViewHolder.itemView.setOnClickListener(new OpenImageListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Makes missing parent folders and the target file, then copies the whole source from offset 0
     * through file channels and shows "Picture Saved". IOExceptions go back to copyPath. Both
     * channels are closed in finally, even when the transfer fails.
     */
    public final void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = null;
        FileChannel destination = null;

        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        try {
            source = new FileInputStream(sourceFile).getChannel();
            // FileOutputStream truncates an existing target, so saving the same status twice
            // overwrites the earlier copy.
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
            Toast.makeText(context, "Picture Saved", Toast.LENGTH_SHORT).show();

        }
        finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Copies source into the folder path under its own name, folders recursively, e.g. dir/a.jpg
     * to path/dir/a.jpg. A failure is printed and shown in a toast.
     */
    public final void copyPath(String source, String path) {
        try {
            File file = new File(source);
            File target = new File(path, file.getName());
            // An empty directory copies nothing and shows no toast. Each copied file inside a
            // directory shows its own "Picture Saved".
            if (file.isDirectory()) {
                // list() can return null for a directory it cannot read. The NullPointerException
                // then lands in the catch below as "Picture Not Saved".
                for (String child : file.list()) {
                    copyPath(new File(file, child).getPath(), target.getPath());
                }
                return;
            }
            copyFile(file, target);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Picture Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The save folder of a status type: 0 WhatsApp, 1 GBWhatsApp, 2 WhatsApp Business; any other
     * type gets an empty directory string.
     */
    public static String saveFolder(int type) {
        if (type == 0) {
            return "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
        } else if (type == 1) {
            return "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
        }
        return type == 2 ? "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/" : "";
    }

    /**
     * type is the MIME type chosen by the caller, for example "video/mp4". The chooser makes the
     * user pick a target app on every share.
     */
    public final void shareFile(String type, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        this.context.startActivity(Intent.createChooser(intent, "Share via"));
    }

}
