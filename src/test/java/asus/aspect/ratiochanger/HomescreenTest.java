/*
 * Drives Homescreen through its own views under Robolectric: start, pick a video, convert with the
 * real ffmpeg, and check the menu intents, the outputs list and the ad banners. The static helpers
 * start, idle, pick, convert and banners are reused by the OpActivity and RemoveAds tests. The run
 * helper launches ffmpeg and ffprobe as processes, so both must be on the PATH. Robolectric runs
 * posted work only when idle is called, so each step that waits on a callback idles the main
 * looper.
 */
package asus.aspect.ratiochanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomescreenTest {
    /**
     * The store page address that the share text must carry and that rating falls back to.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=asus.aspect.ratiochanger";

    static Homescreen start() throws Exception {
        // FileProvider keeps its roots across tests, but each test has its own files dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it must be made accessible and is read with a null
        // instance.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // setup takes the activity through create, start and resume, so its views and output
        // folder exist on return.
        return Robolectric.buildActivity(Homescreen.class).setup().get();
    }

    /**
     * Runs everything queued on the main looper, such as posted billing answers and UI updates.
     * Without this call they would never run in a test.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String run(String... command) throws Exception {
        // Stdin comes from /dev/null so ffmpeg never waits on the keyboard.
        Process process = new ProcessBuilder(command).redirectInput(new File("/dev/null")).start();
        // Stdout is read fully before waitFor, so the child cannot block on a full pipe. The
        // result is trimmed, so ffprobe's "16:9" line comes back as "16:9". The exit code is not
        // looked at; callers assert on output or files instead.
        String output = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return output;
    }

    /** A two-second clip made by ffmpeg, handed back as a picker would: a content Uri of the app's provider. */
    static Uri pick(Homescreen activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The clip sits in the external files dir so that getUriForFile can map it under the
        // provider's authority.
        File clip = new File(app.getExternalFilesDir(null), "clip.mp4");
        // testsrc makes 2 seconds at 10 fps of 320x240, which is 20 frames, with a fixed pixel
        // format.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=10",
                "-pix_fmt", "yuv420p", clip.getPath());
        Uri uri = FileProvider.getUriForFile(app, "asus.aspect.ratiochanger.provider", clip);
        // Tells ShadowMediaPlayer that this Uri lasts 2000 ms and prepares with no delay, so the
        // VideoView can open and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(2000, 0));
        activity.findViewById(R.id.Gall).performClick();
        // Answers the chooser that the Gall click started with RESULT_OK and the Uri as data, as a
        // real picker would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        return uri;
    }

    /** Types the ratio, presses Start, names the output and waits for ffmpeg; gives the activity started next. */
    static Intent convert(Homescreen activity, String width, String height, String name) throws Exception {
        ((EditText) activity.findViewById(R.id.edwidth)).setText(width);
        ((EditText) activity.findViewById(R.id.edheight)).setText(height);
        // Start shows a name dialog; the latest dialog is taken so its positive button can be
        // pressed.
        activity.findViewById(R.id.Start).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // ed is Homescreen's field for the name typed into that dialog.
        activity.ed.setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Polls up to 600 times, 100 ms apart, for at most 60 seconds, while the progress dialog
        // shows. Each idle lets posted progress and finish work run. Afterward the next started
        // activity is returned, or null when the run started none.
        for (int i = 0; i < 600 && activity.pd.isShowing(); i++) {
            Thread.sleep(100);
            idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    static int banners(Activity activity) {
        // This is 1 when Homescreen or OpActivity added an ad view and 0 when none was added.
        return ((LinearLayout) activity.findViewById(R.id.banner_ads_view)).getChildCount();
    }

    @Test
    public void startShowsToolbarAndGalleryOnly() throws Exception {
        Homescreen activity = start();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Video Aspect Ratio Changer", toolbar.getTitle().toString());
        assertNotNull(activity.findViewById(R.id.nav_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Gall).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.Start).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.vview).getVisibility());
        assertFalse(activity.findViewById(R.id.edwidth).isEnabled());
        assertFalse(activity.findViewById(R.id.edheight).isEnabled());
        assertFalse(activity.findViewById(R.id.edratio3).isEnabled());
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "VideoAspectRatioChanger").isDirectory());
    }

    @Test
    public void menuListsOutputsSharesAndRatesTheApp() throws Exception {
        Homescreen activity = start();

        shadowOf(activity).clickMenuItem(R.id.outputs);
        Intent outputs = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, outputs.getIntExtra("order", -1));
        OpActivity list = Robolectric.buildActivity(OpActivity.class, outputs).setup().get();
        assertEquals("Outputs\n" + Homescreen.opdir.getAbsolutePath(), ((TextView) list.findViewById(R.id.tv)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.shareappmenu);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.rateapp);
        assertEquals("market://details?id=asus.aspect.ratiochanger", shadowOf(activity).getNextStartedActivity().getDataString());

        // Nothing handles market://, a browser handles the store page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        shadowOf(activity).clickMenuItem(R.id.rateapp);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pickedVideoPlaysAndEnablesTheRatio() throws Exception {
        Homescreen activity = start();
        activity.findViewById(R.id.Gall).performClick();
        Intent chooser = shadowOf(activity).peekNextStartedActivity();
        Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("video/*", get.getType());
        // A cancel carries no data, so null is passed as the result intent.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals("You haven't picked Video", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.Start).getVisibility());

        Uri uri = pick(activity);

        VideoView vview = activity.findViewById(R.id.vview);
        assertEquals(View.VISIBLE, vview.getVisibility());
        assertEquals(uri.toString(), shadowOf(vview).getVideoURIString());
        assertTrue(vview.isPlaying());
        assertEquals("video selected", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Start).getVisibility());
        assertTrue(activity.findViewById(R.id.edwidth).isEnabled());
        assertTrue(activity.findViewById(R.id.edheight).isEnabled());
    }

    @Test
    public void conversionWritesTheRatioAndListsTheOutput() throws Exception {
        Homescreen activity = start();
        pick(activity);

        Intent next = convert(activity, "16", "9", "my clip");

        File output = new File(Homescreen.opdir, "myclip.mp4");
        assertEquals("16:9", run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=display_aspect_ratio", "-of", "csv=p=0", output.getPath()));
        assertFalse(activity.pd.isShowing());
        // Only more than half is required, not an exact final value.
        assertTrue(activity.pd.getProgress() > 50);
        assertFalse(new File(Homescreen.opdir, "test.mp4").exists());
        assertEquals(0, next.getIntExtra("order", -1));
        assertEquals(new ArrayList<>(Collections.singletonList(output.getAbsolutePath())), next.getStringArrayListExtra("oparrlist"));
        OpActivity list = Robolectric.buildActivity(OpActivity.class, next).setup().get();
        assertTrue(((TextView) list.findViewById(R.id.tv)).getText().toString().startsWith("Recently Converted\n"));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        // Nothing came from the store, so there is no offer.
        assertTrue(shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void videoThePlayerCannotOpenStillConverts() throws Exception {
        Homescreen activity = start();
        pick(activity);
        ShadowMediaPlayer.resetStaticState();

        assertNotNull(convert(activity, "4", "3", "unmeasured"));

        assertTrue(new File(Homescreen.opdir, "unmeasured.mp4").exists());
    }

    @Test
    public void emptyWidthFailsTheRun() throws Exception {
        Homescreen activity = start();
        pick(activity);

        assertNull(convert(activity, "", "9", "bad"));

        assertEquals("Execution failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Homescreen.opdir, "bad.mp4").exists());
    }

    @Test
    public void adsRunWhileNotPurchased() throws Exception {
        Homescreen activity = start();
        assertEquals(1, banners(activity));

        shadowOf(activity).clickMenuItem(R.id.outputs);
        Intent outputs = shadowOf(activity).getNextStartedActivity();
        assertFalse(outputs.getBooleanExtra("apppurchased", true));
        assertEquals(1, banners(Robolectric.buildActivity(OpActivity.class, outputs).setup().get()));
    }

    @Test
    public void noAdsOncePurchased() throws Exception {
        // The flag is stored before start so it is already set when Homescreen is created.
        new Prefs(RuntimeEnvironment.getApplication()).setIsRemoveAd(true);
        Homescreen activity = start();
        assertEquals(0, banners(activity));

        shadowOf(activity).clickMenuItem(R.id.outputs);
        Intent outputs = shadowOf(activity).getNextStartedActivity();
        // The default of false makes a missing extra fail the check.
        assertTrue(outputs.getBooleanExtra("apppurchased", false));
        assertEquals(0, banners(Robolectric.buildActivity(OpActivity.class, outputs).setup().get()));
    }
}
