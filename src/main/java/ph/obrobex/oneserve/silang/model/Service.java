/*
 * Gson model of a service with title, code, content at info.data.content, and its subservices as
 * ArticleDetail items at subservices.data; openService sends it as JSON, and openSubservice takes
 * a single ArticleDetail.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Service extends BaseModel {

	@SerializedName("title")
	public String title;

	@SerializedName("code")
	public String code;

	@SerializedName("info")
	public ServiceInfo info;

	@SerializedName("subservices")
	public Subservices subservices;

	public class ServiceInfo {

		@SerializedName("data")
		public ServiceInfoData data;

		public class ServiceInfoData {

			@SerializedName("content")
			public String content;

		}
	}

	public class Subservices {

		@SerializedName("data")
		public List<ArticleDetail> data;

	}
}
