/*
 * Gson model of an announcement: a title, an is_applied flag defaulting to false, and info and
 * date objects that each wrap their fields under "data", with the date read as TimeInfo.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Announcement extends BaseModel {

    @SerializedName("is_applied")
    public boolean applied = false;

    @SerializedName("title")
    public String title;

    @SerializedName("info")
    public AnnouncementInfo info;

    @SerializedName("date")
    public AnnouncementDate date;

    /**
     * The class is not static, so building one by hand needs an enclosing Announcement instance.
     */
    public class AnnouncementInfo {

        @SerializedName("data")
        public AnnouncementInfoData data;

        public class AnnouncementInfoData {

            @SerializedName("content")
            public String content;

            @SerializedName("full_path")
            public String fullPath;
        }
    }

    public class AnnouncementDate {

        @SerializedName("data")
        public TimeInfo data;
    }
}
