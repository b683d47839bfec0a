/*
 * Drives the citizen reports and directory screens against the test server. It covers the report
 * list's paging and detail dialog, sending a new report with a type, message and gallery image,
 * the directory's category and establishment lists, and the same data on the map. Where it can, it
 * reads expected values from the server's stored reports, so the checks follow the server's data
 * instead of fixed text. The send test grants permissions, returns a generated PNG through the
 * content resolver as the gallery's answer, and waits for the server to record the report. Map
 * checks wait for the map to be delivered asynchronously and count its markers after each category
 * tap.
 */
package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.ServerTest;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.dialog.CitizenReportDialog;
import ph.obrobex.oneserve.silang.android.dialog.SendReportDialog;
import ph.obrobex.oneserve.silang.android.dialog.TypeDialog;
import ph.obrobex.oneserve.silang.android.fragment.main.CitizenReportingFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.DirectoryListFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.DirectoryMapFragment;

/** Citizen reports (list, report an incident) and the directory (list, map), opened from the drawer. */
public class ReportsDirectoryJobsTest extends ServerTest {

    /**
     * The account every test signs in with, and the key under which the server's stored reports
     * are read.
     */
    private static final String JUAN = "juan@example.ph";

    private static RecyclerView list(Fragment f, int id) {
        // Valid only after the fragment's view exists, which a prior shown call provides in every
        // use here.
        return f.getView().findViewById(id);
    }

    @Test
    public void theReportsListFillsPagesAndARowOpensTheReport() throws Exception {
        MainActivity main = startSignedIn(JUAN);
        drawer(main, R.string.title_citizen_reporting);
        CitizenReportingFragment reports = shown(main, CitizenReportingFragment.class);
        RecyclerView rv = list(reports, R.id.reportRV);
        // Ten items means the first page has arrived.
        waitFor(() -> rv.getAdapter().getItemCount() >= 10);
        // Scrolling to the tenth row, the last of that first page, makes the list ask for more,
        // and the wait ends only when every report the server holds for the account is listed.
        rv.scrollToPosition(9);
        waitFor(() -> rv.getAdapter().getItemCount() == server.reports(JUAN).size());
        // Back at the top, so the second row's view exists when it is fetched.
        rv.scrollToPosition(0);
        View row = row(rv, 1);

        // The placeholder stays hidden once the list has items.
        assertEquals(View.GONE, reports.getView().findViewById(R.id.placeholderReport).getVisibility());
        JsonObject second = server.reports(JUAN).get(1);
        // Row text is compared with the server's second report, so the list must keep the server's
        // order.
        assertEquals(second.get("content").getAsString(), text(row, R.id.contentTXT));
        assertEquals(second.get("type").getAsString(), text(row, R.id.typeTXT));
        click(row, R.id.adapterCON);
        CitizenReportDialog dialog = shown(main.getSupportFragmentManager(), CitizenReportDialog.class);
        assertEquals(second.get("content").getAsString(), text(dialog.getView(), R.id.contentTXT));
        // Only a non-empty date is required, so the date format is not fixed.
        assertTrue(text(dialog.getView(), R.id.dateTXT).length() > 0);
        // The report's one-colour picture comes from the server in place of the placeholder
        // (Picasso hands it over after a delay, so the clock is moved on while waiting).
        ImageView image = dialog.getView().findViewById(R.id.imageIV);
        waitFor(() -> {
            // Each poll moves the main looper's clock 100 ms on, so delayed image delivery can
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == Color.parseColor("#" + second.get("image").getAsString());
        });
    }

