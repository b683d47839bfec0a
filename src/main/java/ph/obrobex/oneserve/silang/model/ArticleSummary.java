/*
 * Gson model for the items that buildSummaryLoader fetches. It has the same JSON shape as
 * ArticleExcerpt under its own nested class names: title, excerpt, is_applied, info.data with
 * full_path and content, and date.data as TimeInfo.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class ArticleSummary extends BaseModel {

    @SerializedName("title")
    public String title;

    @SerializedName("excerpt")
    public String excerpt;

    @SerializedName("info")
    public InfoWrapper info;

    @SerializedName("date")
    public DateHolder date;

    @SerializedName("is_applied")
    public boolean isApplied = false;

    public class DateHolder {

        @SerializedName("data")
        public TimeInfo data;
    }

    public class InfoWrapper {

        @SerializedName("data")
        public LinkDetail data;

        public class LinkDetail {

            @SerializedName("full_path")
            public String fullPath;

            @SerializedName("content")
            public String content;
        }
    }
}
