package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

/**
 * Holds "name" and "position", and Gson skips any other key.
 */
public class NameItem extends BaseModel {

	@SerializedName("name")
	public String name;

	@SerializedName("position")
	public int position;
}
