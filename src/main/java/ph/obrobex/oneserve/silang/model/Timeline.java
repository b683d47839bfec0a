/*
 * Gson model of a timeline entry: a type string, an info object with full_path, status and content
 * under "data", and a date that keeps only time_passed. Its nested classes are static, so they can
 * be built without a Timeline instance.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Timeline extends BaseModel {

	@SerializedName("type")
	public String type;

	@SerializedName("info")
	public InfoWrapper info;

	@SerializedName("date")
	public DateWrapper date;

	public static class InfoWrapper {

		@SerializedName("data")
		public InfoData data;

		public static class InfoData {

			@SerializedName("full_path")
			public String fullPath;

			@SerializedName("status")
			public String status;

			@SerializedName("content")
			public String content;

		}

	}

	public static class DateWrapper {

		@SerializedName("data")
		public DatePassed data;

		public static class DatePassed {

			@SerializedName("time_passed")
			public String timePassed;
		}
	}

}
