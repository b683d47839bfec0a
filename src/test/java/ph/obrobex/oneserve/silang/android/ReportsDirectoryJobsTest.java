package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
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

    private static final String JUAN = "juan@example.ph";

    private final List<Activity> running = new ArrayList<>();

    @Before
    public void watchActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { running.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    /**
     * Leaves the app: the activities the test started are paused and stopped, so that their screens stop
     * listening on the EventBus, which the later test classes share.
     */
    @After
    public void leaveTheApp() {
        for (Activity a : running) {
            ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
            ShadowInstrumentation.getInstrumentation().callActivityOnStop(a);
        }
    }

    /** Taps the drawer row with that title, as the user does, and returns the screen it shows. */
    private static <T extends Fragment> T openFromDrawer(MainActivity main, int title, Class<T> screen) throws Exception {
        ListView menu = main.findViewById(R.id.widgetLV);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (((TextView) row.findViewById(R.id.widgetNameTXT)).getText().toString().equals(main.getString(title))) row.performClick();
        }
        waitFor(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        return screen.cast(main.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Waits until a fragment of that type is up in the manager and returns it. */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) throws Exception {
        waitFor(() -> {
            for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.isResumed()) return true;
            return false;
        });
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theReportsListFillsPagesAndARowOpensTheReport() throws Exception {
        MainActivity main = startSignedIn(JUAN);
        CitizenReportingFragment reports = openFromDrawer(main, R.string.title_citizen_reporting, CitizenReportingFragment.class);
        RecyclerView rv = list(reports, R.id.reportRV);
        waitFor(() -> rv.getAdapter().getItemCount() >= 10);
        rv.scrollToPosition(9);
        waitFor(() -> rv.getAdapter().getItemCount() == server.reports(JUAN).size());
        rv.scrollToPosition(0);
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);

        assertEquals(View.GONE, reports.getView().findViewById(R.id.placeholderReport).getVisibility());
        JsonObject second = server.reports(JUAN).get(1);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(second.get("content").getAsString(), text(row, R.id.contentTXT));
        assertEquals(second.get("type").getAsString(), text(row, R.id.typeTXT));
        row.findViewById(R.id.adapterCON).performClick();
        CitizenReportDialog dialog = shown(main.getSupportFragmentManager(), CitizenReportDialog.class);
        assertEquals(second.get("content").getAsString(), text(dialog.getView(), R.id.contentTXT));
        assertTrue(text(dialog.getView(), R.id.dateTXT).length() > 0);
        // The report's one-colour picture comes from the server in place of the placeholder
        // (Picasso hands it over after a delay, so the clock is moved on while waiting).
        ImageView image = dialog.getView().findViewById(R.id.imageIV);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == Color.parseColor("#" + second.get("image").getAsString());
        });
    }

    @Test
    public void aReportWithTypeImageAndMessageIsSentAndListedButNotWithoutAnImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = startSignedIn(JUAN);
        CitizenReportingFragment reports = openFromDrawer(main, R.string.title_citizen_reporting, CitizenReportingFragment.class);
        int before = server.reports(JUAN).size();
        reports.getView().findViewById(R.id.reportFAB).performClick();
        SendReportDialog send = shown(main.getSupportFragmentManager(), SendReportDialog.class);
        View form = send.getView();

        form.findViewById(R.id.typeBTN).performClick();
        TypeDialog types = shown(main.getSupportFragmentManager(), TypeDialog.class);
        RecyclerView typeRV = list(types, R.id.categoryRV);
        waitFor(() -> typeRV.getAdapter().getItemCount() == 5 && typeRV.findViewHolderForAdapterPosition(3) != null);
        View flooding = typeRV.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Flooding", text(flooding, R.id.categoryTXT));
        flooding.findViewById(R.id.adapterCON).performClick();
        waitFor(() -> !types.isAdded());
        assertEquals("Flooding", text(form, R.id.typeTXT));

        ((TextView) form.findViewById(R.id.messageET)).setText("Flood near the plaza");
        form.findViewById(R.id.uploadBTN).performClick();
        assertEquals("Image is required.", ShadowToast.getTextOfLatestToast());

        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.findViewById(R.id.galleryBTN).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery answers with a content URI whose stream is the file the test made.
        Uri picked = Uri.parse("content://gallery.test/images/77");
        shadowOf(main.getContentResolver()).registerInputStream(picked, new FileInputStream(png));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        form.findViewById(R.id.uploadBTN).performClick();

        waitFor(() -> server.reports(JUAN).size() == before + 1);
        JsonObject sent = server.reports(JUAN).get(0);
        assertEquals("Flooding", sent.get("type").getAsString());
        assertEquals("Flood near the plaza", sent.get("content").getAsString());
        assertTrue(sent.has("file"));
        waitFor(() -> !send.isAdded());
        RecyclerView rv = list(reports, R.id.reportRV);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null
                && text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.contentTXT).equals("Flood near the plaza"));
    }

    @Test
    public void theDirectoryListsCategoriesAndACategoryShowsItsEstablishments() throws Exception {
        MainActivity main = startSignedIn(JUAN);
        DirectoryListFragment directory = openFromDrawer(main, R.string.title_directory, DirectoryListFragment.class);
        RecyclerView categories = list(directory, R.id.directoryRV), places = list(directory, R.id.establishmentRV);
        waitFor(() -> categories.getAdapter().getItemCount() == 3 && places.findViewHolderForAdapterPosition(0) != null);
        assertEquals("City General Hospital", text(places.findViewHolderForAdapterPosition(0).itemView, R.id.cityTXT));

        waitFor(() -> categories.findViewHolderForAdapterPosition(2) != null);
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> places.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, places.getAdapter().getItemCount());
        View school = places.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("National High School", text(school, R.id.cityTXT));
        assertEquals("Barangay San Vicente", text(school, R.id.addressTXT));
    }

    @Test
    public void theDirectoryMapMarksTheCategorysEstablishmentsAndAMarkerShowsItsDetails() throws Exception {
        MainActivity main = startSignedIn(JUAN);
        DirectoryListFragment directory = openFromDrawer(main, R.string.title_directory, DirectoryListFragment.class);
        directory.getView().findViewById(R.id.mapBTN).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DirectoryMapFragment);
        DirectoryMapFragment mapScreen = (DirectoryMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        SupportMapFragment mapView = shown(mapScreen.getChildFragmentManager(), SupportMapFragment.class);
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 2);

        RecyclerView categories = list(mapScreen, R.id.directoryRV);
        waitFor(() -> categories.findViewHolderForAdapterPosition(1) != null);
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> map[0].getMarkers().size() == 1);
        View info = mapScreen.getView().findViewById(R.id.infoCON);
        map[0].performMarkerClick(map[0].getMarkers().get(0));
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("City Police Station", text(info, R.id.cityTXT));
        assertEquals("J. P. Rizal Street, Poblacion", text(info, R.id.addressTXT));
        assertEquals("(046) 555 0117", text(info, R.id.contactTXT));

        mapScreen.getView().findViewById(R.id.listBTN).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DirectoryListFragment);
    }
}
