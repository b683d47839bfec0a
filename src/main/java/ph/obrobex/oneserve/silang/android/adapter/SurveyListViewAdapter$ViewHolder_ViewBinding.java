/*
 * Wires the twelve views of one survey row into a SurveyListViewAdapter.ViewHolder and later
 * clears them again. The constructor looks each view up by id inside the row's root view and
 * stores it in the holder's package-visible field. unbind drops those references and can run only
 * once per binding object.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class SurveyListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private SurveyListViewAdapter.ViewHolder target;

  public SurveyListViewAdapter$ViewHolder_ViewBinding(SurveyListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field from the given string when the
    // id is missing from source or the view is not of the requested class, so a row layout lacking
    // any of these ids cannot be bound.
    target.stronglyAgreeRDBTN = Utils.findRequiredViewAsType(source, R.id.stronglyAgreeRDBTN, "field 'stronglyAgreeRDBTN'", RadioButton.class);
    target.stronglyDisAgreeRDBTN = Utils.findRequiredViewAsType(source, R.id.stronglyDisAgreeRDBTN, "field 'stronglyDisAgreeRDBTN'", RadioButton.class);
    target.somewhatDisAgreeRDBTN = Utils.findRequiredViewAsType(source, R.id.somewhatDisAgreeRDBTN, "field 'somewhatDisAgreeRDBTN'", RadioButton.class);
    target.somewhatAgreeRDBTN = Utils.findRequiredViewAsType(source, R.id.somewhatAgreeRDBTN, "field 'somewhatAgreeRDBTN'", RadioButton.class);
    // The three containers are kept as plain View, since the adapter only toggles their
    // visibility.
    target.answerCON = Utils.findRequiredView(source, R.id.answerCON, "field 'answerCON'");
    target.answerET = Utils.findRequiredViewAsType(source, R.id.answerET, "field 'answerET'", EditText.class);
    target.radioCON = Utils.findRequiredView(source, R.id.radioCON, "field 'radioCON'");
    target.numberTXT = Utils.findRequiredViewAsType(source, R.id.numberTXT, "field 'numberTXT'", TextView.class);
    target.questionTXT = Utils.findRequiredViewAsType(source, R.id.questionTXT, "field 'questionTXT'", TextView.class);
    target.noteCON = Utils.findRequiredView(source, R.id.noteCON, "field 'noteCON'");
    target.note1TXT = Utils.findRequiredViewAsType(source, R.id.note1TXT, "field 'note1TXT'", TextView.class);
    target.note2TXT = Utils.findRequiredViewAsType(source, R.id.note2TXT, "field 'note2TXT'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyListViewAdapter.ViewHolder target = this.target;
    // target is cleared before the holder's views, so a second unbind call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even while the holder itself is still
    // referenced.
    target.stronglyAgreeRDBTN = null;
    target.stronglyDisAgreeRDBTN = null;
    target.somewhatDisAgreeRDBTN = null;
    target.somewhatAgreeRDBTN = null;
    target.answerCON = null;
    target.answerET = null;
    target.radioCON = null;
    target.numberTXT = null;
    target.questionTXT = null;
    target.noteCON = null;
    target.note1TXT = null;
    target.note2TXT = null;
  }
}
