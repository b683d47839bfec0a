package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.dialog.BarangayDialog;
import ph.obrobex.oneserve.silang.android.dialog.WebViewDialog;
import ph.obrobex.oneserve.silang.android.fragment.main.CitizenRegistrationID;
import ph.obrobex.oneserve.silang.android.fragment.main.MayorsActionFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.SilangLguFragment;

/** Mayor's action (citizen card, request information) and the LGU tabs, from the drawer. */
public class MayorsActionJobsTest extends SignedInTest {

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void withNoCardTheCheckOpensTheFormAndTheApplicationIsStored() throws Exception {
        MainActivity main = start("juan@example.ph");
        drawer(main, R.string.nav_action);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MayorsActionFragment);
        main.findViewById(R.id.applyForIdBTN).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CitizenRegistrationID);
        assertEquals("The server can't tell which request this is.", ShadowToast.getTextOfLatestToast());
        View form = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();

        type(form, R.id.lastNameET, "Dela Cruz");
        type(form, R.id.firstNameET, "Juan");
        type(form, R.id.middleNameET, "Santos");
        form.findViewById(R.id.maleRBTN).performClick();
        form.findViewById(R.id.birthDateBTN).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.barangayBTN).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(CitizenRegistrationID.TAG) instanceof BarangayDialog);
        RecyclerView barangays = main.getSupportFragmentManager().findFragmentByTag(CitizenRegistrationID.TAG).getView().findViewById(R.id.categoryRV);
        waitFor(() -> barangays.getChildCount() > 1);
        barangays.getChildAt(1).performClick();
        type(form, R.id.streetET, "12 Rizal St.");
        type(form, R.id.nationalityET, "Filipino");
        type(form, R.id.occupationET, "Teacher");
        type(form, R.id.heightET, "170");
        type(form, R.id.weightET, "65");
        type(form, R.id.emailET, "juan@example.ph");
        type(form, R.id.contactNumberET, "09171234567");
        form.findViewById(R.id.continueBTN).performClick();

        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MayorsActionFragment);
        assertEquals("Your citizen ID application was received.", ShadowToast.getTextOfLatestToast());
        JsonObject card = server.citizenCard("juan@example.ph");
        assertEquals("Juan Santos Dela Cruz", card.get("display_name").getAsString());
        assertEquals("male", card.get("gender").getAsString());
        assertEquals("01/05/1990", card.get("birthdate").getAsString());
        assertEquals("Barangay Celia", card.get("brgy").getAsString());
        assertEquals("12 Rizal St.", card.get("street_address").getAsString());
        assertEquals("09171234567", card.get("contact_number").getAsString());
    }

    @Test
    public void requestInformationShowsTheDocumentAndItsMenuCopiesOrOpensIt() throws Exception {
        MainActivity main = start("juan@example.ph");
        drawer(main, R.string.nav_action);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MayorsActionFragment);
        MayorsActionFragment action = (MayorsActionFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        main.findViewById(R.id.requestInfoBTN).performClick();
        waitFor(() -> action.getChildFragmentManager().findFragmentByTag(WebViewDialog.TAG) != null);
        View dialog = action.getChildFragmentManager().findFragmentByTag(WebViewDialog.TAG).getView();
        WebView web = dialog.findViewById(R.id.webView);
        String url = "https://docs.google.com/document/d/DOCUMENT_ID/edit";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100); // the page has loaded
        assertEquals("docs.google.com/document/d/DOCUMENT_ID/edit", ((TextView) dialog.findViewById(R.id.titleBarURLTxt)).getText().toString());

        dialog.findViewById(R.id.otherOptionBTN).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.copyBTN));
        assertEquals("URL Copied to clipboard.", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.openBTN));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(url, open.getDataString());
    }

    @Test
    public void theLguTabsShowTheirEmptyStateWhenTheServerCannotTellTheirRequests() throws Exception {
        MainActivity main = start("juan@example.ph");
        drawer(main, R.string.nav_lgu);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SilangLguFragment);
        ViewPager pager = main.findViewById(R.id.silangLguVP);
        waitFor(() -> pager.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(i);
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) pager.getChildAt(i);
            waitFor(() -> !refresh.isRefreshing());
            assertEquals(0, ((RecyclerView) refresh.findViewById(R.id.photosRV)).getAdapter().getItemCount());
        }
        assertEquals(main.getString(R.string.nav_lgu), ((TextView) main.findViewById(R.id.mainTitleTXT)).getText().toString());
    }
}
