/*
 * Tests the signed-in screens: Home's greeting and carousel, news paging and refresh, moments
 * (viewing, sharing, posting, deleting and their failures), and job openings with applying and
 * posting. Each test enters through startSignedIn and the helpers at the bottom, then waits on
 * list, shown or the server's records, because answers arrive asynchronously. JUAN has moments on
 * the server, while LITO starts with none, so the empty placeholder and a first post can be
 * checked. Gallery picks are pictures the test writes to disk, and the server's stored moments and
 * applications confirm what was sent.
 */
package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.ServerTest;
import ph.obrobex.oneserve.silang.android.activity.JobActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.dialog.ApplyJobDialog;
import ph.obrobex.oneserve.silang.android.dialog.JobDialog;
import ph.obrobex.oneserve.silang.android.dialog.MomentDialog;
import ph.obrobex.oneserve.silang.android.dialog.NewsDialog;
import ph.obrobex.oneserve.silang.android.dialog.PostJobDialog;
import ph.obrobex.oneserve.silang.android.dialog.SendMomentDialog;
import ph.obrobex.oneserve.silang.android.dialog.defaultdialog.ConfirmationDialog;
import ph.obrobex.oneserve.silang.android.fragment.main.HomeFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.MayorsActionFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.MomentFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.NewsFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.SilangLguFragment;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.Bulletin;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

/**
 * Home, news, moments and job openings, signed in as the demo user against the replacement server.
 */
public class HomeNewsMomentsJobsTest extends ServerTest {

    /**
     * JUAN already has moments, a profile and job data on the server; LITO starts with an empty
     * moment list.
     */
    private static final String JUAN = "juan@example.ph", LITO = "lito@example.ph";

    @Test
    public void homeGreetsTheUserFillsTheCarouselAndOpensAPost() throws Exception {
        MainActivity main = home();
        // The title greets the user by full name.
        assertEquals("WELCOME, Juan Dela Cruz", title(main));
        // Waits for five carousel items. The first opens its post in a NewsDialog on the
        // activity's manager.
        RecyclerView carousel = list(main, R.id.newsEventsRV, 5);

        click(row(carousel, 0), R.id.adapterCON);
        View dialog = shown(main.getSupportFragmentManager(), NewsDialog.class).getView();
        assertEquals("Road widening on Aguinaldo Highway begins", text(dialog, R.id.titleBarTXT));
    }

