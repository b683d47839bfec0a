/*
 * Shows a fixed service survey in four sections and, on submit, flattens the chosen answers into
 * one pipe-separated string. Each init method builds its questions in code, with ids 1 to 14
 * across the sections, and gives them to its own SurveyListViewAdapter on its own list view.
 * collectAnswers reads the same question objects the adapters were given, so it sees whatever
 * answer fields have been set on them. Submit collects and dismisses, and back only dismisses; the
 * result stays in the answers field.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.adapter.SurveyListViewAdapter;
import ph.obrobex.oneserve.silang.model.item.SurveyQuestion;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.widget.ExpandableHeightListView;

public class SurveyFormDialog extends BaseDialog implements View.OnClickListener {

    public final static String TAG = SurveyFormDialog.class.getName();

    @BindView(R.id.titleBarTXT) TextView titleBarTXT;
    @BindView(R.id.submitBTN) TextView submitBTN;
    @BindView(R.id.backBTN) ImageView backBTN;
    @BindView(R.id.speedServiceEHLV) ExpandableHeightListView speedServiceEHLV;
    @BindView(R.id.clarityEHLV) ExpandableHeightListView clarityEHLV;
    @BindView(R.id.overallEHLV) ExpandableHeightListView overallEHLV;
    @BindView(R.id.qualitativeEHLV) ExpandableHeightListView qualitativeEHLV;

    private String title;

    /**
     * Built in initViews; collectAnswers iterates these lists without null checks, so it must not
     * run before initViews.
     */
    private List<SurveyQuestion> speedServiceQuestions;
    private List<SurveyQuestion> clarityQuestions;
    private List<SurveyQuestion> overallQuestions;
    private List<SurveyQuestion> qualitativeQuestions;

    /**
     * Pipe-separated answer text built up by appendAnswer, once a question. Nothing in this
     * class resets it between submits.
     */
    private String answers = "";

    /**
     * First section, ids 1 to 4; only question 1 is highlighted and carries the simple and complex
     * detail lines.
     */
    private void initSpeedServiceList() {
        speedServiceQuestions = new ArrayList<SurveyQuestion>();
        SurveyQuestion question = new SurveyQuestion();
        question.id = 1;
        question.text = "Transactions are completed within the timeframe provided for by the citizen's charter.";
        question.highlighted = true;
        question.rated = true;
        question.hasTextAnswer = false;
        question.detailSimple = "For simple transactions - 3 days ";
        question.detailComplex = "For complex transactions - 2 weeks";
        speedServiceQuestions.add(question);
        question = new SurveyQuestion();
        question.id = 2;
        question.text = "The length of process can be improved";
        question.highlighted = false;
        question.rated = true;
        question.hasTextAnswer = false;
        speedServiceQuestions.add(question);
        question = new SurveyQuestion();
        question.id = 3;
        question.text = "Follow-ups were necessary to produce the documents requested.";
        question.highlighted = false;
        question.rated = true;
        question.hasTextAnswer = false;
        speedServiceQuestions.add(question);
        question = new SurveyQuestion();
        question.id = 4;
        question.text = "There is immediate and timely notification for the availability of the documents requested.";
        question.highlighted = false;
        question.rated = true;
        question.hasTextAnswer = false;
        speedServiceQuestions.add(question);
        // Each section gets a new adapter holding this section's list.
        SurveyListViewAdapter adapter = new SurveyListViewAdapter(getContext());
        adapter.setItems(speedServiceQuestions);
        speedServiceEHLV.setAdapter(adapter);
    }

    private void initClarityList() {
        clarityQuestions = new ArrayList<SurveyQuestion>();
        SurveyQuestion question = new SurveyQuestion();
        question.id = 5;
        question.text = "The flow/process of the transaction is comprehensive and easy to understand.";
        question.highlighted = false;
        question.rated = true;
        question.hasTextAnswer = false;
        clarityQuestions.add(question);
        question = new SurveyQuestion();
        question.id = 6;
        question.text = "The process is client-friendly";
        question.highlighted = false;
        question.rated = true;
        question.hasTextAnswer = false;
        clarityQuestions.add(question);
        question = new SurveyQuestion();
        question.id = 7;
        question.text = "Process guides are easily accessible for the clients.";
        question.highlighted = false;
        question.rated = true;
        question.hasTextAnswer = false;
        clarityQuestions.add(question);
        SurveyListViewAdapter adapter = new SurveyListViewAdapter(getContext());
        adapter.setItems(clarityQuestions);
        clarityEHLV.setAdapter(adapter);
    }

    private void initOverallList() {
        overallQuestions = new ArrayList<SurveyQuestion>();
        SurveyQuestion question = new SurveyQuestion();
        question.id = 8;
        question.text = "The documents are completely accurate.";
        question.highlighted = false;
        question.rated = true;
        question.hasTextAnswer = false;
        overallQuestions.add(question);
        question = new SurveyQuestion();
        question.id = 9;
        question.text = "The City Assessor\u2019s Office handles transactions efficiently.";
        question.highlighted = false;
        question.rated = true;
        question.hasTextAnswer = false;
        overallQuestions.add(question);
        question = new SurveyQuestion();
        question.id = 10;
        question.text = "I am satisfied with how the City Assessor\u2019s Office handled my transaction.";
        question.highlighted = false;
        question.rated = true;
        question.hasTextAnswer = false;
        overallQuestions.add(question);
        SurveyListViewAdapter adapter = new SurveyListViewAdapter(getContext());
        adapter.setItems(overallQuestions);
        overallEHLV.setAdapter(adapter);
    }

    /**
     * Open-ended section, ids 11 to 14. These questions are not rated and take a text answer, so
     * appendAnswer stores their textAnswer.
     */
    private void initQualitativeList() {
        qualitativeQuestions = new ArrayList<SurveyQuestion>();
        SurveyQuestion question = new SurveyQuestion();
        question.id = 11;
        question.text = "What were the specific difficulties you encountered during the transaction? How was it addressed by the agency concerned?";
        question.highlighted = false;
        question.rated = false;
        question.hasTextAnswer = true;
        qualitativeQuestions.add(question);
        question = new SurveyQuestion();
        question.id = 12;
        question.text = "What are the specific innovations that you want the agency to adapt to better the service provision?";
        question.highlighted = false;
        question.rated = false;
        question.hasTextAnswer = true;
        qualitativeQuestions.add(question);
        question = new SurveyQuestion();
        question.id = 13;
        question.text = "What are other important things that you want to be addressed to better improve the service delivery?";
        question.highlighted = false;
        question.rated = false;
        question.hasTextAnswer = true;
        qualitativeQuestions.add(question);
        question = new SurveyQuestion();
        question.id = 14;
        question.text = "How do you feel about the entire process?";
        question.highlighted = false;
        question.rated = false;
        question.hasTextAnswer = true;
        qualitativeQuestions.add(question);
        SurveyListViewAdapter adapter = new SurveyListViewAdapter(getContext());
        adapter.setItems(qualitativeQuestions);
        qualitativeEHLV.setAdapter(adapter);
    }

    /**
     * Walks the sections in id order: speed (1 to 4), clarity (5 to 7), overall (8 to 10), then
     * qualitative (11 to 14). Answer positions therefore follow the question ids, whatever order
     * initViews built the lists in.
     */
    private void collectAnswers() {
        for(SurveyQuestion question : speedServiceQuestions) {
            appendAnswer(question);
        }
        for(SurveyQuestion question : clarityQuestions) {
            appendAnswer(question);
        }
        for(SurveyQuestion question : overallQuestions) {
            appendAnswer(question);
        }
        for(SurveyQuestion question : qualitativeQuestions) {
            appendAnswer(question);
        }
    }

    /**
     * Factory that stores the title before the fragment is shown.
     */
    public static SurveyFormDialog newInstance(String title) {
        SurveyFormDialog serviceSurveyDialog = new SurveyFormDialog();
        serviceSurveyDialog.title = title;
        return serviceSurveyDialog;
    }

    /**
     * Appends one entry and returns the whole accumulated string. A rated question adds the first
     * flag that is set, checked in the order stronglyAgree, somewhatAgree, stronglyDisagree,
     * somewhatDisagree. A rated question with no flag set adds nothing, not even a separator. For
     * example, rating only questions 1 and 3 as strongly agree gives
     * "strongly_agree|strongly_agree|".
     */
    public String appendAnswer(SurveyQuestion question) {
        if(question.hasTextAnswer) {
            // By Java string concatenation, a null textAnswer is written as "null|".
            answers += question.textAnswer + "|";
        } else {
            if(question.stronglyAgree) {
                answers += "strongly_agree|";
            } else if(question.somewhatAgree) {
                answers += "somewhat_agree|";
            } else if(question.stronglyDisagree) {
                answers += "strongly_disagree|";
            } else if(question.somewhatDisagree) {
                answers += "somewhat_disagree|";
            }
        }
        return answers;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_survey_form;
    }

    @Override
    public void initViews() {
        titleBarTXT.setText("SURVEY FORM");
        submitBTN.setOnClickListener(this);
        backBTN.setOnClickListener(this);
        // All four lists must be built here before submit can work; the build order itself does
        // not affect the answer order.
        initClarityList();
        initOverallList();
        initQualitativeList();
        initSpeedServiceList();
    }

    @Override
    public void onStart() {
        super.onStart();
        makeFullScreen();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBTN:
                // The answers go into the field and the dialog closes; nothing in this class sends
                // or returns the string.
                collectAnswers();
                dismiss();
                break;
            case R.id.backBTN:
                dismiss();
                break;
        }
    }
}
