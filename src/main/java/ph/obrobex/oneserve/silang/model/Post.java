/*
 * Gson model of a post: title, excerpt, is_applied defaulting to false, a date read as TimeInfo
 * under "data", and info holding content and full_path under "data". The shape matches
 * Announcement plus an excerpt.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Post extends BaseModel {

    @SerializedName("title")
    public String title;

    @SerializedName("excerpt")
    public String excerpt;

    @SerializedName("date")
    public PostDate date;

    @SerializedName("info")
    public PostInfo info;

    @SerializedName("is_applied")
    public boolean applied = false;

    public class PostInfo {

        @SerializedName("data")
        public PostInfoData data;

        public class PostInfoData {

            @SerializedName("content")
            public String content;

            @SerializedName("full_path")
            public String fullPath;

        }
    }

    public class PostDate {

        @SerializedName("data")
        public TimeInfo data;
    }
}
