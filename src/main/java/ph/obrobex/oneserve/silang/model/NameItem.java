package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

/**
 * Holds only "name", and Gson skips any other key.
 */
public class NameItem extends BaseModel {

	@SerializedName("name")
	public String name;
}
