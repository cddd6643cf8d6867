/*
 * Lists output files in a RecyclerView and shows Unity ads unless the launching intent says the
 * app was bought. onCreate runs init, which reads the "order", "apppurchased" and "dirpath"
 * extras. init then fills input and the index-aligned filearr, either from a list passed in the
 * intent (order 0) or from a folder on disk, and hands both to OpAdapter. unityinit then starts
 * the ad SDK. OpAdapter calls back into delfile and reads the adapter field, so the list state it
 * shows is owned here. A delete reopens this activity with the same extras, and back goes to
 * Homescreen after an optional interstitial.
 */
package asus.aspect.ratiochanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.util.ArrayList;

public class OpActivity extends Activity {
    LinearLayout banneradsview;
    String placementId = "Interstitial_Android";
    BannerView bannerview;
    //variables
    ArrayList<String> input;
    /**
     * Holds the path behind each row, which rows open, share and delete by position; it has room
     * for 10000 entries and must stay in step with input.
     */
    String[] filearr = new String[10000];
    String delpath = null;
    /**
     * Chooses the source: 0 is a list passed in the intent, 1 is the dirpath folder, and 2 to 4
     * are its PNG, JPG and WEBP subfolders. The intent default is 1.
     */
    int order = 1;
    /**
     * Next free slot in filearr, advanced only by addopfiles.
     */
    int opcount = 0;
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    TextView tv;
    /**
     * Forwarded on each reopen by delfile, so ads stay off once bought.
     */
    Boolean apppurchased = false;
    boolean fberr = false;
    String dirpath;
    private boolean backpressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opmain);
        init();
        // Runs after init so that apppurchased has already been read from the intent.
        unityinit();
    }

    //inits
    public void init() {
        // Any exception jumps to the empty catch, so the steps after it, such as the adapter
        // setup, are left undone.
        try {
            tv = findViewById(R.id.tv);
            order = getIntent().getIntExtra("order", 1);
            apppurchased = getIntent().getBooleanExtra("apppurchased", false);
            dirpath = getIntent().getStringExtra("dirpath");
            input = new ArrayList<String>();
            // Order 0 replaces input with the passed list and copies it into filearr; arrfile has
            // no branch for 0, so it adds nothing on top.
            if (order == 0) {
                tv.setText("Recently Converted\n" + Homescreen.opdir.getAbsolutePath());
                input = getIntent().getStringArrayListExtra("oparrlist");
                for (int i = 0; i < input.size(); i++) {
                    filearr[i] = input.get(i);
                }
            }
            arrfile(order);
            recyclerView = findViewById(R.id.my_recycler_view);
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            // specify an adapter
            adapter = new OpAdapter(input, filearr, this);
            recyclerView.setAdapter(adapter);
            backpressed = false;
        } catch (Exception e) {
        }
    }

    //arrfile get array of files from the output folder and creates input
    public void arrfile(int order) {
        try {
            // new File(dirpath) throws when dirpath is null; the catch absorbs it and nothing is
            // listed.
            File f1 = new File(dirpath);
            // Only sets the heading and picks the folder, and an order outside 1 to 4 lists
            // nothing. Example: order 3 with dirpath /x lists /x/JPG.
            if (order == 1) {
                tv.setText("Outputs\n" + f1.getAbsolutePath());
                addopfiles(f1.getAbsolutePath());
            } else if (order == 2) {
                tv.setText("Png Outputs");
                addopfiles(f1.getAbsolutePath() + "/PNG");
            } else if (order == 3) {
                tv.setText("Jpg Outputs");
                addopfiles(f1.getAbsolutePath() + "/JPG");
            } else if (order == 4) {
                tv.setText("Webp Outputs");
                addopfiles(f1.getAbsolutePath() + "/WEBP");
            }
        } catch (Exception e) {

        }
    }

    //addopfiles adds the files of a folder to input and filearr
    public void addopfiles(String path) {
        try {
            File foldfile = new File(path);
            // listFiles gives null when the path is not a readable directory; the length check
            // then throws and the catch leaves the list empty. Files come in listFiles order,
            // unsorted.
            File[] filelist = foldfile.listFiles();
            for (int y = 0; y < filelist.length; y++) {
                input.add(filelist[y].getAbsolutePath());
                // Both lists get the same index, e.g. the third file lands at input index 2 and
                // filearr[2].
                filearr[opcount] = filelist[y].getAbsolutePath();
                opcount++;
            }
        } catch (Exception e) {
        }
    }

    //del selected file and reopen the list
    public void delfile(int pos) {
        // The activity is reopened instead of updating the adapter, so orders 1 to 4 list the
        // folder again from disk. apppurchased is forwarded, so a buyer still sees no ads.
        try {
            // pos is a row index, which filearr maps to a path. The result of delete is ignored.
            File fdelete = new File(filearr[pos]);
            if (fdelete.exists()) {
                fdelete.delete();
            }
            Intent i = new Intent(this, OpActivity.class);
            i.putExtra("order", order);
            i.putExtra("dirpath", dirpath);
            i.putExtra("apppurchased", apppurchased);
            // Order 0 has no folder to reread, so the passed list is rebuilt without the deleted
            // entry: for [a, b, c] and pos 1 the new extra is [a, c].
            if (order == 0) {
                ArrayList<String> inputtemp = new ArrayList<String>();
                for (int x = 0; x < input.size(); x++) {
                    if (x != pos) {
                        inputtemp.add(filearr[x]);
                    }
                }
                i.putStringArrayListExtra("oparrlist", inputtemp);
            }
            startActivity(i);
            // Finishing the old list keeps back from returning to a row whose file is gone.
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Only non-buyers get the interstitial. It is started before leaving, and Homescreen
            // opens in either case.
            if (apppurchased == false) {
                backpressed = true;
                UnityAds.show(this, placementId, showListener);
            }
            startActivity(new Intent(this, Homescreen.class));
            finish();
        } catch (Exception | Error e) {
            startActivity(new Intent(this, Homescreen.class));
            finish();
        }
    }

    //unity code
    //unity init
    private String unityGameID = "YOUR_UNITY_GAME_ID"; //Enter Game ID here
    private boolean testMode = false;
    /**
     * Once the SDK is ready, preloads the interstitial that back shows and loads the banner into
     * the layout.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            try {
                UnityAds.load(placementId, loadListener);
                // Uses the fields unityinit assigned; if either is still null, the catch skips the
                // banner.
                LoadBannerAd(bannerview, banneradsview);
            } catch (Exception e) {
            }
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

        }
    };
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String s) {

        }
    };
    /**
     * Reloads the placement after a show completes or fails, so a later show finds an ad loaded.
     */
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String s) {
            Log.d("ad failed", s);
            UnityAds.load(placementId, loadListener);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            UnityAds.load(placementId, loadListener);
        }
    };
    private String banner_id = "Banner_Android";
    /**
     * Only logs banner events, with the placement id and, on failure, the error code and message.
     */
    private BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerLoaded: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.e("UnityAdsExample", "Unity Ads failed to load banner for " + bannerAdView.getPlacementId() + " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerClick: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
            Log.v("UnityAdsExample", "onBannerLeftApplication: " + bannerView.getPlacementId());
        }
    };

    /**
     * Buyers skip all ad setup, so none of the listeners above ever fire for them.
     */
    public void unityinit() {
        if (apppurchased == false) {
            try {
                UnityAds.initialize(getApplicationContext(), unityGameID, testMode, myAdsListener);
                // Requests a 320 by 50 banner for the banner placement.
                bannerview = new BannerView(this, banner_id, new UnityBannerSize(320, 50));
                bannerview.setListener(bannerListener);
                banneradsview = findViewById(R.id.banner_ads_view);
                backpressed = false;
            } catch (Exception e) {
            }
        }
    }

    public void LoadBannerAd(BannerView bannerview, LinearLayout banneradsview) {
        //loads banner
        bannerview.load();
        // The view is added right after asking the banner to load.
        banneradsview.addView(bannerview);
    }
}
