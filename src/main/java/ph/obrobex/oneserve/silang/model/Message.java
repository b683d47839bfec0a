/*
 * Gson model of a message with title, msg and a date whose "data" object is read as TimeInfo.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Message extends BaseModel {

    @SerializedName("title")
    public String title;

    @SerializedName("msg")
    public String msg;

    @SerializedName("date")
    public MessageDate date;

    public class MessageDate {

        @SerializedName("data")
        public TimeInfo data;
    }
}
