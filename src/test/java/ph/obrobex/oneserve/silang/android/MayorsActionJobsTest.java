/*
 * Signs in, opens the Mayor's action and LGU screens through the drawer, then drives their views
 * as a user would and checks both the screen and what the test server recorded. The citizen card
 * test fills the registration form, including a date picker and a barangay chooser that loads its
 * rows asynchronously. It then reads the stored card back from the server by e-mail. The other
 * tests cover the request-information web dialog's menu, clipboard, external open and back
 * handling, and the LGU pager's empty pages.
 */
package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.ServerTest;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.dialog.BarangayDialog;
import ph.obrobex.oneserve.silang.android.dialog.WebViewDialog;
import ph.obrobex.oneserve.silang.android.fragment.main.CitizenRegistrationID;
import ph.obrobex.oneserve.silang.android.fragment.main.MayorsActionFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.SilangLguFragment;

/** Mayor's action (citizen card, request information) and the LGU tabs, from the drawer. */
public class MayorsActionJobsTest extends ServerTest {

    @Test
    public void withNoCardTheCheckOpensTheFormAndTheApplicationIsStored() throws Exception {
        MainActivity main = startSignedIn("juan@example.ph");
        drawer(main, R.string.nav_action);
        shown(main, MayorsActionFragment.class);
        click(main, R.id.applyForIdBTN);
        View form = shown(main, CitizenRegistrationID.class).getView();
        // The form is already on screen while the latest toast carries the server's complaint
        // about the request, so an unanswered card check still leads to the application form
        // instead of blocking it.
        assertEquals("The server can't tell which request this is.", ShadowToast.getTextOfLatestToast());

        type(form, R.id.lastNameET, "Dela Cruz");
        type(form, R.id.firstNameET, "Juan");
        type(form, R.id.middleNameET, "Santos");
        click(form, R.id.maleRBTN);
        click(form, R.id.birthDateBTN);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1990, 0, 5) is 5 January 1990, which the stored
        // card later holds as "01/05/1990", month first.
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.barangayBTN);
        RecyclerView barangays = shown(main.getSupportFragmentManager(), BarangayDialog.class).getView().findViewById(R.id.categoryRV);
        // The barangay rows arrive after the dialog opens; waiting for more than one child makes
        // sure index 1 exists before it is tapped.
        waitFor(() -> barangays.getChildCount() > 1);
        // The second row is picked, and the card assertion below expects its name in the "brgy"
        // field.
        barangays.getChildAt(1).performClick();
        type(form, R.id.streetET, "12 Rizal St.");
        type(form, R.id.nationalityET, "Filipino");
        type(form, R.id.occupationET, "Teacher");
        type(form, R.id.heightET, "170");
        type(form, R.id.weightET, "65");
        type(form, R.id.emailET, "juan@example.ph");
        type(form, R.id.contactNumberET, "09171234567");
        click(form, R.id.continueBTN);

        // Submitting returns to the Mayor's action screen instead of leaving the form on top.
        shown(main, MayorsActionFragment.class);
        assertEquals("Your citizen ID application was received.", ShadowToast.getTextOfLatestToast());
        JsonObject card = server.citizenCard("juan@example.ph");
        // The display name is built first, middle, last from the three name fields, not in the
        // order they were typed.
        assertEquals("Juan Santos Dela Cruz", card.get("display_name").getAsString());
        assertEquals("male", card.get("gender").getAsString());
        assertEquals("01/05/1990", card.get("birthdate").getAsString());
        assertEquals("Barangay Celia", card.get("brgy").getAsString());
        assertEquals("12 Rizal St.", card.get("street_address").getAsString());
        assertEquals("09171234567", card.get("contact_number").getAsString());
    }

    @Test
    public void requestInformationShowsTheDocumentAndItsMenuCopiesOrOpensIt() throws Exception {
        MainActivity main = startSignedIn("juan@example.ph");
        drawer(main, R.string.nav_action);
        MayorsActionFragment action = shown(main, MayorsActionFragment.class);
        click(main, R.id.requestInfoBTN);
        WebViewDialog webDialog = shown(action.getChildFragmentManager(), WebViewDialog.class);
        View dialog = webDialog.getView();
        WebView web = dialog.findViewById(R.id.webView);
        String url = "https://docs.google.com/document/d/DOCUMENT_ID/edit";
        // The dialog loads the document's address exactly as given, scheme included.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, dialog.findViewById(R.id.otherOptionBTN).getVisibility()); // no menu before the page loads
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100); // the page has loaded
        assertEquals("docs.google.com/document/d/DOCUMENT_ID/edit", text(dialog, R.id.titleBarURLTxt));

        click(dialog, R.id.otherOptionBTN);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is driven through its listener instead of a real tap, so each menu action runs
        // directly on the chosen item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.copyBTN));
        assertEquals("URL Copied to clipboard.", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.openBTN));
        // Opening hands the address to another app as a VIEW intent with the URL as its data.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(url, open.getDataString());
        // With no browser on the phone, opening says so.
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.openBTN));
        assertEquals("No app can open this link.", ShadowToast.getTextOfLatestToast());

        // After a followed link, one press of back returns to the first page and keeps the dialog open.
        String link = "https://docs.google.com/document/d/OTHER/edit";
        // History entries are pushed before and after the followed link so the web view can go
        // back, and shouldOverrideUrlLoading is called as the page would call it for a link.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        shadowOf(web).pushEntryToHistory(link);
        // Both the down and the up event are sent, so the check holds whichever of them the dialog
        // reacts to.
        webDialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        webDialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Exactly one goBack shows the press was spent on the page history instead of closing the
        // dialog.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(webDialog.getDialog().isShowing());
    }

    @Test
    public void theLguTabsShowTheirEmptyStateWhenTheServerCannotTellTheirRequests() throws Exception {
        MainActivity main = startSignedIn("juan@example.ph");
        drawer(main, R.string.nav_lgu);
        shown(main, SilangLguFragment.class);
        ViewPager pager = main.findViewById(R.id.silangLguVP);
        // Both tab pages must exist as pager children before the loop indexes them.
        waitFor(() -> pager.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(i);
            // Each child is taken as that tab's SwipeRefreshLayout, so pager children must stay in
            // tab order.
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) pager.getChildAt(i);
            // The spinner stopping marks the end of the tab's request, and only then is the empty
            // list meaningful.
            waitFor(() -> !refresh.isRefreshing());
            assertEquals(0, ((RecyclerView) refresh.findViewById(R.id.photosRV)).getAdapter().getItemCount());
        }
        // The toolbar keeps the drawer item's label.
        assertEquals(main.getString(R.string.nav_lgu), title(main));
    }
}
