/*
 * Gson model of a bulletin with only info and date, each wrapping its fields in a "data" object;
 * info holds content and full_path, and the date is read as TimeInfo.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Bulletin extends BaseModel {

    @SerializedName("info")
    public BulletinInfo info;

    @SerializedName("date")
    public BulletinDate date;

    public class BulletinInfo {

        @SerializedName("data")
        public BulletinInfoData data;

        public class BulletinInfoData {

            @SerializedName("content")
            public String content;

            @SerializedName("full_path")
            public String fullPath;

        }
    }

    public class BulletinDate {

        @SerializedName("data")
        public TimeInfo data;
    }
}