    @Test
    public void theFiveShortcutsOpenTheirScreens() throws Exception {
        MainActivity main = home();
        // Four shortcuts swap fragments inside Main. The fifth, jobs, starts its own activity and
        // is checked after the loop.
        Class<? extends Fragment>[] screens = new Class[] {MomentFragment.class, NewsFragment.class, SilangLguFragment.class, MayorsActionFragment.class};
        int[] buttons = {R.id.momentsBTN, R.id.newsEventBTN, R.id.lguBTN, R.id.mayorsBTN};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            shown(main, screens[i]);
            // Goes back to Home through the drawer each time, since the shortcut buttons are on
            // Home.
            drawer(main, R.string.nav_home);
            shown(main, HomeFragment.class);
        }
        click(main, R.id.jobsBTN);
        go(main, JobActivity.class);
    }

    @Test
    public void newsFillsPagesRefreshesAndOpensAPostWithItsImageTitleBodyAndDate() throws Exception {
        MainActivity main = home();
        drawer(main, R.string.title_news);
        // A page holds ten rows. Scrolling to the end loads the next page, and a total of twelve
        // means the second page holds two.
        RecyclerView news = list(main, R.id.newsRV, 10);
        news.scrollBy(0, 10000);
        waitFor(() -> news.getAdapter().getItemCount() == 12);
        // At the end of the list a further scroll asks for nothing more: no row comes twice.
        news.scrollBy(0, 10000);
        // settle lets time pass without a condition, because the check is that nothing arrives.
        settle();
        assertEquals(12, news.getAdapter().getItemCount());

        // Pulling down calls the fragment as its refresh listener: the first page replaces the list.
        shown(main, NewsFragment.class).onRefresh();
        // Back to ten: the refresh replaced both pages with the first page.
        waitFor(() -> news.getAdapter().getItemCount() == 10);

        click(row(news, 1), R.id.adapterCON);
        // This dialog sits in NewsFragment's child manager, unlike the carousel's dialog on the
        // activity.
        View dialog = shown(shown(main, NewsFragment.class).getChildFragmentManager(), NewsDialog.class).getView();
        assertEquals("Free anti-rabies vaccination this Saturday", text(dialog, R.id.titleBarTXT));
        // The date is shown as short month, day and year.
        assertEquals("Jun 18, 2025", text(dialog, R.id.dateTXT));
        // The body is loaded into a WebView with a base URL, so the HTML passed in is checked, not
        // rendered text.
        assertTrue(shadowOf((android.webkit.WebView) dialog.findViewById(R.id.contentTXT)).getLastLoadDataWithBaseURL().data.contains("City Veterinary Office"));
        ImageView image = dialog.findViewById(R.id.imageRIV);
        // Waits until Picasso has set its own drawable, which happens once the image has loaded.
        waitFor(() -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    @Test
    public void momentsFillAndPage() throws Exception {
        MainActivity main = moments(JUAN);
        RecyclerView moments = list(main, R.id.momentRV, 10);
        // The placeholder is hidden once the list has rows.
        assertEquals(View.GONE, main.findViewById(R.id.placeholderMoment).getVisibility());
        moments.scrollBy(0, 10000);
        // One scroll to the end must bring in the rest, however many moments the server holds for
        // the user.
        waitFor(() -> moments.getAdapter().getItemCount() == server.moments(JUAN).size());
    }

    @Test
    public void aMomentOpensFromItsImageOrMenuAndSharesItsImageThroughTheChooser() throws Exception {
        MainActivity main = moments(JUAN);
        RecyclerView moments = list(main, R.id.momentRV, 1);
        // The top item is read from the adapter before any click, so both dialogs can be compared
        // against it.
        Bulletin top = (Bulletin) ((BaseRecyclerAdapter) moments.getAdapter()).getItem(0);

        // First way in: tapping the image opens the dialog, and back closes it until its tag is
        // gone.
        click(row(moments, 0), R.id.imageIV);
        View opened = shown(main.getSupportFragmentManager(), MomentDialog.class).getView();
        assertEquals(top.info.data.content, text(opened, R.id.contentTXT));
        click(opened, R.id.backBTN);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MomentDialog.TAG) == null);

        // Second way in: menu item 0, view.
        menu(row(moments, 0), 0);
        View dialog = shown(main.getSupportFragmentManager(), MomentDialog.class).getView();
        assertEquals(top.info.data.content, text(dialog, R.id.contentTXT));
        click(dialog, R.id.shareView);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        // Share starts a chooser that wraps a SEND intent. Its stream points at a saved file that
        // is not empty.
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        // Re-created by the system, as after a rotation, the screen shows the same moment again.
        View again = shown(recreate(main).getSupportFragmentManager(), MomentDialog.class).getView();
        assertEquals(top.info.data.content, text(again, R.id.contentTXT));
    }

    @Test
    public void whenTheImageCannotBeSavedSharingClosesItsProgressAndSharesNothing() throws Exception {
        MainActivity main = moments(JUAN);
        RecyclerView moments = list(main, R.id.momentRV, 1);
        // The pictures folder can't take the file: a folder stands where it would go.
        assertTrue(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp.png").mkdirs());

        // Menu item 1 shares straight from the row. Its progress dialog must close even though the
        // save fails.
        menu(row(moments, 0), 1);
        closes(ShadowDialog.getLatestDialog());
        // The same failure through the dialog's share button. Neither path starts a chooser.
        menu(row(moments, 0), 0);
        click(shown(main.getSupportFragmentManager(), MomentDialog.class).getView(), R.id.shareView);
        closes(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Waits for the progress to close, moving the clock on for Picasso, which hands its image over after a delay. */
    private static void closes(Dialog progress) throws Exception {
        waitFor(() -> {
            // Moves the clock on 100 ms each round, as well as running what is due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !progress.isShowing();
        });
    }

    @Test
    public void postingAMomentSendsThePickedRotatedImageAndTopsTheListThatWasEmpty() throws Exception {
        MainActivity main = moments(LITO);
        // LITO has no moments, so the placeholder shows and the list is hidden.
        waitFor(() -> main.findViewById(R.id.placeholderMoment).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.momentRV).getVisibility());
        View dialog = sendMomentDialog(main);

        // Uploading without a picture is refused with a toast, before any request is sent.
        click(dialog, R.id.uploadBTN);
        assertEquals("Image is required.", ShadowToast.getTextOfLatestToast());

        // The gallery needs storage access: it is asked on the activity, whose answer reaches the dialog.
        click(dialog, R.id.galleryBTN);
        // The grant below must carry this same request code.
        assertEquals(102, shadowOf(main).getLastRequestedPermission().requestCode);
        // The shadow app is granted the permission first, so a later check agrees with the result
        // passed in; 0 is PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        answerGallery(main, dialog);
        // One right turn sets the image view's rotation to 90 degrees.
        click(dialog, R.id.rotateRightBTN);
        assertEquals(90f, dialog.findViewById(R.id.momentIMG).getRotation(), 0f);
        type(dialog, R.id.messageET, "Sunset at the plaza");
        // Nothing reaches the server before upload is tapped.
        assertTrue(server.moments(LITO).isEmpty());

        click(dialog, R.id.uploadBTN);
        // The dialog closes itself once the server accepts the moment.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(SendMomentDialog.TAG) == null);
        // The server's record of the new moment, with its content and stored file name.
        JsonObject stored = server.moments(LITO).get(0);
        assertEquals("Sunset at the plaza", stored.get("content").getAsString());
        RecyclerView moments = list(main, R.id.momentRV, 1);
        assertEquals(1, moments.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.placeholderMoment).getVisibility());
        assertEquals("Sunset at the plaza", text(row(moments, 0), R.id.contentTXT));
        // The row shows the image the server serves back: the snapshot of the picture frame.
        Bulletin top = (Bulletin) ((BaseRecyclerAdapter) moments.getAdapter()).getItem(0);
        // The row's path is the server's files address followed by the stored name.
        assertEquals(server.url() + "files/" + stored.get("file").getAsString(), top.info.data.fullPath);
        try (InputStream in = new URL(top.info.data.fullPath).openStream()) {
            // The decoded width equals the frame view's width, not the 64 pixels of the picked
            // picture.
            assertEquals(dialog.findViewById(R.id.momentCON).getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }

        // A second moment tops the list, and the row pushed down still opens its own moment.
        View second = sendMomentDialog(main);
        click(second, R.id.galleryBTN);
        answerGallery(main, second);
        type(second, R.id.messageET, "Jeepney terminal at dawn");
        click(second, R.id.uploadBTN);
        // Waits for two items and two rows laid out, so row 1 has a view to click.
        waitFor(() -> moments.getAdapter().getItemCount() == 2 && moments.getChildCount() == 2);
        // The older moment moved to position 1 and still opens itself.
        click(row(moments, 1), R.id.imageIV);
        assertEquals("Sunset at the plaza", text(shown(main.getSupportFragmentManager(), MomentDialog.class).getView(), R.id.contentTXT));
    }

    @Test
    public void aFailedUploadKeepsTheDialogOpen() throws Exception {
        MainActivity main = moments(JUAN);
        list(main, R.id.momentRV, 1);
        // Counted before the attempt, to show the failed upload added nothing.
        int before = server.moments(JUAN).size();
        View dialog = sendMomentDialog(main);
        // Granted up front, so the gallery opens without the permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialog, R.id.galleryBTN);
        answerGallery(main, dialog);

        // A token the server won't accept makes the upload fail.
        UserStore.putString("authorization", "a-session-the-server-ended");
        click(dialog, R.id.uploadBTN);
        // The latest dialog is the upload progress, which must close even on failure.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor(() -> !uploading.isShowing());
        // The send dialog is still attached after the failure.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(SendMomentDialog.TAG));
        assertEquals(before, server.moments(JUAN).size());
    }

    @Test
    public void deletingAMomentAsksFirstThenRemovesItAndCancelKeepsIt() throws Exception {
        MainActivity main = moments(JUAN);
        RecyclerView moments = list(main, R.id.momentRV, 1);
        MomentFragment fragment = shown(main, MomentFragment.class);
        int before = server.moments(JUAN).size();
        // Id of the top moment, used to check it is gone after the delete.
        int id = ((BaseRecyclerAdapter) moments.getAdapter()).getItem(0).id;

        // Menu item 2 is remove. It asks first in a ConfirmationDialog on the fragment's child
        // manager.
        menu(row(moments, 0), 2);
        View confirm = shown(fragment.getChildFragmentManager(), ConfirmationDialog.class).getView();
        assertEquals("Are you sure you want to delete this moment?", text(confirm, R.id.descriptionTXT));
        // Negative closes the question and leaves the server unchanged.
        click(confirm, R.id.negativeBTN);
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag(ConfirmationDialog.TAG) == null);
        assertEquals(before, server.moments(JUAN).size());

        menu(row(moments, 0), 2);
        click(shown(fragment.getChildFragmentManager(), ConfirmationDialog.class).getView(), R.id.positiveBTN);
        // Waits until a different id is at the top, meaning the removed item left the list.
        waitFor(() -> ((BaseRecyclerAdapter) moments.getAdapter()).getItem(0).id != id);
        // One fewer moment on the server, and none with the removed id.
        assertEquals(before - 1, server.moments(JUAN).size());
        for (JsonObject m : server.moments(JUAN)) assertFalse(m.get("id").getAsInt() == id);

        // The rows moved up act on their own moments.
        Bulletin first = (Bulletin) ((BaseRecyclerAdapter) moments.getAdapter()).getItem(0);
        menu(row(moments, 0), 0);
        assertEquals(first.info.data.content, text(shown(main.getSupportFragmentManager(), MomentDialog.class).getView(), R.id.contentTXT));
    }

    @Test
    public void jobOpeningsOpenFromTheDrawerPageAndOpenAJob() throws Exception {
        JobActivity jobs = jobs();
        // Ten on the first page, and scrolling loads one more: eleven in all.
        RecyclerView list = list(jobs, R.id.jobRV, 10);
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        click(row(list, 0), R.id.adapterCON);
        // The job dialog is a child of whichever fragment JobActivity shows, so the base Fragment
        // class is awaited.
        Fragment fragment = shown(jobs, Fragment.class);
        assertEquals("Administrative Aide I", text(shown(fragment.getChildFragmentManager(), JobDialog.class).getView(), R.id.titleBarTXT));
    }

    @Test
    public void applyingForAJobRecordsItAndTheReloadedListShowsItApplied() throws Exception {
        JobActivity jobs = jobs();
        RecyclerView list = list(jobs, R.id.jobRV, 10);
        // Row 1's button starts out reading Apply.
        TextView apply = row(list, 1).findViewById(R.id.applyBTN);
        assertEquals("Apply", apply.getText().toString());

        apply.performClick();
        View dialog = shown(jobs.getSupportFragmentManager(), ApplyJobDialog.class).getView();
        // The form is filled in from the signed-in user's profile.
        assertEquals(JUAN, text(dialog, R.id.emailET));
        assertEquals("Juan Dela Cruz", text(dialog, R.id.nameET));
        assertEquals("09171234567", text(dialog, R.id.contactET));
        click(dialog, R.id.applyBTN);
        // Waits for the server's record first, then for the reloaded row to read Applied.
        waitFor(() -> !server.applications(JUAN).isEmpty());
        waitFor(() -> "Applied".equals(text(row(list, 1), R.id.applyBTN)));
        // An applied job's button is disabled.
        assertFalse(row(list, 1).findViewById(R.id.applyBTN).isEnabled());
        assertEquals("Your application was sent.", ShadowToast.getTextOfLatestToast());
        // The application names the job shown in row 1.
        assertEquals(((BaseRecyclerAdapter) list.getAdapter()).getItem(1).id, server.applications(JUAN).get(0).get("job_id").getAsInt());
        // The apply dialog has closed.
        assertNull(jobs.getSupportFragmentManager().findFragmentByTag(ApplyJobDialog.TAG));
    }

    @Test
    public void postingAJobShowsTheEmploymentOfficeContacts() throws Exception {
        JobActivity jobs = jobs();
        click(jobs, R.id.postBTN);
        View dialog = shown(jobs.getSupportFragmentManager(), PostJobDialog.class).getView();
        // The contacts arrive from the server after the dialog opens, so the email is awaited and
        // the other fields are read after it.
        waitFor(() -> text(dialog, R.id.emailTXT).equals("peso@cityhall.example.ph"));
        assertEquals("0917 555 0142", text(dialog, R.id.celTXT));
        assertEquals("(046) 555 0100", text(dialog, R.id.telTXT));
        assertEquals("City Hall, J. P. Rizal Street, Poblacion", text(dialog, R.id.addressTXT));
    }

    // ---- Helpers ----

    private MainActivity home() throws Exception {
        // Signed in as JUAN, with Home shown.
        MainActivity main = startSignedIn(JUAN);
        shown(main, HomeFragment.class);
        return main;
    }

    private MainActivity moments(String email) throws Exception {
        // Opens moments through the drawer for the given account.
        MainActivity main = startSignedIn(email);
        drawer(main, R.string.nav_moments);
        shown(main, MomentFragment.class);
        return main;
    }

    private JobActivity jobs() throws Exception {
        // Jobs has its own activity, started from the drawer.
        MainActivity main = home();
        drawer(main, R.string.nav_jobs);
        return go(main, JobActivity.class);
    }

    /** Idles the main looper for a while, long enough for any request sent to be answered. */
    private static void settle() throws Exception {
        // Twenty rounds of idle plus a 25 ms sleep, about half a second of real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Waits until the list holds at least that many items and shows its first row. */
    private static RecyclerView list(Activity activity, int id, int count) throws Exception {
        // The view may not exist until its fragment is attached, so it is awaited before being
        // read.
        waitFor(() -> activity.findViewById(id) != null);
        RecyclerView list = activity.findViewById(id);
        // Also requires the list to be visible with at least one child laid out, so row() can
        // scroll it.
        waitFor(() -> list.getAdapter().getItemCount() >= count && list.isShown() && list.getChildCount() > 0);
        return list;
    }

    /** Opens a row's option menu and taps its item at that position (view, share, remove). */
    private static void menu(View row, int item) {
        // The menu is the latest popup window's list. performItemClick fires its listener with the
        // position given as both position and id.
        click(row, R.id.optionBTN);
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
    }

    private static View sendMomentDialog(MainActivity main) throws Exception {
        // The floating button opens the send dialog on the activity's manager.
        click(main, R.id.momentFAB);
        return shown(main.getSupportFragmentManager(), SendMomentDialog.class).getView();
    }

    /**
     * Answers the gallery the dialog opened with a picture the test made. Robolectric's legacy graphics can't
     * decode a file:// or content:// Uri through ImageDecoder, so the picture is handed over by its path.
     */
    private static void answerGallery(MainActivity main, View dialog) throws Exception {
        // The gallery request still pending. Its intent is passed back so the result matches the
        // request.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A small solid-color bitmap, written to disk as PNG at full quality.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffe53935);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers with RESULT_OK on the request's own intent, as the gallery would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(png.getPath())));
        // The dialog shows the picture as soon as the result arrives.
        assertNotNull(((ImageView) dialog.findViewById(R.id.momentIMG)).getDrawable());
    }
}
