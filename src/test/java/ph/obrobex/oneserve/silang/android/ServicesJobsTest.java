/*
 * Robolectric tests that sign in against the ServerTest server, open Services from the drawer and
 * check each service and assessor screen the user can reach. openServices signs in and waits for
 * the five-row service list. tapService lays that RecyclerView out so its rows exist before one is
 * tapped. openAssessor opens row 0 and waits until both assessor tabs have loaded. Each test
 * builds on these helpers, and the counts, codes and titles it checks are the ones the test server
 * returns.
 */
package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.ServerTest;
import ph.obrobex.oneserve.silang.android.activity.AssessorActivity;
import ph.obrobex.oneserve.silang.android.activity.JobActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.dialog.RemarksDialog;
import ph.obrobex.oneserve.silang.android.dialog.SurveyFormDialog;
import ph.obrobex.oneserve.silang.android.fragment.main.ServicesFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.YouthAffairsFragment;
import ph.obrobex.oneserve.silang.android.fragment.service.RequirementFragment;
import ph.obrobex.oneserve.silang.android.fragment.service.assessor.AssessorFormFragment;
import ph.obrobex.oneserve.silang.android.fragment.service.assessor.AssessorMainFragment;
import ph.obrobex.oneserve.silang.android.fragment.service.assessor.RequestStatusFragment;
import ph.obrobex.oneserve.silang.android.fragment.service.job.JobFragment;
import ph.obrobex.oneserve.silang.model.item.SurveyQuestion;

/** City services, the assessor screens and their jobs, driven from the drawer. */
public class ServicesJobsTest extends ServerTest {

    /**
     * Set by openServices and used by later calls as the activity the service screens are started
     * from; JUnit makes a fresh test instance per test, so it never carries over between tests.
     */
    private MainActivity main;

    /** The HTML the requirements screen loaded into its web view. */
    private static String content(android.app.Activity a) {
        // Reads the Robolectric shadow's record of the last loadDataWithBaseURL call, so only HTML
        // the screen passed that way is seen.
        return shadowOf((WebView) a.findViewById(R.id.requirementWV)).getLastLoadDataWithBaseURL().data;
    }

    /** Taps row i of a list the way the user does: the row view its adapter binds. */
    private static void tapRow(ListView list, int i) {
        // getView with a null convertView builds a fresh row bound to item i. performClick runs
        // only the click listener the adapter put on that row, not an item-click listener set on
        // the ListView.
        list.getAdapter().getView(i, null, list).performClick();
    }

    /** Signs in, opens Services from the drawer and waits for the list of services. */
    private RecyclerView openServices() throws Exception {
        main = startSignedIn("juan@example.ph");
        drawer(main, R.string.title_services);
        shown(main, ServicesFragment.class);
        RecyclerView rv = main.findViewById(R.id.serviceRV);
        // Waits until the adapter is set and holds exactly 5 services; the indexes 0 to 3 used by
        // tapService rely on that order and count.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        return rv;
    }

