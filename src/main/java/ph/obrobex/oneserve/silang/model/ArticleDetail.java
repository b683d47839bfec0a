/*
 * Gson model of an article with a title and body text, where the body sits at info.data.content in
 * the JSON.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class ArticleDetail extends BaseModel {

    @SerializedName("title")
    public String title;

    @SerializedName("info")
    public InfoHolder info;

    public class InfoHolder {

        @SerializedName("data")
        public TextHolder data;

        public class TextHolder {

            @SerializedName("content")
            public String content;
        }
    }
}
