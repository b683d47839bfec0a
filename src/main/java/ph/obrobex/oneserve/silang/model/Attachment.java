/*
 * Gson model holding one attachment's full_path; toString returns the BaseModel JSON form instead
 * of the default object text.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Attachment extends BaseModel {

    @SerializedName("full_path")
    public String fullPath;

    @Override
    public String toString() {
        return toJson(this);
    }
}
