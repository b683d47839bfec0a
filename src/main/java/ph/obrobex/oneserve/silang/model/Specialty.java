/*
 * Gson model pairing a specialty name with an is_selected flag, which stays false when absent;
 * toString gives the JSON form.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Specialty extends BaseModel {

    @SerializedName("specialty")
    public String specialty;

    @SerializedName("is_selected")
    public boolean selected;

    @Override
    public String toString() {
        return toJson(this);
    }
}
