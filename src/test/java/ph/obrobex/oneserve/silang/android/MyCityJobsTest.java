/*
 * Opens My City, Services and City History from the drawer and follows each widget or service into
 * the screen it starts, checking titles, list rows, article dialogs and web content. tapRow, shows
 * and clickable work together to find a row by its visible text in a list that may not be laid out
 * or filled yet. They then tap the view inside that row that has a click listener. assertArticle
 * checks the dialog a row opens, and openFromDrawer is the sign-in and navigation every widget
 * test starts from. The single-page test also checks how links inside widget HTML are routed.
 */
package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.ServerTest;
import ph.obrobex.oneserve.silang.android.activity.HistoryActivity;
import ph.obrobex.oneserve.silang.android.activity.JobActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.activity.WidgetActivity;
import ph.obrobex.oneserve.silang.android.dialog.LeipoDialog;
import ph.obrobex.oneserve.silang.android.dialog.TourismDialog;
import ph.obrobex.oneserve.silang.android.dialog.WebViewDialog;
import ph.obrobex.oneserve.silang.android.dialog.YouthAffairsDialog;
import ph.obrobex.oneserve.silang.android.fragment.main.LeipoFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.MyCityFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.ServicesFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.TourismFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.YouthAffairsFragment;
import ph.obrobex.oneserve.silang.android.fragment.mycity.ObroBexHistoryFragment;
import ph.obrobex.oneserve.silang.android.fragment.widget.ListFragment;
import ph.obrobex.oneserve.silang.android.fragment.widget.WebFragment;

/** My City's widgets, the sections they open, youth affairs and city history. */
public class MyCityJobsTest extends ServerTest {

    /** Lays the list out and taps, in its row that shows the text, the view that listens for taps. */
    private static void tapRow(View list, String text) throws Exception {
        // A one-slot array holds the found view because the waitFor lambda can only capture
        // effectively final locals.
        View[] row = new View[1];
        waitFor(() -> {
            // Nothing lays the list out here, so on every poll it is measured at a fixed 480 pixel
            // width and at most 4000 pixels tall, then laid out by hand. This creates the child
            // row views the search needs, including rows added after data arrives.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            // Only rows already created as children are searched, and the search stops at the
            // first row that shows the text and has a tappable view. A matching row with no click
            // listener leaves row[0] null, and the search goes on.
            for (int i = 0; i < ((ViewGroup) list).getChildCount() && row[0] == null; i++)
                if (shows(((ViewGroup) list).getChildAt(i), text)) row[0] = clickable(((ViewGroup) list).getChildAt(i));
            return row[0] != null;
        });
        // Reached only after the wait has seen a non-null row.
        row[0].performClick();
    }

