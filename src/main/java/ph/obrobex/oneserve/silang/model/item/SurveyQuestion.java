/*
 * A plain mutable record of one survey question and the answer given to it. Every field is public
 * and written in place, and BaseModel.toJson serializes them by field name together with the
 * inherited id.
 */
package ph.obrobex.oneserve.silang.model.item;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

/**
 * One question of the service survey, built by SurveyFormDialog and shown by
 * SurveyListViewAdapter, which writes the answer back into it. The id is the question's number.
 */
public class SurveyQuestion extends BaseModel {

	public String text;

	public boolean highlighted;

	public String detailSimple;

	public String detailComplex;

	public boolean rated;

	public boolean stronglyAgree;

	public boolean somewhatAgree;

	public boolean stronglyDisagree;

	public boolean somewhatDisagree;

	public boolean hasTextAnswer;

	public String textAnswer;

}
