/*
 * Main screen of a video aspect-ratio changer: the user picks a video, types a width and height,
 * names the output, and FFmpeg writes a copy with the new display aspect into an app-specific
 * folder. Clicking Start opens the name dialog in getoutputfilename. OK leads to backgroundthread,
 * which shows a progress dialog and runs convertoperation on a worker thread. That method copies
 * the video to a temporary file, and processconvert starts FFmpeg asynchronously with progress
 * reported through updatethread. The FFmpeg callback closes the dialog, deletes the temporary file
 * and calls opactivitystart, which opens OpActivity and finishes this activity. Unity ads and the
 * remove-ads notification run only when apppurchased, read in purchaseinit, is false.
 */
package asus.aspect.ratiochanger;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;

import asus.aspect.ratiochanger.databinding.ActivityMainBinding;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.google.android.material.navigation.NavigationView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Homescreen extends AppCompatActivity implements View.OnClickListener {

    NavigationView navigationView;
    DrawerLayout drawer;
    ImageButton button;
    ImageButton start;
    int sbarval=0;
    TextView txtsbar;
    TextView txtestsize;
    ImageView timg;
    /**
     * Request code that onActivityResult checks to recognise the video chooser's answer.
     */
    int SELECT_VIDEO = 200;
    int PICK_IMAGE_MULTIPLE=1;
    VideoView vview;
    EditText edwidth,edheight,edratio3;
    /**
     * Set in init to a VideoAspectRatioChanger folder under the app's external files directory. It
     * holds both the temporary copy and every output, and its path goes to OpActivity as
     * "dirpath".
     */
    static File opdir;
    int orderval=0;
    /**
     * Holds at most one URI because onActivityResult clears it before adding; convertoperation
     * always reads index 0.
     */
    ArrayList<Uri> mArrayUri;
    /**
     * Absolute paths of outputs converted successfully by this activity instance, passed to
     * OpActivity as "oparrlist".
     */
    ArrayList<String> oparrlist;
    long sfsize=0;
    private boolean backpressed=false;
    Prefs prefs;
    /**
     * Loaded from Prefs in purchaseinit. When true, it skips Unity initialisation, the
     * interstitial in opactivitystart and the remove-ads notification.
     */
    Boolean apppurchased = false;
    ProgressDialog pd;
    EditText ed;
    FFmpeg ffmpeg;
    LinearLayout banneradsview;
    BannerView bannerview;
    GetProductDetails getpd;
    String removeadsprice="";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private String banner_id="Banner_Android";
    private boolean testMode = false;

    /**
     * Once the Unity SDK is ready, loads the interstitial and the banner. Any exception is
     * swallowed, so a failure simply leaves no ad.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            try {
                // Loading in advance lets UnityAds.show in opactivitystart find a ready ad if
                // loading has finished by then.
                UnityAds.load(placementId,loadListener);
                LoadBannerAd(bannerview,banneradsview);
            }
            catch (Exception e){

            }

        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

        }
    };

    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String errormessage) {

        }
    };



    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            Log.d("ad failed",s1);
            // After a failed show, the same placement is loaded again so the next show has an ad.
            UnityAds.load(s,loadListener);
        }

        @Override
        public void onUnityAdsShowStart(String s) {

        }

        @Override
        public void onUnityAdsShowClick(String s) {

        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            // After a completed show, the placement is reloaded in the same way, so an
            // interstitial is queued after every show attempt.
            UnityAds.load(s,loadListener);
        }
    };



    /**
     * Banner events are only logged; no banner callback changes state.
     */
    private BannerView.IListener bannerListener = new BannerView.IListener () {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerLoaded: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerClick: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.e("UnityAdsExample", "Unity Ads failed to load banner for " + bannerAdView.getPlacementId() + " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerLeftApplication: " + bannerAdView.getPlacementId());
        }
    };




    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarMain.toolbar);
        drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow)
                .setOpenableLayout(drawer)
                .build();


        // purchaseinit must run before unityinit, because unityinit decides from apppurchased
        // whether to start ads at all.
        purchaseinit();

        init();
        unityinit();

    }



    public void purchaseinit(){
        try {

            // Any exception here is swallowed, and apppurchased keeps its initial false.
            prefs = new Prefs(this);
            apppurchased = prefs.isRemoveAd();
            getpd=new GetProductDetails(Homescreen.this);
        }catch (Exception e){}

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.outputs) {
            // Order 1 tells OpActivity it was opened from the menu; opactivitystart receives 0
            // after a conversion.
            opactivitystart(1);
        }
        else if (item.getItemId() == R.id.removeads) {
                Intent intent = new Intent(Homescreen.this, RemoveAdsActivity.class);
                startActivity(intent);
                // Finishing removes Homescreen, so coming back means creating it anew.
                finish();
        }
        else if (item.getItemId() == R.id.rateapp) {
            try {
                // The market: scheme is tried first; ActivityNotFoundException, raised when no app
                // handles it, falls back to the web store page for the same package.
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketintent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(marketintent);
            } catch (ActivityNotFoundException e) {
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent marketintent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(marketintent);
            }
        }
        else if (item.getItemId() == R.id.shareappmenu) {
            try {
                Intent sharerintent = new Intent(Intent.ACTION_SEND);
                sharerintent.setType("text/plain");
                sharerintent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                sharerintent.putExtra(Intent.EXTRA_SUBJECT, "Video Aspect Ratio Changer");
                startActivity(Intent.createChooser(sharerintent, "Share App Via"));
            } catch (Exception e) {
            }
        }

        return true;
    }



    public void init(){

        try {
            // getExternalFilesDir(null) is the app-specific external directory. mkdir creates only
            // this last folder level.
            String opdir1 = getExternalFilesDir(null) + "/" + "VideoAspectRatioChanger";
            opdir = new File(opdir1);
            if (!opdir.exists()) {
                opdir.mkdir();
            }

            mArrayUri = new ArrayList<Uri>();
            oparrlist = new ArrayList<String>();
            button = findViewById(R.id.Gall);
            button.setOnClickListener(this);

            start = findViewById(R.id.Start);

            edwidth = findViewById(R.id.edwidth);
            edheight = findViewById(R.id.edheight);
            edratio3 = findViewById(R.id.edratio3);
            vview = findViewById(R.id.vview);
            MediaController mediaController = new MediaController(this);
            vview.setMediaController(mediaController);
            start.setOnClickListener(this);
            edwidth.setOnClickListener(this);
            edheight.setOnClickListener(this);
            edratio3.setOnClickListener(this);

            vview.setVisibility(View.INVISIBLE);

            // mArrayUri was created empty two statements earlier, so this branch always runs here:
            // Start stays hidden and the fields stay disabled until showhideinit runs after a
            // pick.
            if (mArrayUri.size() < 1) {
                start.setVisibility(View.INVISIBLE);
                edheight.setEnabled(false);
                edwidth.setEnabled(false);
                edratio3.setEnabled(false);
            }


            backpressed = false;


        }
        catch (Exception e){

        }
    }


    @Override
    public void onClick(View view) {
        // Views are told apart by comparing IDs from the binding with the clicked view's ID.
        if (view.getId() == binding.appBarMain.Gall.getId()) {
            videoChooser();


        }
        else if (view.getId() == binding.appBarMain.Start.getId()) {
            if (mArrayUri != null) {
                vview.stopPlayback();
                // Playback of the preview stops before the name dialog opens, so the preview is
                // not playing during conversion.
                getoutputfilename();
            }

        }

        else if(view.getId()==binding.appBarMain.edwidth.getId()){
            if (mArrayUri != null) {
                vview.stopPlayback();
            }
        }
        else if(view.getId()==binding.appBarMain.edheight.getId()){
            if (mArrayUri != null) {
                vview.stopPlayback();
            }

        }



    }



    void videoChooser() {

        Intent i = new Intent();
        i.setType("video/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser's answer comes back in onActivityResult under SELECT_VIDEO.
        startActivityForResult(Intent.createChooser(i, "Select Video"), SELECT_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, null data or any other request code all fall through to the "haven't
        // picked" toast.
        if (requestCode == SELECT_VIDEO  && resultCode == RESULT_OK && null != data) {
            mArrayUri.clear();
            mArrayUri.add(data.getData());
            Uri videoUri = mArrayUri.get(0);
            vview.setVisibility(View.VISIBLE);
            vview.setVideoURI(videoUri);
            vview.start();
            Toast.makeText(Homescreen.this, "video selected", Toast.LENGTH_LONG).show();
            // Shows Start and enables the size fields now that a video exists.
            showhideinit();

        }
        else {
            // show this if no video is selected
            
                Toast.makeText(this, "You haven't picked Video",Toast.LENGTH_LONG).show();



        }
    }


    public String filenamefromuri(Uri uri) {
        String displayName = null;
        // The five-argument query(Uri, String[], String, String[], String) exists on every API level.
        Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int nameindex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        displayName = cursor.getString(nameindex);
        cursor.close();
        return  displayName;
    }
    public long filesizefromuri(Uri uri) {
        long size= 0;
        Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        // Same lookup as filenamefromuri, but reads the SIZE column as a long.
        int sizeindex = cursor.getColumnIndex(OpenableColumns.SIZE);
        size = cursor.getLong(sizeindex);
        cursor.close();
        return  size;
    }

    public String removeext(String filename){
        // The cut is at the last dot: "my.clip.mp4" gives "my.clip", "video" is returned unchanged
        // and ".hidden" gives "".
        int dotindex=filename.lastIndexOf(".");
        if(dotindex<0){
            return filename;
        }
        String name=filename.substring(0,dotindex);
        return name;
    }






    public void convertoperation() throws Exception {
        File cachefilehandler;
        // Runs on the worker thread started by backgroundthread and reads the single picked URI.
        Uri inputuri=mArrayUri.get(0);
        // The duration in milliseconds becomes the denominator of the progress percentage. A video
        // that the media player cannot open gives 0 and is still handed to FFmpeg.
        MediaPlayer inpmp=MediaPlayer.create(this,inputuri);
        int duration=0;
        // MediaPlayer.create returns null when the video cannot be prepared, hence the check;
        // release frees the player once the duration is read.
        if (inpmp != null) {
            duration=inpmp.getDuration();
            inpmp.release();
        }
        InputStream in = getContentResolver().openInputStream(inputuri);
        String filename = filenamefromuri(inputuri);
        String filenamewithoutext = removeext(filename);
        // The temporary copy always has the fixed name test.mp4 in opdir; every conversion
        // overwrites it, and the FFmpeg callback deletes it.
        cachefilehandler = new File(opdir.getAbsolutePath() + File.separator + "test.mp4");
        if (!cachefilehandler.exists()) {
            cachefilehandler.createNewFile();
        }
        String outputfilename;
        // Spaces are stripped from the name typed in the dialog: "my video" becomes "myvideo.mp4",
        // and an empty entry gives a file named ".mp4".
        outputfilename = ed.getText().toString().replace(" ", "");
        File outputfile = new File(opdir.getAbsolutePath() + File.separator +outputfilename+ ".mp4");


        // An existing file with the same name is deleted first, so the new conversion takes its
        // place.
        if (outputfile.exists()) {
            outputfile.delete();
        }
        // The content stream is copied to a real file because the FFmpeg command takes filesystem
        // paths.
        FileOutputStream cachefilehandlerop = new FileOutputStream(cachefilehandler);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at the end of the stream; writing only len bytes keeps the last partial
        // chunk from adding stale buffer bytes.
        while ((len = in.read(buf)) != -1) {
            cachefilehandlerop.write(buf, 0, len);

        }
        cachefilehandlerop.close();
        in.close();
        // Returns as soon as FFmpeg has been started; the rest happens in its callback.
        processconvert(cachefilehandler,outputfile,duration);


    }

    private void  processconvert(File input, File output, int length) throws Exception {

        // The statistics callback is set globally on Config, so each conversion replaces the
        // previous callback.
        Config.enableStatisticsCallback(new StatisticsCallback() {
            public void apply(Statistics newStatistics) {
                // progress in percent of the input duration
                float time=newStatistics.getTime();
                float varpro=0;
                // Float division of milliseconds: 15000 out of 60000 gives 25. With a length of 0,
                // a positive time gives Infinity, which casts to Integer.MAX_VALUE, and 0/0 gives
                // NaN, which casts to 0.
                varpro=(time/length)*100;
                int pro=(int)varpro;
                updatethread(pro,"Converting");


            }
        });


        // Width 16 and height 9 give "-aspect 16:9", which sets the display aspect. "-c:a copy"
        // passes the audio through without re-encoding.
        String ffmpegcmd = "-i " + input.getAbsolutePath() +" -aspect "+edwidth.getText().toString()+":"+edheight.getText().toString()+" -c:a copy -qscale 0 "+ output.getAbsolutePath();

        FFmpeg.executeAsync(ffmpegcmd, new ExecuteCallback() {
            @Override
            public void apply(final long executionId, final int returnCode) {
                // Dismissing the dialog and deleting the temporary copy happen on success, cancel
                // and failure alike.
                pd.cancel();
                input.delete();

                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    Log.i(Config.TAG, "Async command completed.");
                    oparrlist.add(output.getAbsolutePath());
                    if(!apppurchased){
                        // The notification is offered only to non-purchasers, and only once the
                        // billing query has set a price.
                        if(getpd.removeadsprice!="") {
                            addNotification(getpd.removeadsprice);
                        }
                    }
                    // Order 0 tells OpActivity it was opened after a conversion.
                    opactivitystart(0);


                } else if (returnCode == Config.RETURN_CODE_CANCEL) {
                    Log.i(Config.TAG, "Async command execution cancelled by user.");
                    Toast.makeText(Homescreen.this, "cancelled by user", Toast.LENGTH_SHORT).show();

                } else {
                    Log.i(Config.TAG, String.format("Async command execution failed with returnCode= %d.", returnCode));
                    Toast.makeText(Homescreen.this, "Execution failed", Toast.LENGTH_SHORT).show();

                }
            }
        });

    }



    public void getoutputfilename(){

        // A fresh EditText is made for each dialog; convertoperation later reads it from the
        // worker thread through the field ed.
        ed=new EditText(this);
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Set FileName");
        alert.setMessage("Enter AspectRatio VideoName");
// Set an EditText view to get user input
        alert.setView(ed);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // An empty entry still passes this check and goes on to conversion.
                if (ed.getText()!= null) {

                    try {

                        // Blocks the UI thread for 500 ms before the progress dialog appears.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    backgroundthread();
                }
            }
        });

        alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        alert.show();
    }




    public void  pdshow(){
        // The maximum of 100 matches the percentage that processconvert computes;
        // setCancelable(false) means the dialog closes only when the FFmpeg callback cancels it.
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("converting");
        pd.setTitle("Converting Please wait");
        pd.setMax(100);
        pd.setProgress(0);
        pd.setCancelable(false);
        pd.show();

    }

    public void updatethread(int val, String msg){
        // Statistics arrive off the UI thread, so updates to the ProgressDialog are posted to it
        // with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pd.setProgress(val);
                pd.setMessage(msg);
            }
        });
    }

    public void backgroundthread(){
        pdshow();
        pd.setProgress(0);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {

                    // Every exception is wrapped in a RuntimeException and rethrown on the worker
                    // thread.
                    convertoperation();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


            }
        });

        thread.start();

    }


    public void  opactivitystart(int order){


        if(!apppurchased) {
            // The interstitial is requested just before leaving; showListener then loads the next
            // one.
            UnityAds.show(this, placementId,showListener);
        }
            Intent intent = new Intent(Homescreen.this, OpActivity.class);
            // OpActivity receives the purchase flag, the order code, the output folder and the
            // list of outputs.
            intent.putExtra("apppurchased", apppurchased);
            intent.putExtra("order", order);
            intent.putExtra("dirpath", opdir.getAbsolutePath());
            intent.putStringArrayListExtra("oparrlist", oparrlist);
            startActivity(intent);
            finish();
    }

    public void showhideinit(){
        // Reverses the hidden and disabled state that init sets up.
        start.setVisibility(View.VISIBLE);
        edwidth.setEnabled(true);
        edheight.setEnabled(true);
        edratio3.setEnabled(true);
    }

    public void  addNotification(String formatedprice)

    {
        try {

            // Builds your notification
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.videoaspectratioicon)
                            .setContentTitle("RemoveAds")
                            .setContentText("Only "+formatedprice+" To RemoveAds")
                            .setAutoCancel(true)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            // Creates the intent needed to show the notification
            Intent notificationIntent = new Intent(this, RemoveAdsActivity.class);

            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("message","This is a notification message");
            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions. With
            // request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent has its extras
            // replaced instead of a second one being made.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(contentIntent);
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);


            // Notification channels exist only from API 26. Creating a channel whose ID already
            // exists does not add a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "channelid";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "ch",
                    NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);

            builder.setChannelId(CHANNEL_ID);
        }
            // Add as notification
            notificationManager.notify(0, builder.build());}
        catch (Exception e){
            Log.d("notification exception",e.getMessage());

        }
        catch (Error error){
            Log.d("notification error",error.getMessage());

        }
    }


    public void unityinit(){

        // For purchasers this whole block is skipped, so bannerview and banneradsview stay null
        // and myAdsListener is never called.
        if(!apppurchased) {
            try {
                UnityAds.initialize(getApplicationContext(), unityGameID, testMode, myAdsListener);
                // Requests a 320×50 banner for the banner placement; it is loaded only later, from
                // myAdsListener.
                bannerview = new BannerView(Homescreen.this, banner_id, new UnityBannerSize(320, 50));
                bannerview.setListener(bannerListener);
                banneradsview = findViewById(R.id.banner_ads_view);
                backpressed = false;
            } catch (Exception e) {

            }
        }
    }


    public void  LoadBannerAd(BannerView bannerview,LinearLayout layout){
        // Starts loading the banner and attaches its view to the layout at once, so the ad appears
        // there when loading finishes.
        bannerview.load();
        layout.addView(bannerview);
    }


}
