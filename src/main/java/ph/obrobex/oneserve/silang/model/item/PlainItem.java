/*
 * Model holding one string value alongside the id inherited from BaseModel.
 */
package ph.obrobex.oneserve.silang.model.item;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class PlainItem extends BaseModel {

	public String value;

}
