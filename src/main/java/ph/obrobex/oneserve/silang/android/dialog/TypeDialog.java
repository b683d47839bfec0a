/*
 * Lets the user pick a report type from a list loaded over the network. initViews builds an empty
 * list, shows the progress bar and asks ReportApi for the summary. The reply arrives as a
 * SummaryEvent on EventBus, which reaches this dialog while it is registered, from onStart to
 * onStop. A successful first page replaces the list and later pages are appended. Tapping an item
 * passes its title and id to the listener given to newInstance and closes the dialog.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.adapter.TypeRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.model.Heading;
import ph.obrobex.oneserve.silang.api.ReportApi;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;

public class TypeDialog extends BaseDialog implements View.OnClickListener, ph.obrobex.oneserve.silang.android.adapter.TypeRecyclerViewAdapter.TypeClickListener {
    public static final String TAG = TypeDialog.class.getName();

    @BindView(R.id.categoryRV)
    RecyclerView categoryRV;

    @BindView(R.id.progressBAR)
    ProgressBar progressBar;

    @BindView(R.id.exitBTN)
    View exitBTN;

    private LinearLayoutManager layoutManager;
    private TypeRecyclerViewAdapter categoryAdapter;

    /**
     * Held only in this field and not in KeptArguments, so an instance that lacks it ignores item
     * taps and stays open.
     */
    private TypeSelectionListener selectionListener;

    public interface TypeSelectionListener{
         void onSelected(String title, int id);
    }



    public static TypeDialog newInstance(TypeSelectionListener selectionListener) {
        TypeDialog fragment = new TypeDialog();
        fragment.selectionListener = selectionListener;

        return fragment;
    }

    /**
     * The adapter's clicks come back to this dialog through onReportTypeSelected. The progress bar
     * stays visible until a successful response hides it.
     */
    private void setupCategoryList(){
        layoutManager = new LinearLayoutManager(getContext());
        categoryAdapter = new TypeRecyclerViewAdapter(getContext());
        categoryRV.setLayoutManager(layoutManager);
        categoryRV.setAdapter(categoryAdapter);
        categoryAdapter.setListener(this);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report_type;
    }

    @Override
    public void initViews() {
        exitBTN.setOnClickListener(this);
        setupCategoryList();
        // The request goes out after the adapter exists, because onResponse writes into
        // categoryAdapter.
        ReportApi.create(getContext()).loadSummary();
    }

    @Override public void onStart() {
        super.onStart();
        setupDialog();
        // Paired with the unregister call in onStop(). EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exitBTN:
                dismiss();
            break;

        }
    }

    @Subscribe
    public void onResponse(ReportApi.SummaryEvent event) {
        // The event body is parsed as a JobResult. When success is false nothing changes, so the
        // progress bar stays on screen.
        JobResult result = event.parse(JobResult.class);

        if (result.success == true) {
            // The first page replaces whatever the adapter held, and later pages are added after
            // the current items.
            if (event.isFirstPage()){
                categoryAdapter.setItems(result.data);
                progressBar.setVisibility(View.GONE);
            }
            else {
                categoryAdapter.addItems(result.data);
                progressBar.setVisibility(View.GONE);
            }

            if (categoryAdapter.getItems().size() == 0 ) {




            }


        } }


    @Override
    public void onReportTypeSelected(Heading item) {
        // With no listener the tap is ignored and the dialog stays open.
        if (selectionListener != null){
            selectionListener.onSelected(item.title, item.id);
            dismiss();
        }
    }
}
