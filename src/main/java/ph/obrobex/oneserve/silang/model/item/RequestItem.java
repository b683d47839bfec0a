/*
 * Model built in code from an id, title, code and detail; the id goes into the field inherited
 * from BaseModel.
 */
package ph.obrobex.oneserve.silang.model.item;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class RequestItem extends BaseModel {

	public String title;

	public String code;

	public String detail;

	public RequestItem (int id, String title, String code, String detail) {
		this.id = id;
		this.title = title;
		this.code = code;
		this.detail = detail;
	}

}