    /**
     * Taps the row at adapter position i once the list has been laid out.
     */
    private void tapService(RecyclerView rv, int i) {
        // Until it is measured and laid out the RecyclerView has no view holders, so
        // findViewHolderForAdapterPosition would return null. A measure spec of 0 is UNSPECIFIED,
        // and the 1000 by 3000 layout must be tall enough to hold row i.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** The assessor service's main screen, with both tabs loaded. */
    private AssessorActivity openAssessor() throws Exception {
        // Service 0 is the Assessor's Office.
        tapService(openServices(), 0);
        AssessorActivity a = go(main, AssessorActivity.class);
        shown(a, AssessorMainFragment.class);
        // Both tab progress bars must be GONE before the tests count rows in the request and
        // notification lists, or those lists may still be empty.
        waitFor(() -> a.findViewById(R.id.requestTabPB).getVisibility() == View.GONE
                && a.findViewById(R.id.notificationTabPB).getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void servicesListFromTheServerOpenEachServiceByItsCode() throws Exception {
        RecyclerView rv = openServices();
        assertEquals("Services", title(main));
        // Pulling the list down loads the services again.
        SwipeRefreshLayout refresh = main.findViewById(R.id.serviceSRL);
        // The list must report refreshing right after the pull and then stop once the reload ends;
        // only then is row 0 read.
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
        // Laid out again so that position 0 has a bound holder after the reload.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        assertEquals("Assessor's Office", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.serviceTXT));

        // Each service code picks an activity and fragment: 0 gives AssessorActivity with
        // AssessorMainFragment, 1 gives JobActivity with JobFragment, 2 gives JobActivity with
        // YouthAffairsFragment, and 3 gives AssessorActivity with RequirementFragment. The same
        // activity class thus shows a different fragment per code.
        tapService(rv, 0);
        AssessorActivity assessor = go(main, AssessorActivity.class);
        shown(assessor, AssessorMainFragment.class);
        // The assessor's request-type list holds two types.
        assertEquals(2, ((ListView) assessor.findViewById(R.id.requestTypeEHLV)).getAdapter().getCount());

        tapService(rv, 1);
        JobActivity jobs = go(main, JobActivity.class);
        shown(jobs, JobFragment.class);
        tapService(rv, 2);
        JobActivity youth = go(main, JobActivity.class);
        shown(youth, YouthAffairsFragment.class);

        tapService(rv, 3);
        AssessorActivity requirements = go(main, AssessorActivity.class);
        shown(requirements, RequirementFragment.class);
        assertEquals("Business Permit", text(requirements, R.id.requirementTXT));
        assertEquals("Business Permit", title(requirements));
        assertTrue(content(requirements).contains("fire safety certificate"));
        // Re-created by the system, as after a rotation, the screen shows the same requirements.
        AssessorActivity again = recreate(requirements);
        shown(again, RequirementFragment.class);
        assertEquals("Business Permit", text(again, R.id.requirementTXT));
    }

    @Test
    public void trackingNumberOpensItsStatusAndAnUnknownOneOpensNothing() throws Exception {
        AssessorActivity a = openAssessor();
        // No button is pressed: the lookup is expected to start once the third part is typed, and
        // its ProgressDialog is taken as the latest dialog. The cast fails if any other dialog is
        // shown last.
        type(a, R.id.tracking1ET, "99");
        type(a, R.id.tracking2ET, "99999");
        type(a, R.id.tracking3ET, "99");
        ProgressDialog tracking = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !tracking.isShowing());
        // The unknown number 99-99999-99 must start no activity once the dialog closes.
        assertNull(shadowOf(a).getNextStartedActivity());

        // The fields are cleared first so the known number is not typed after the old digits.
        click(a, R.id.clearBTN);
        type(a, R.id.tracking1ET, "25");
        type(a, R.id.tracking2ET, "00145");
        type(a, R.id.tracking3ET, "02");
        // A known number opens its status in a new AssessorActivity. The three parts, of 2, 5 and
        // 2 digits, show joined by dashes as 25-00145-02, and that request has 3 status steps.
        AssessorActivity status = go(a, AssessorActivity.class);
        shown(status, RequestStatusFragment.class);
        assertEquals("25-00145-02", text(status, R.id.codeTXT));
        assertEquals("Transfer of tax declaration", text(status, R.id.titleTXT));
        assertEquals(3, ((ListView) status.findViewById(R.id.statusEHLV)).getAdapter().getCount());
    }

    @Test
    public void myRequestsAndNotificationsListTheUsersOwnAndARequestOpensItsStatus() throws Exception {
        AssessorActivity a = openAssessor();
        ListView requests = a.findViewById(R.id.requestEHLV);
        assertEquals(3, requests.getAdapter().getCount());
        // This row view is reused for the later tap at the end of the test.
        View row = requests.getAdapter().getView(0, null, requests);
        assertEquals("25-00123-01", text(row, R.id.codeTXT));

        // Switching tabs has to make the notification container visible; the signed-in user has
        // one notification.
        click(a, R.id.notificationTabTXT);
        assertEquals(View.VISIBLE, a.findViewById(R.id.notificationCON).getVisibility());
        ListView notes = a.findViewById(R.id.notificationEHLV);
        assertEquals(1, notes.getAdapter().getCount());
        assertEquals("Request ready", text(notes.getAdapter().getView(0, null, notes), R.id.titleTXT));

        // Back on the requests tab, tapping a request opens its status inside this same activity,
        // unlike the tracking number, which starts a new one.
        click(a, R.id.requestTabTXT);
        row.performClick();
        shown(a, RequestStatusFragment.class);
        assertEquals("Certified true copy of tax declaration", text(a, R.id.titleTXT));
    }

    @Test
    public void requestStatusShowsItsStepsAndARejectedStepsViewOpensItsRemarks() throws Exception {
        AssessorActivity a = openAssessor();
        // Row 2 is a request whose second step was rejected. The send button stays hidden for it.
        tapRow((ListView) a.findViewById(R.id.requestEHLV), 2);
        RequestStatusFragment status = shown(a, RequestStatusFragment.class);
        assertEquals("Request Status", title(a));
        assertEquals(View.GONE, a.findViewById(R.id.sendBTN).getVisibility());
        ListView steps = a.findViewById(R.id.statusEHLV);
        assertEquals(2, steps.getAdapter().getCount());
        // On the rejected step the view link and status icon are visible and the status container
        // is GONE.
        View rejected = steps.getAdapter().getView(1, null, steps), view = rejected.findViewById(R.id.viewTXT);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.imageIV).getVisibility()); // its status icon
        assertEquals(View.GONE, rejected.findViewById(R.id.statusCON).getVisibility());
        view.performClick();
        // The remarks dialog lives in the status fragment's child manager. Confirming must dismiss
        // it, which is seen as its tag no longer being found.
        click(shown(status.getChildFragmentManager(), RemarksDialog.class).getView(), R.id.confirmBTN);
        waitFor(() -> status.getChildFragmentManager().findFragmentByTag(RemarksDialog.TAG) == null);
    }

