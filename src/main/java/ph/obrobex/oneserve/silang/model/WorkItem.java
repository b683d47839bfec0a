/*
 * Gson model of one node in a tree of work items: code, title, type, display type, short
 * description, content and an image path. Its children object holds a data list of further
 * WorkItem nodes, nested as deep as the JSON goes.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class WorkItem extends BaseModel {

    @SerializedName("code")
    public String code;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("display_type")
    public String displayType;

    @SerializedName("short_description")
    public String shortDescription;

    @SerializedName("content")
    public String content;

    @SerializedName("image")
    public ImageHolder image;

    @SerializedName("children")
    public ChildrenHolder children;

    public class ChildrenHolder {

        /**
         * Null, not an empty list, when the JSON has no data key.
         */
        @SerializedName("data")
        public List<WorkItem> items;
    }

    public class ImageHolder {

        @SerializedName("full_path")
        public String fullPath;
    }
}
