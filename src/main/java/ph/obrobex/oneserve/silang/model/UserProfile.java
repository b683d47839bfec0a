/*
 * Gson model of a user's profile, with display_name, birthdate, nationality, occupation, brgy,
 * contact_number and contact_email all kept as strings, so birthdate is not parsed into a date
 * type. toString returns the BaseModel JSON form.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class UserProfile extends BaseModel {

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("birthdate")
    public String birthdate;

    @SerializedName("nationality")
    public String nationality;

    @SerializedName("occupation")
    public String occupation;

    @SerializedName("brgy")
    public String barangay;

    @SerializedName("contact_number")
    public String contactNumber;

    @SerializedName("contact_email")
    public String contactEmail;

    @Override
    public String toString() {
        return toJson(this);
    }
}
