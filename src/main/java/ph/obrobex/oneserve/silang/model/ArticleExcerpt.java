/*
 * Gson model for the items that buildExcerptLoader fetches. It holds title, excerpt, an applied
 * flag, full_path and content under info.data, and a TimeInfo under date.data; the info and date
 * objects match the include value info,date.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class ArticleExcerpt extends BaseModel {

    @SerializedName("title")
    public String title;

    @SerializedName("excerpt")
    public String excerpt;

    @SerializedName("info")
    public ExcerptInfoHolder info;

    @SerializedName("date")
    public ExcerptDateHolder date;

    /**
     * Stays false when the key is missing, since false is also the JVM default for boolean.
     */
    @SerializedName("is_applied")
    public boolean isApplied = false;

    public class ExcerptDateHolder {

        @SerializedName("data")
        public TimeInfo data;
    }

    public class ExcerptInfoHolder {

        @SerializedName("data")
        public ExcerptLink data;

        public class ExcerptLink {

            @SerializedName("full_path")
            public String fullPath;

            @SerializedName("content")
            public String content;
        }
    }
}
