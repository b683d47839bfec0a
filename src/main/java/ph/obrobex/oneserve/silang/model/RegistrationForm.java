/*
 * Gson model whose fields each hold a list of strings for one form key, such as fname, lname or
 * validation_token, so each key can carry several strings.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class RegistrationForm extends BaseModel {

	@SerializedName("fname")
	public List<String> firstName;

	@SerializedName("lname")
	public List<String> lastName;

	@SerializedName("email")
	public List<String> email;

	@SerializedName("contact_number")
	public List<String> contactNumber;

	@SerializedName("password")
	public List<String> password;

	@SerializedName("value")
	public List<String> value;

	@SerializedName("validation_token")
	public List<String> verificationCode;

	/**
	 * With no SerializedName, Gson matches this to a JSON key named "extra".
	 */
	public List<String> extra;

}