    @Test
    public void aDoneRequestWithNoSurveySendsToTheSurveyFormWhichCollectsAndCloses() throws Exception {
        AssessorActivity a = openAssessor();
        // Row 0 is a finished request with no survey yet. Its send button only appears after the
        // status loads, hence the wait.
        tapRow((ListView) a.findViewById(R.id.requestEHLV), 0);
        RequestStatusFragment status = shown(a, RequestStatusFragment.class);
        waitFor(() -> a.findViewById(R.id.sendBTN).getVisibility() == View.VISIBLE);
        click(a, R.id.sendBTN);
        SurveyFormDialog survey = shown(status.getChildFragmentManager(), SurveyFormDialog.class);
        ListView speed = survey.getView().findViewById(R.id.speedServiceEHLV);
        assertEquals(4, speed.getAdapter().getCount());
        ListView written = survey.getView().findViewById(R.id.qualitativeEHLV);
        assertEquals(4, written.getAdapter().getCount());
        // The radio button on a fresh row writes the answer straight into item 0's SurveyQuestion.
        click(speed.getAdapter().getView(0, null, speed), R.id.stronglyAgreeRDBTN);
        assertTrue(((SurveyQuestion) speed.getAdapter().getItem(0)).stronglyAgree);
        View row = written.getAdapter().getView(0, null, written);
        type(row, R.id.answerET, "Long queue");
        // The row reused for the next question shows that question's own, empty answer.
        assertEquals("", text(written.getAdapter().getView(1, row, written), R.id.answerET));
        assertEquals("Long queue", ((SurveyQuestion) written.getAdapter().getItem(0)).textAnswer);
        click(survey.getView(), R.id.submitBTN);
        waitFor(() -> status.getChildFragmentManager().findFragmentByTag(SurveyFormDialog.TAG) == null);
        // Each question's answer is collected once, in question order.
        Field answers = SurveyFormDialog.class.getDeclaredField("answers");
        answers.setAccessible(true);
        // Expected: five parts, each ended by "|": the strongly-agree choice, the typed text, then
        // three nulls.
        assertEquals("strongly_agree|Long queue|null|null|null|", answers.get(survey));
    }

    @Test
    public void aRequestTypeOpensItsRequirements() throws Exception {
        AssessorActivity a = openAssessor();
        ListView types = a.findViewById(R.id.requestTypeEHLV);
        // The click goes to the row's adapterCON container. Type 1 opens a new AssessorActivity
        // with that type's requirements.
        click(types.getAdapter().getView(1, null, types), R.id.adapterCON);
        AssessorActivity req = go(a, AssessorActivity.class);
        shown(req, RequirementFragment.class);
        assertEquals("Transfer of tax declaration", text(req, R.id.requirementTXT));
        assertTrue(content(req).contains("deed of sale"));
    }

    @Test
    public void theHeaderOpensTheAssessorForm() throws Exception {
        AssessorActivity a = openAssessor();
        // The header opens the form in the same activity. isShown needs each field and all its
        // parents to be visible and attached.
        click(a, R.id.headerTXT);
        shown(a, AssessorFormFragment.class);
        for (int id : new int[] {R.id.trackingNumberET, R.id.typeSPR, R.id.nameET, R.id.pinET, R.id.zoneSPR})
            assertTrue(a.findViewById(id).isShown());
    }
}
