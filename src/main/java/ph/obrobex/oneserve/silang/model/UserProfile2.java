/*
 * Gson model of the user that UserStore writes to preferences as JSON and reads back, so the
 * serialized names below are also the stored keys. Renaming one would leave that field null when a
 * profile saved earlier is read.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class UserProfile2 extends BaseModel {

    @SerializedName("username")
    public String username;

    @SerializedName("email")
    public String email;

    @SerializedName("raffle_id")
    public String raffleId;

    @SerializedName("info")
    public ProfileInfo info;


    @SerializedName("avatar")
    public AvatarHolder avatar;

    public static class ProfileInfo {

        @SerializedName("data")
        public ProfileDetails data;

        public static class ProfileDetails {

            /**
             * Typed Object so that Gson accepts any JSON type here, producing a String, Double,
             * Map, List or null.
             */
            @SerializedName("gender")
            public Object gender;

            @SerializedName("name")
            public String name;


            @SerializedName("fname")
            public String firstName;

            @SerializedName("lname")
            public String lastName;

            @SerializedName("contact_number")
            public String contactNumber;
        }
    }

    public static class AvatarHolder {

        @SerializedName("data")
        public FilePath data;

        public static class FilePath {

            @SerializedName("full_path")
            public String fullPath;
        }
    }
}