    @Test
    public void aReportWithTypeImageAndMessageIsSentAndListedButNotWithoutAnImage() throws Exception {
        // Granted before the activity starts, so the report form's gallery and camera actions are
        // not stopped by permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = startSignedIn(JUAN);
        drawer(main, R.string.title_citizen_reporting);
        CitizenReportingFragment reports = shown(main, CitizenReportingFragment.class);
        // The count is taken before sending so the wait below can detect exactly one new report.
        int before = server.reports(JUAN).size();
        click(reports.getView(), R.id.reportFAB);
        SendReportDialog send = shown(main.getSupportFragmentManager(), SendReportDialog.class);
        View form = send.getView();

        click(form, R.id.typeBTN);
        TypeDialog types = shown(main.getSupportFragmentManager(), TypeDialog.class);
        RecyclerView typeRV = list(types, R.id.categoryRV);
        // Five report types come from the server, and index 3 is the one labelled Flooding.
        waitFor(() -> typeRV.getAdapter().getItemCount() == 5);
        View flooding = row(typeRV, 3);
        assertEquals("Flooding", text(flooding, R.id.categoryTXT));
        click(flooding, R.id.adapterCON);
        // Choosing a type dismisses the chooser and writes the choice into the send form.
        waitFor(() -> !types.isAdded());
        assertEquals("Flooding", text(form, R.id.typeTXT));

        type(form, R.id.messageET, "Flood near the plaza");
        click(form, R.id.uploadBTN);
        // With type and message set but no image, uploading stops at this toast.
        assertEquals("Image is required.", ShadowToast.getTextOfLatestToast());

        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40 by 30 ARGB bitmap compressed to PNG at full quality gives the picker a real
            // image file to return.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(form, R.id.galleryBTN);
        // The gallery button starts a PICK activity for a result instead of reading files itself.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery answers with a content URI whose stream is the file the test made.
        Uri picked = Uri.parse("content://gallery.test/images/77");
        // Registering the stream makes the content resolver return the test file's bytes for the
        // picked URI.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new FileInputStream(png));
        // RESULT_OK with the URI as data is delivered as the gallery's reply to that pick intent.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        click(form, R.id.uploadBTN);

        // The upload is asynchronous, so the server's count is polled until it grows by one.
        waitFor(() -> server.reports(JUAN).size() == before + 1);
        // The newest report is at index 0 of the server's list.
        JsonObject sent = server.reports(JUAN).get(0);
        assertEquals("Flooding", sent.get("type").getAsString());
        assertEquals("Flood near the plaza", sent.get("content").getAsString());
        // The image reaches the server as a "file" entry beside the type and content.
        assertTrue(sent.has("file"));
        // The send dialog closes after a successful upload.
        waitFor(() -> !send.isAdded());
        RecyclerView rv = list(reports, R.id.reportRV);
        // The report list refreshes and shows the new report at the top.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null
                && text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.contentTXT).equals("Flood near the plaza"));
    }

    @Test
    public void theDirectoryListsCategoriesAndACategoryShowsItsEstablishments() throws Exception {
        MainActivity main = startSignedIn(JUAN);
        drawer(main, R.string.title_directory);
        DirectoryListFragment directory = shown(main, DirectoryListFragment.class);
        RecyclerView categories = list(directory, R.id.directoryRV), places = list(directory, R.id.establishmentRV);
        // The establishment list fills before any category is tapped, with the hospital as its
        // first place.
        waitFor(() -> categories.getAdapter().getItemCount() == 4 && places.findViewHolderForAdapterPosition(0) != null);
        assertEquals("City General Hospital", text(places.findViewHolderForAdapterPosition(0).itemView, R.id.cityTXT));

        // Tapping the third category replaces the establishment rows with its two places.
        row(categories, 2).performClick();
        View school = row(places, 1);
        assertEquals(2, places.getAdapter().getItemCount());
        assertEquals("National High School", text(school, R.id.cityTXT));
        assertEquals("Barangay San Vicente", text(school, R.id.addressTXT));
    }

    @Test
    public void theDirectoryMapMarksTheCategorysEstablishmentsAndAMarkerShowsItsDetails() throws Exception {
        MainActivity main = startSignedIn(JUAN);
        drawer(main, R.string.title_directory);
        DirectoryListFragment directory = shown(main, DirectoryListFragment.class);
        click(directory.getView(), R.id.mapBTN);
        DirectoryMapFragment mapScreen = shown(main, DirectoryMapFragment.class);
        SupportMapFragment mapView = shown(mapScreen.getChildFragmentManager(), SupportMapFragment.class);
        GoogleMap[] map = new GoogleMap[1];
        // The map arrives through a callback, so it is kept in a one-slot array the lambda can
        // write.
        mapView.getMapAsync(m -> map[0] = m);
        // Two markers stand for the establishments shown before any category is tapped.
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 2);

        RecyclerView categories = list(mapScreen, R.id.directoryRV);
        // The second category has a single establishment, so the markers drop to one.
        row(categories, 1).performClick();
        waitFor(() -> map[0].getMarkers().size() == 1);
        View info = mapScreen.getView().findViewById(R.id.infoCON);
        // Clicking the marker shows the info panel with that establishment's name, address and
        // contact number.
        map[0].performMarkerClick(map[0].getMarkers().get(0));
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("City Police Station", text(info, R.id.cityTXT));
        assertEquals("J. P. Rizal Street, Poblacion", text(info, R.id.addressTXT));
        assertEquals("(046) 555 0117", text(info, R.id.contactTXT));
        // A category with no establishments leaves the map without markers.
        row(categories, 3).performClick();
        waitFor(() -> map[0].getMarkers().isEmpty());

        // The list button swaps back to the list screen in the same activity.
        click(mapScreen.getView(), R.id.listBTN);
        shown(main, DirectoryListFragment.class);
    }
}
