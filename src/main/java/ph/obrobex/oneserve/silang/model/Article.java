/*
 * Gson model of an article: title, excerpt, is_applied, and info and date objects that each wrap
 * their fields under "data". Its nested classes are static, and its date holds only time_passed
 * rather than the TimeInfo used by Post or Message.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Article extends BaseModel {

	@SerializedName("is_applied")
	public boolean applied;

	@SerializedName("title")
	public String title;

	@SerializedName("excerpt")
	public String excerpt;

	@SerializedName("info")
	public ArticleInfo info;

	@SerializedName("date")
	public ArticleDate date;

	public static class ArticleInfo {

		@SerializedName("data")
		public ArticleInfoData data;

		public static class ArticleInfoData {

			@SerializedName("full_path")
			public String fullPath;

			@SerializedName("content")
			public String content;

		}
	}

	public static class ArticleDate {

		@SerializedName("data")
		public ArticleDateData data;

		public static class ArticleDateData {

			@SerializedName("time_passed")
			public String timePassed;

		}
	}

}