    private static boolean shows(View v, String text) {
        // Depth-first: a TextView matches when its whole text equals the given string, and
        // contentEquals compares styled or spanned text by its characters.
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static View clickable(View v) {
        // The row itself wins if it has a listener; otherwise the first descendant found
        // depth-first in child order that has one, or null when none does.
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (clickable(((ViewGroup) v).getChildAt(i)) != null) return clickable(((ViewGroup) v).getChildAt(i));
        return null;
    }

    /** Waits for the fragment's article dialog and checks its title bar and the HTML its web view was given. */
    private static void assertArticle(Fragment list, Class<? extends DialogFragment> type, String title, String body) throws Exception {
        // The dialog is looked up in the fragment's child manager, so that fragment, not its
        // activity, must show it.
        android.app.Dialog dialog = shown(list.getChildFragmentManager(), type).getDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.titleBarTXT)).getText().toString());
        // contentTXT is a WebView here. The article HTML goes in through loadDataWithBaseURL, and
        // only a fragment of the body is checked, so the markup around it does not matter.
        assertTrue(shadowOf((WebView) dialog.findViewById(R.id.contentTXT)).getLastLoadDataWithBaseURL().data.contains(body));
    }

    /**
     * Shared start of the widget tests: signed in, the drawer item chosen, and the expected screen
     * shown before any row is tapped.
     */
    private MainActivity openFromDrawer(int label, Class<? extends Fragment> screen) throws Exception {
        MainActivity main = startSignedIn("juan@example.ph");
        drawer(main, label);
        shown(main, screen);
        return main;
    }

    @Test
    public void theInvestmentOfficeWidgetOpensItsAnnouncementsAndARowOpensItsDialog() throws Exception {
        MainActivity main = openFromDrawer(R.string.nav_my_city, MyCityFragment.class);
        tapRow(main.findViewById(R.id.myCityEHLV), "Local Economic and Investment Promotion Office");
        // The widget opens its section in a separate JobActivity.
        JobActivity leipo = go(main, JobActivity.class);
        LeipoFragment section = shown(leipo, LeipoFragment.class);
        // The toolbar carries the section's own heading, not the widget's label.
        assertEquals("DOING BUSINESS IN ILOILO", title(leipo));
        tapRow(leipo.findViewById(R.id.newsRV), "Investment forum for small businesses");
        assertArticle(section, LeipoDialog.class, "Investment forum for small businesses", "Meet lenders");
    }

    @Test
    public void theTourismWidgetOpensItsArticlesAndARowOpensItsDialog() throws Exception {
        MainActivity main = openFromDrawer(R.string.nav_my_city, MyCityFragment.class);
        tapRow(main.findViewById(R.id.myCityEHLV), "Tourism");
        JobActivity tourism = go(main, JobActivity.class);
        TourismFragment section = shown(tourism, TourismFragment.class);
        assertEquals("Tourism", title(tourism));
        // Same pattern as the investment office: the widget opens a JobActivity hosting the
        // section, then a news row opens the article dialog.
        tapRow(tourism.findViewById(R.id.newsRV), "Heritage church");
        assertArticle(section, TourismDialog.class, "Heritage church", "masses on Sundays");
    }

    @Test
    public void aSinglePageWidgetShowsItsHtmlAndHandsOnItsLinks() throws Exception {
        MainActivity main = openFromDrawer(R.string.nav_my_city, MyCityFragment.class);
        tapRow(main.findViewById(R.id.myCityEHLV), "City History");
        // Single-page widgets open in a WidgetActivity with a WebFragment, unlike the news
        // sections above.
        WidgetActivity page = go(main, WidgetActivity.class);
        WebFragment section = shown(page, WebFragment.class);
        assertEquals("City History", title(page));
        WebView web = page.findViewById(R.id.widgetWV);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("founded in the 1590s"));

        // Each link is passed to the web view client as if tapped in the page, and phone numbers
        // become a DIAL intent with the same tel: data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:0331234567");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0331234567", dial.getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:mayor@example.ph");
        // mailto links leave the app through SENDTO.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(page).getNextStartedActivity().getAction());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.ph/");
        // Web links stay in the app, opening in a WebViewDialog owned by the WebFragment, which
        // loads the address unchanged.
        WebView opened = shown(section.getChildFragmentManager(), WebViewDialog.class).getDialog().findViewById(R.id.webView);
        assertEquals("https://example.ph/", shadowOf(opened).getLastLoadedUrl());
    }

    @Test
    public void aListWidgetShowsItsChildrenAndAChildOpensItsPage() throws Exception {
        MainActivity main = openFromDrawer(R.string.nav_my_city, MyCityFragment.class);
        tapRow(main.findViewById(R.id.myCityEHLV), "Barangays");
        WidgetActivity list = go(main, WidgetActivity.class);
        shown(list, ListFragment.class);
        // The list's title arrives with its data, so the test waits for it instead of reading it
        // at once.
        waitFor(() -> title(list).equals("Barangays"));
        tapRow(list.findViewById(R.id.widgetRV), "Poblacion");
        // A child of the list opens a further WidgetActivity started from the list activity, and
        // this time its content is a single HTML page.
        WidgetActivity page = go(list, WidgetActivity.class);
        shown(page, WebFragment.class);
        assertEquals("Poblacion", title(page));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.widgetWV)).getLastLoadDataWithBaseURL().data.contains("City Hall"));
    }

    @Test
    public void theYouthAffairsServiceOpensItsArticlesAndARowOpensItsDialog() throws Exception {
        // Services is a separate drawer entry, but its Youth Affairs row opens the same
        // JobActivity pattern.
        MainActivity main = openFromDrawer(R.string.title_services, ServicesFragment.class);
        tapRow(main.findViewById(R.id.serviceRV), "Youth Affairs Office");
        JobActivity youth = go(main, JobActivity.class);
        YouthAffairsFragment section = shown(youth, YouthAffairsFragment.class);
        assertEquals("YOUTH AFFAIRS", title(youth));
        tapRow(youth.findViewById(R.id.newsRV), "Youth leadership summit");
        assertArticle(section, YouthAffairsDialog.class, "Youth leadership summit", "Two days of workshops");
    }

    @Test
    public void cityHistoryShowsItsPage() throws Exception {
        MainActivity main = startSignedIn("juan@example.ph");
        drawer(main, R.string.title_city_history);
        // City History from the drawer uses its own HistoryActivity instead of the widget screens.
        HistoryActivity history = go(main, HistoryActivity.class);
        shown(history, ObroBexHistoryFragment.class);
        assertEquals("City History", title(history));
        // This page loads a fixed address through loadUrl instead of HTML given to
        // loadDataWithBaseURL, unlike the City History widget.
        assertEquals("http://www.facebook.com", shadowOf((WebView) history.findViewById(R.id.cityHistoryWV)).getLastLoadedUrl());
    }
}
