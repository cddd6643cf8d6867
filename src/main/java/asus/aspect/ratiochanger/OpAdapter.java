/*
 * Shows one row per output file with its name, a fixed video icon, and share and delete buttons,
 * and acts on the file behind each row. Each row takes its path from filearr at its position while
 * values gives the row count, so the two must stay index-aligned. The constructor scales the
 * button images and starts ThumbnailLoader. Its background thread decodes each file into barr,
 * warr and harr and asks the owning OpActivity to refresh the list on the UI thread. Delete goes
 * through a confirm dialog to OpActivity.delfile, so the context must be an OpActivity.
 */
package asus.aspect.ratiochanger;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class OpAdapter extends RecyclerView.Adapter<OpAdapter.ViewHolder> {
    /**
     * Same list object as the activity's input; its size is the row count.
     */
    private List<String> values;
    String[] filearr;
    Context context;
    /**
     * Row index handed from alert and share to the code that acts on it.
     */
    int stpos = 0;
    /**
     * Checked on each step of the loader loop; false stops it early.
     */
    boolean runthread = true;
    /**
     * Thumbnails by row index, with 10000 slots like filearr; warr and harr keep each decoded
     * image's original width and height as text.
     */
    Bitmap[] barr = new Bitmap[10000];
    int order = 0;
    int sttime = 100;
    String[] warr = new String[10000];
    String[] harr = new String[10000];
    int triggerno = 0;
    Bitmap bshare;
    Bitmap bdel;

    // Provide a suitable constructor (depends on the kind of dataset)
    public OpAdapter(List<String> myDataset, String[] filearr, Context context) {
        values = myDataset;
        this.filearr = filearr;
        this.context = context;
        // Runs inside the constructor, so the loader thread starts as soon as the adapter exists.
        loadimages();
        runthread = true;
    }

    /**
     * Changes values only; filearr stays as it was.
     */
    public void add(int position, String item) {
        values.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        values.remove(position);
        notifyItemRemoved(position);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public OpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.oprow, parent, false);
        // set the view's size, margins, paddings and layout parameters
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            if (values.get(position) != null) {
                // The name comes from filearr, not values: /out/a.mp4 shows as a.mp4.
                String name = new File(filearr[position]).getName();
                holder.txtHeader.setText(name);
                holder.iv.setImageResource(R.mipmap.videoicon);
                holder.sharebutton.setImageBitmap(bshare);
                holder.delbutton.setImageBitmap(bdel);
            }
            // Listeners are set even when values holds null at this position.
            holder.txtHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String clickedname = ((TextView) v).getText().toString();
                    // The clicked name is resolved against Homescreen.opdir. A directory opens a
                    // new order-1 list for it, and anything else opens filearr[position].
                    String filedir = Homescreen.opdir.getAbsolutePath() + "/" + clickedname;
                    File fpath = new File(filedir);
                    if (fpath.isDirectory()) {
                        Intent i = new Intent(context, OpActivity.class);
                        // No apppurchased extra is passed, so the new list reads it as false.
                        i.putExtra("order", 1);
                        i.putExtra("dirpath", fpath.getAbsolutePath());
                        context.startActivity(i);
                    } else {
                        File openfile = new File(filearr[position]);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // The authority is the package name plus ".provider", which must match a
                        // FileProvider declared for the app, or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", openfile);
                        i.setData(uri);
                        // Lets the receiving viewer read the content URI without file permission
                        // of its own.
                        i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(i);
                    }
                }
            });
            holder.sharebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(position);
                }
            });
            holder.delbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert(position);
                }
            });
        } catch (Exception | Error e) {
        }
    }

    @Override
    public int getItemCount() {
        // Rows index filearr with the same positions, so filearr must hold at least this many
        // paths.
        return values.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public TextView txtHeader;
        public TextView txtFooter;
        public ImageView iv;
        public ImageButton delbutton;
        public ImageButton sharebutton;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            txtHeader = v.findViewById(R.id.fname);
            iv = v.findViewById(R.id.icon);
            delbutton = v.findViewById(R.id.delbutton);
            sharebutton = v.findViewById(R.id.sharebutton);
        }
    }

    public void alert(int pos) {
        // Kept in a field for the dialog callback. Ok deletes the file at this row through the
        // activity, which then reopens the list, and Cancel only closes the dialog.
        stpos = pos;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure to delete?");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ((OpActivity) context).delfile(stpos);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }

    public void share(int pos) {
        try {
            stpos = pos;
            Intent intent =
                    new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            File sharefile = new File(filearr[stpos]);
            // The same provider URI that opening a file uses, readable by the receiving app.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", sharefile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Share Video"));
        } catch (Exception e) {
            // Any exception, including a failed provider lookup, ends in this toast.
            Toast.makeText(context, "cant share video", Toast.LENGTH_SHORT).show();
        }
    }

    //get bmp and create thumbnail bitmap for the list
    public Bitmap bmap(final int fileno1) {
        Bitmap bmatemp = null;
        Bitmap bma = null;
        try {
            // decodeFile returns null for files it cannot decode, such as videos.
            // createScaledBitmap then throws, bma falls back to that null, and nothing is stored.
            bmatemp = BitmapFactory.decodeFile(filearr[fileno1]);
            // Squeezes to 160 by 160 whatever the source ratio: a 1920 by 1080 image gives a 160
            // by 160 thumbnail, with warr "1920" and harr "1080".
            bma = Bitmap.createScaledBitmap(bmatemp, 160, 160, true);
        } catch (Exception | Error e) {
            bma = bmatemp;
        }
        if (bma != null) {
            barr[fileno1] = bma;
            warr[fileno1] = "" + bmatemp.getWidth();
            harr[fileno1] = "" + bmatemp.getHeight();
        }
        return bma;
    }

    public void loadimages() {
        // 60 by 60 button bitmaps are made once and shared by every row.
        Bitmap bmpshare = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.share);
        bshare = Bitmap.createScaledBitmap(bmpshare, 60, 60, true);

        Bitmap bmpdel = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.delete);
        bdel = Bitmap.createScaledBitmap(bmpdel, 60, 60, true);
        // The loader starts its thread in its constructor; the range covers every row present now.
        new ThumbnailLoader(0, values.size());
    }

    //get video width or height
    public int getVideoWidthOrHeight(final File video, final String whattoget) throws IOException {
        FileInputStream fileInputStream = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            fileInputStream = new FileInputStream(video.getAbsolutePath());
            // Reads a frame and measures that bitmap: "width" gives its width and any other string
            // gives its height.
            mediaMetadataRetriever.setDataSource(fileInputStream.getFD());
            Bitmap bmp = mediaMetadataRetriever.getFrameAtTime();
            if (whattoget.equals("width")) {
                return bmp.getWidth();
            } else {
                return bmp.getHeight();
            }
        } catch (FileNotFoundException fne) {
            fne.printStackTrace();
            return 0;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return 0;
        } catch (RuntimeException re) {
            // A null frame makes bmp.getWidth throw NullPointerException, which lands here, so the
            // method returns 0.
            re.printStackTrace();
        } finally {
            // Releases the retriever and closes the stream on every path; close can throw
            // IOException, which the method declares.
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
        return 0;
    }

    //loads thumbnails in the background and refreshes the list
    public class ThumbnailLoader {
        /**
         * x is the first index to load and y is one past the last.
         */
        int x, y;
        int refreshedindex = 0;

        ThumbnailLoader(int x1, int y1) {
            x = x1;
            y = y1;
            startthread();
        }

        public void startthread() {
            Thread speedt = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Slots already filled are skipped, and the loop ends once runthread turns
                    // false.
                    for (int i = x; i < y && runthread; i++) {
                        if (barr[i] == null) {
                            bmap(i);
                        }
                        // Refreshes at indexes 0, 5, 10 and so on instead of after every item. The
                        // refreshlist(0) after the loop covers the last partial batch.
                        if ((i % 5) == 0) {
                            refreshlist(i);
                        }
                    }
                    refreshlist(0);
                }
            });
            speedt.start();
        }

        /**
         * Called from the loader thread, while notifyDataSetChanged must run on the UI thread, so
         * it is posted through the activity. The context must be an OpActivity whose adapter field
         * is set. index is only stored.
         */
        public void refreshlist(int index) {
            refreshedindex = index;
            ((OpActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((OpActivity) context).adapter.notifyDataSetChanged();
                    // Stuff that updates the UI
                }
            });
        }
    }
}
