package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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

/** Issue 9: city services, the assessor screens and their jobs, driven from the drawer. */
public class ServicesJobsTest extends ServerTest {

    private MainActivity main;

    private static Fragment shown(android.support.v4.app.FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The HTML the requirements screen loaded into its web view. */
    private static String content(android.app.Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.requirementWV)).getLastLoadDataWithBaseURL().data;
    }

    /** Taps row i of a list the way the user does: the row view its adapter binds. */
    private static void tapRow(ListView list, int i) {
        list.getAdapter().getView(i, null, list).performClick();
    }

    /** Signs in, opens Services from the drawer and waits for the list of services. */
    private RecyclerView openServices() throws Exception {
        main = startSignedIn("juan@example.ph");
        tapRow((ListView) main.findViewById(R.id.widgetLV), 9);
        waitFor(() -> shown(main) instanceof ServicesFragment);
        RecyclerView rv = main.findViewById(R.id.serviceRV);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        return rv;
    }

    private void tapService(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** The assessor service's main screen, with both tabs loaded. */
    private AssessorActivity openAssessor() throws Exception {
        tapService(openServices(), 0);
        AssessorActivity a = follow(main, AssessorActivity.class);
        waitFor(() -> shown(a) instanceof AssessorMainFragment);
        waitFor(() -> a.findViewById(R.id.requestTabPB).getVisibility() == View.GONE
                && a.findViewById(R.id.notificationTabPB).getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void servicesListFromTheServerOpenEachServiceByItsCode() throws Exception {
        RecyclerView rv = openServices();
        assertEquals("Services", text(main, R.id.mainTitleTXT));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        assertEquals("Assessor's Office", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.serviceTXT)).getText().toString());

        tapService(rv, 0);
        AssessorActivity assessor = follow(main, AssessorActivity.class);
        waitFor(() -> shown(assessor) instanceof AssessorMainFragment);
        assertEquals(2, ((ListView) assessor.findViewById(R.id.requestTypeEHLV)).getAdapter().getCount());

        tapService(rv, 1);
        JobActivity jobs = follow(main, JobActivity.class);
        waitFor(() -> shown(jobs) instanceof JobFragment);
        tapService(rv, 2);
        JobActivity youth = follow(main, JobActivity.class);
        waitFor(() -> shown(youth) instanceof YouthAffairsFragment);

        tapService(rv, 3);
        AssessorActivity requirements = follow(main, AssessorActivity.class);
        waitFor(() -> shown(requirements) instanceof RequirementFragment);
        assertEquals("Business Permit", text(requirements, R.id.requirementTXT));
        assertEquals("Business Permit", text(requirements, R.id.mainTitleTXT));
        assertTrue(content(requirements).contains("fire safety certificate"));
    }

    @Test
    public void trackingNumberOpensItsStatusAndAnUnknownOneShowsTheServersMessage() throws Exception {
        AssessorActivity a = openAssessor();
        ((EditText) a.findViewById(R.id.tracking1ET)).setText("99");
        ((EditText) a.findViewById(R.id.tracking2ET)).setText("99999");
        ((EditText) a.findViewById(R.id.tracking3ET)).setText("99");
        waitFor(() -> "No request has the tracking number 99-99999-99.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.clearBTN).performClick();
        ((EditText) a.findViewById(R.id.tracking1ET)).setText("25");
        ((EditText) a.findViewById(R.id.tracking2ET)).setText("00145");
        ((EditText) a.findViewById(R.id.tracking3ET)).setText("02");
        AssessorActivity status = follow(a, AssessorActivity.class);
        waitFor(() -> shown(status) instanceof RequestStatusFragment);
        assertEquals("25-00145-02", text(status, R.id.codeTXT));
        assertEquals("Transfer of tax declaration", text(status, R.id.titleTXT));
        assertEquals(3, ((ListView) status.findViewById(R.id.statusEHLV)).getAdapter().getCount());
    }

    @Test
    public void myRequestsAndNotificationsListTheUsersOwnAndARequestOpensItsStatus() throws Exception {
        AssessorActivity a = openAssessor();
        ListView requests = a.findViewById(R.id.requestEHLV);
        assertEquals(3, requests.getAdapter().getCount());
        View row = requests.getAdapter().getView(0, null, requests);
        assertEquals("25-00123-01", ((TextView) row.findViewById(R.id.codeTXT)).getText().toString());

        a.findViewById(R.id.notificationTabTXT).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.notificationCON).getVisibility());
        ListView notes = a.findViewById(R.id.notificationEHLV);
        assertEquals(1, notes.getAdapter().getCount());
        assertEquals("Request ready", ((TextView) notes.getAdapter().getView(0, null, notes).findViewById(R.id.titleTXT)).getText().toString());

        a.findViewById(R.id.requestTabTXT).performClick();
        row.performClick();
        waitFor(() -> shown(a) instanceof RequestStatusFragment);
        assertEquals("Certified true copy of tax declaration", text(a, R.id.titleTXT));
    }

    @Test
    public void requestStatusShowsItsStepsAndARejectedStepsViewOpensItsRemarks() throws Exception {
        AssessorActivity a = openAssessor();
        tapRow((ListView) a.findViewById(R.id.requestEHLV), 2);
        waitFor(() -> shown(a) instanceof RequestStatusFragment);
        Fragment status = shown(a);
        assertEquals("Request Status", text(a, R.id.mainTitleTXT));
        assertEquals(View.GONE, a.findViewById(R.id.sendBTN).getVisibility());
        ListView steps = a.findViewById(R.id.statusEHLV);
        assertEquals(2, steps.getAdapter().getCount());
        View view = steps.getAdapter().getView(1, null, steps).findViewById(R.id.viewTXT);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        waitFor(() -> status.getChildFragmentManager().findFragmentByTag(RemarksDialog.TAG) != null);
        RemarksDialog remarks = (RemarksDialog) status.getChildFragmentManager().findFragmentByTag(RemarksDialog.TAG);
        remarks.getView().findViewById(R.id.confirmBTN).performClick();
        waitFor(() -> status.getChildFragmentManager().findFragmentByTag(RemarksDialog.TAG) == null);
    }

    @Test
    public void aDoneRequestWithNoSurveySendsToTheSurveyFormWhichCollectsAndCloses() throws Exception {
        AssessorActivity a = openAssessor();
        tapRow((ListView) a.findViewById(R.id.requestEHLV), 0);
        waitFor(() -> shown(a) instanceof RequestStatusFragment);
        Fragment status = shown(a);
        waitFor(() -> a.findViewById(R.id.sendBTN).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.sendBTN).performClick();
        waitFor(() -> status.getChildFragmentManager().findFragmentByTag(SurveyFormDialog.TAG) != null);
        SurveyFormDialog survey = (SurveyFormDialog) status.getChildFragmentManager().findFragmentByTag(SurveyFormDialog.TAG);
        ListView speed = survey.getView().findViewById(R.id.speedServiceEHLV);
        assertEquals(4, speed.getAdapter().getCount());
        assertEquals(4, ((ListView) survey.getView().findViewById(R.id.qualitativeEHLV)).getAdapter().getCount());
        speed.getAdapter().getView(0, null, speed).findViewById(R.id.stronglyAgreeRDBTN).performClick();
        assertTrue(((ph.obrobex.oneserve.silang.model.item.SurveyQuestion) speed.getAdapter().getItem(0)).stronglyAgree);
        survey.getView().findViewById(R.id.submitBTN).performClick();
        waitFor(() -> status.getChildFragmentManager().findFragmentByTag(SurveyFormDialog.TAG) == null);
    }

    @Test
    public void aRequestTypeOpensItsRequirements() throws Exception {
        AssessorActivity a = openAssessor();
        ListView types = a.findViewById(R.id.requestTypeEHLV);
        types.getAdapter().getView(1, null, types).findViewById(R.id.adapterCON).performClick();
        AssessorActivity req = follow(a, AssessorActivity.class);
        waitFor(() -> shown(req) instanceof RequirementFragment);
        assertEquals("Transfer of tax declaration", text(req, R.id.requirementTXT));
        assertTrue(content(req).contains("deed of sale"));
    }

    @Test
    public void theHeaderOpensTheAssessorForm() throws Exception {
        AssessorActivity a = openAssessor();
        a.findViewById(R.id.headerTXT).performClick();
        waitFor(() -> shown(a) instanceof AssessorFormFragment);
        for (int id : new int[] {R.id.trackingNumberET, R.id.typeSPR, R.id.nameET, R.id.pinET, R.id.zoneSPR})
            assertTrue(a.findViewById(id).isShown());
    }
}
