/*
 * Gson model of one status entry with title, status and duration, listed at a Request's
 * info.data.more.data.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class ServiceStatus  extends BaseModel {

	@SerializedName("title")
	public String title;

	@SerializedName("status")
	public String status;

	@SerializedName("duration")
	public String duration;

}
