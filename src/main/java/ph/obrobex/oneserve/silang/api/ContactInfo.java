package ph.obrobex.oneserve.silang.api;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

/**
 * Each field is tagged with its key string. contact_number and phone_number are distinct keys and
 * stay separate fields.
 */
public class ContactInfo extends BaseModel {
    @com.google.a.a.c_2(a = "address")
    public String address;

    @com.google.a.a.c_2(a = "contact_number")
    public String contactNumber;

    @com.google.a.a.c_2(a = "phone_number")
    public String phoneNumber;

    @com.google.a.a.c_2(a = "email")
    public String email;

}
