/*
 * Gson model holding only a heading's title, read from the "title" key.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Heading extends BaseModel {

	@SerializedName("title")
	public String title;
}
