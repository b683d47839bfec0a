/*
 * Gson model of a time value, with date_db and time_passed as strings, used by several date
 * wrappers.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class TimeInfo extends BaseModel {

	@SerializedName("date_db")
	public String dateDb;

	@SerializedName("time_passed")
	public String timePassed;

}
