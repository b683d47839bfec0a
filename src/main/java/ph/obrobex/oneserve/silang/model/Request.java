/*
 * Gson model of a request: tracking number, title, remarks, status, duration, a date read as
 * TimeInfo, a survey_exist flag, and step statuses found at info.data.more.data as a list of
 * ServiceStatus. openRequest in RouteActivity serializes the whole object to JSON.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Request extends BaseModel {

	@SerializedName("tracking_number")
	public String trackingNumber;

	@SerializedName("title")
	public String title;

	@SerializedName("remarks")
	public String remarks;

	@SerializedName("status")
	public String status;

	/**
	 * RequestData is the date wrapper, and its data is a TimeInfo; the info object is RequestInfo.
	 */
	@SerializedName("date")
	public RequestData date;

	@SerializedName("info")
	public RequestInfo info;

	@SerializedName("survey")
	public RequestSurvey survey;

	@SerializedName("duration")
	public String duration;

	public class RequestInfo {

		@SerializedName("data")
		public RequestInfoData data;

		public class RequestInfoData {

			@SerializedName("more")
			public RequestMore more;

			public class RequestMore {

				@SerializedName("data")
				public List<ServiceStatus> data;

			}
		}
	}

	public class RequestSurvey {

		@SerializedName("data")
		public RequestSurveyData data;

		public class RequestSurveyData {

			@SerializedName("survey_exist")
			public boolean surveyExist;

		}
	}

	public class RequestData {

		@SerializedName("data")
		public TimeInfo data;

	}
}
