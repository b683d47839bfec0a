/*
 * Shows a list of survey questions, one row per SurveyQuestion, and writes the user's answers
 * straight back into those question objects. createViewHolder inflates a row and bindViewHolder
 * fills it: the number and text always, then a notes block, a four-choice agree/disagree group and
 * a free-text answer, each shown only when the question's flag asks for it. Radio taps rewrite the
 * four choice flags and call notifyDataSetChanged so every visible row rebinds from the model,
 * while a TextWatcher per holder copies typed text into textAnswer.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.item.SurveyQuestion;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class SurveyListViewAdapter extends BaseListAdapter {

    public class ViewHolder extends BaseListViewHolder {

        @BindView(R.id.answerCON)
        View answerCON;
        @BindView(R.id.answerET)
        EditText answerET;
        @BindView(R.id.radioCON)
        View radioCON;
        @BindView(R.id.numberTXT)
        TextView numberTXT;
        @BindView(R.id.questionTXT)
        TextView questionTXT;
        @BindView(R.id.noteCON)
        View noteCON;
        @BindView(R.id.note1TXT)
        TextView note1TXT;
        @BindView(R.id.note2TXT)
        TextView note2TXT;
        @BindView(R.id.stronglyAgreeRDBTN)
        RadioButton stronglyAgreeRDBTN;
        @BindView(R.id.stronglyDisAgreeRDBTN)
        RadioButton stronglyDisAgreeRDBTN;
        @BindView(R.id.somewhatDisAgreeRDBTN)
        RadioButton somewhatDisAgreeRDBTN;
        @BindView(R.id.somewhatAgreeRDBTN)
        RadioButton somewhatAgreeRDBTN;

        /**
         * Watcher currently attached to answerET, kept so the next bind of this holder can remove
         * it before adding one for the new question.
         */
        TextWatcher answerWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fails with ClassCastException if the holder was given an item that is not a
         * SurveyQuestion.
         */
        public SurveyQuestion getSurvey() {
            return (SurveyQuestion) super.getItem();
        }

        @Override
        public BaseModel getItem() {
            return this.getSurvey();
        }
    }

    private SurveyClickListener listener;

    public SurveyListViewAdapter(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.adapter_survey));
    }

    public void bindViewHolder(final ViewHolder holder, int position) {
        // The item is set first because every line below, and every listener created here, reads
        // the question through holder.getSurvey().
        holder.setItem(this.getItem(position));
        // A question with id 3 shows as "3.".
        holder.numberTXT.setText(holder.getSurvey().id + ".");
        holder.questionTXT.setText(holder.getSurvey().text);

        // When the notes are hidden their texts are not reset, so a recycled row may still hold
        // the previous question's notes while GONE.
        holder.noteCON.setVisibility(holder.getSurvey().highlighted ? View.VISIBLE : View.GONE);
        if(holder.getSurvey().highlighted){
            holder.note1TXT.setText(holder.getSurvey().detailSimple);
            holder.note2TXT.setText(holder.getSurvey().detailComplex);
        }
        holder.radioCON.setVisibility(holder.getSurvey().rated ? View.VISIBLE : View.GONE);
        if(holder.getSurvey().rated){
            // The checked states come from the model on every bind, so the buttons show the four
            // flags rather than whatever was last tapped in a recycled row.
            holder.stronglyAgreeRDBTN.setChecked(holder.getSurvey().stronglyAgree);
            holder.somewhatAgreeRDBTN.setChecked(holder.getSurvey().somewhatAgree);
            holder.stronglyDisAgreeRDBTN.setChecked(holder.getSurvey().stronglyDisagree);
            holder.somewhatDisAgreeRDBTN.setChecked(holder.getSurvey().somewhatDisagree);
            // Each handler sets exactly one flag true and the other three false, so after any tap
            // at most one choice is marked. setOnClickListener replaces the handler from the
            // previous bind, and the handler reads the holder's item when tapped, not when
            // created.
            holder.stronglyAgreeRDBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SurveyQuestion question = holder.getSurvey();
                    question.stronglyAgree = true;
                    question.somewhatAgree = false;
                    question.stronglyDisagree = false;
                    question.somewhatDisagree = false;
                    // Rebinding all rows reruns the four setChecked calls from the model, which
                    // unchecks the button that was selected before.
                    notifyDataSetChanged();
                }
            });
            holder.somewhatAgreeRDBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SurveyQuestion question = holder.getSurvey();
                    question.stronglyAgree = false;
                    question.somewhatAgree = true;
                    question.stronglyDisagree = false;
                    question.somewhatDisagree = false;
                    notifyDataSetChanged();
                }
            });
            holder.stronglyDisAgreeRDBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SurveyQuestion question = holder.getSurvey();
                    question.stronglyAgree = false;
                    question.somewhatAgree = false;
                    question.stronglyDisagree = true;
                    question.somewhatDisagree = false;
                    notifyDataSetChanged();
                }
            });
            holder.somewhatDisAgreeRDBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SurveyQuestion question = holder.getSurvey();
                    question.stronglyAgree = false;
                    question.somewhatAgree = false;
                    question.stronglyDisagree = false;
                    question.somewhatDisagree = true;
                    notifyDataSetChanged();
                }
            });
        }

        holder.answerCON.setVisibility(holder.getSurvey().hasTextAnswer ? View.VISIBLE : View.GONE);
        if(holder.getSurvey().hasTextAnswer){
            // A reused row drops the watcher of the question it showed before and shows this one's answer.
            holder.answerET.removeTextChangedListener(holder.answerWatcher);
            // The stored answer is put in before the new watcher is attached, so loading it is not
            // copied back as an edit.
            holder.answerET.setText(holder.getSurvey().textAnswer);
            // Assigning inside the call keeps answerWatcher pointing at the watcher now attached.
            holder.answerET.addTextChangedListener(holder.answerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is copied into the model, so the typed answer comes back when the
                    // row is rebound after notifyDataSetChanged or scrolling.
                    holder.getSurvey().textAnswer = holder.answerET.getText().toString();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(BaseListViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns this adapter's ViewHolder.
        this.bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public BaseListViewHolder onCreateViewHolder(ViewGroup parent) {
        return this.createViewHolder(parent);
    }

    @Override
    public void onClick(View view) {
        // Forwards the question of the ViewHolder stored as the clicked view's tag. Nothing
        // happens while listener is null.
        if (this.listener != null)
            this.listener.onSurveySelected(((ViewHolder) view.getTag()).getSurvey());
    }

    /**
     * Callback for a selected question, extending the base list adapter's callback type.
     */
    public interface SurveyClickListener extends BaseCallback {

        void onSurveySelected(SurveyQuestion item);
    }
}
