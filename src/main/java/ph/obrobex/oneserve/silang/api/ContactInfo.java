/*
 * Gson-mapped model that holds a contact's address, contact number, phone number and email, each
 * read from the JSON key named in its SerializedName annotation.
 */
package ph.obrobex.oneserve.silang.api;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class ContactInfo extends BaseModel {
    @com.google.gson.annotations.SerializedName("address")
    public String address;

    @com.google.gson.annotations.SerializedName("contact_number")
    public String contactNumber;

    @com.google.gson.annotations.SerializedName("phone_number")
    public String phoneNumber;

    @com.google.gson.annotations.SerializedName("email")
    public String email;

}
