/*
 * Gson model of an officer's name, position and full_path; position is a String here, while
 * NameItem reads the same key as an int.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Officer extends BaseModel {

    @SerializedName("name")
    public String name;

    @SerializedName("position")
    public String position;

    @SerializedName("full_path")
    public String fullPath;

    @Override
    public String toString() {
        return toJson(this);
    }
}
