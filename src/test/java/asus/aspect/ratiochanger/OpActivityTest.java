/*
 * Checks OpActivity as Homescreen.opactivitystart launches it, over two one-letter files, a.mp4
 * and b.mp4, in the output folder. Rows are found by their file name among the RecyclerView's
 * attached children. Reading a handed Uri through the ContentResolver and getting back "a" or "b"
 * proves that the provider maps it to the right file. Deleting must go through a confirm dialog
 * and end by starting OpActivity again with the remaining files.
 */
package asus.aspect.ratiochanger;

import static asus.aspect.ratiochanger.HomescreenTest.idle;
import static asus.aspect.ratiochanger.HomescreenTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OpActivityTest {
    /**
     * Set by list and used afterward to check whether each file still exists.
     */
    File a;
    File b;

    /** OpActivity as Homescreen starts it, over a folder holding two outputs that order 0 is also handed. */
    OpActivity list(int order) throws Exception {
        // start clears the FileProvider roots and creates opdir, so the files below can be written
        // into it.
        Homescreen home = start();
        a = new File(Homescreen.opdir, "a.mp4");
        b = new File(Homescreen.opdir, "b.mp4");
        // Each file holds one distinct letter, so a read shows which file a Uri reached.
        Files.write(a.toPath(), "a".getBytes());
        Files.write(b.toPath(), "b".getBytes());
        // oparrlist is Homescreen's list of recent outputs. Order 0 hands it on, while order 1
        // lists the folder instead.
        home.oparrlist.addAll(Arrays.asList(a.getAbsolutePath(), b.getAbsolutePath()));
        home.opactivitystart(order);
        // The intent that opactivitystart started is exactly the one Homescreen would send.
        OpActivity list = Robolectric.buildActivity(OpActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Runs work posted during setup before any row is looked up.
        idle();
        return list;
    }

    /**
     * Returns null when no attached row shows that name.
     */
    static View row(OpActivity list, String name) {
        RecyclerView recyclerView = list.findViewById(R.id.my_recycler_view);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            if (((TextView) row.findViewById(R.id.fname)).getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    static String read(Uri uri) throws Exception {
        // Goes through the ContentResolver, so the read succeeds only if the provider resolves the
        // Uri back to the file.
        return new String(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri).readAllBytes());
    }

    @Test
    public void tappingANameOpensTheFileThroughTheProvider() throws Exception {
        OpActivity list = list(0);
        View row = row(list, "b.mp4");
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        assertNotNull(((ImageButton) row.findViewById(R.id.sharebutton)).getDrawable());
        assertNotNull(((ImageButton) row.findViewById(R.id.delbutton)).getDrawable());

        row.findViewById(R.id.fname).performClick();

        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("b", read(view.getData()));
    }

    @Test
    public void shareSendsTheFileThroughTheProvider() throws Exception {
        OpActivity list = list(0);

        row(list, "a.mp4").findViewById(R.id.sharebutton).performClick();

        Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("a", read(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndRereadsTheFolder() throws Exception {
        new Prefs(RuntimeEnvironment.getApplication()).setIsRemoveAd(true);
        OpActivity list = list(1);
        assertEquals(2, list.adapter.getItemCount());

        row(list, "a.mp4").findViewById(R.id.delbutton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(a.exists());
        // A null here shows that cancelling started no new activity.
        assertNull(shadowOf(list).getNextStartedActivity());

        row(list, "a.mp4").findViewById(R.id.delbutton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(a.exists());
        Intent reopened = shadowOf(list).getNextStartedActivity();
        assertTrue(reopened.getBooleanExtra("apppurchased", false));
        OpActivity again = Robolectric.buildActivity(OpActivity.class, reopened).setup().get();
        assertEquals(1, again.adapter.getItemCount());
        // filearr holds full paths, so b's absolute path is the only one left.
        assertEquals(b.getAbsolutePath(), again.filearr[0]);
    }

    @Test
    public void deleteFromAPassedListForwardsTheRest() throws Exception {
        OpActivity list = list(0);

        row(list, "a.mp4").findViewById(R.id.delbutton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(a.exists());
        assertArrayEquals(new String[]{b.getAbsolutePath()},
                shadowOf(list).getNextStartedActivity().getStringArrayListExtra("oparrlist").toArray());
    }

    @Test
    public void backOpensHomescreen() throws Exception {
        OpActivity list = list(0);

        list.onBackPressed();

        assertEquals(Homescreen.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
