/*
 * Base activity whose open methods each start one destination activity through
 * Router.RouteBuilder, naming a route and passing the caller's label. Model arguments travel in a
 * Bundle as Gson JSON strings under a per-type key (request_item, service_item, subservice_item,
 * widget_item), and the registration email goes under "email", so the receiving activity must read
 * the same key. openMain and openLanding also finish this activity; the other methods leave it on
 * the back stack.
 */
package ph.obrobex.oneserve.silang.android.route;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import ph.obrobex.oneserve.silang.android.activity.AssessorActivity;
import ph.obrobex.oneserve.silang.android.activity.HistoryActivity;
import ph.obrobex.oneserve.silang.android.activity.JobActivity;
import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.activity.RegistrationActivity;
import ph.obrobex.oneserve.silang.android.activity.SettingsActivity;
import ph.obrobex.oneserve.silang.android.activity.WidgetActivity;
import ph.obrobex.oneserve.silang.model.ArticleDetail;
import ph.obrobex.oneserve.silang.model.Request;
import ph.obrobex.oneserve.silang.model.Service;
import ph.obrobex.oneserve.silang.model.WorkItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseActivity;
import ph.obrobex.oneserve.silang.vendor.android.base.Router;

/*
 * Route Activity needs
 *
 * - Handle routing from one Activity to another */
public class RouteActivity extends BaseActivity {

	/*Opens request */
	public void openRequest(Request request, String label) {
		Bundle bundle = new Bundle();

		// The key is the only thing that differs from openService and openSubservice, which use
		// the same target and route.
		bundle.putString("request_item", new Gson().toJson(request));

		Router.RouteBuilder.with(this)
				.target(AssessorActivity.class)
				.route("assessor")
				.label(label)
				.extras(bundle)
				.start();
	}

	public void openService(Service service, String label) {
		Bundle bundle = new Bundle();

		bundle.putString("service_item", new Gson().toJson(service));

		Router.RouteBuilder.with(this)
				.target(AssessorActivity.class)
				.route("assessor")
				.label(label)
				.extras(bundle)
				.start();
	}

	public void openSubservice(ArticleDetail subservice, String label) {
		Bundle bundle = new Bundle();

		bundle.putString("subservice_item", new Gson().toJson(subservice));

		Router.RouteBuilder.with(this)
				.target(AssessorActivity.class)
				.route("assessor")
				.label(label)
				.extras(bundle)
				.start();
	}

	/**
	 * ListFragment calls this with the item's type, "single_page" or "list", as the label.
	 */
	public void openWidget(WorkItem widget, String label) {
		Bundle bundle = new Bundle();

		bundle.putString("widget_item", new Gson().toJson(widget));

		Router.RouteBuilder.with(this)
				.target(WidgetActivity.class)
				.route("widget")
				.label(label)
				.extras(bundle)
				.start();
	}

	public void openRegistration(String email, String label) {
		Bundle bundle = new Bundle();

		bundle.putString("email", email);

		Router.RouteBuilder.with(this)
				.target(RegistrationActivity.class)
				.route("registration")
				.label(label)
				.extras(bundle)
				.start();
	}

	public void openMain(String label) {
		// The three flags are OR-ed into one int; with NEW_TASK and CLEAR_TASK together Android
		// clears the existing task before MainActivity starts, and finish() ends this activity as
		// well.
		Router.RouteBuilder.with(this)
				.target(MainActivity.class)
				.route("main")
				.label(label)
				.startWithFlags(new int[] {
						Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TASK
				});

		finish();
	}

	public void openSettings(String label) {
		Router.RouteBuilder.with(this)
				.target(SettingsActivity.class)
				.route("settings")
				.label(label)
				.start();
	}

	public void openJob(String label) {
		Router.RouteBuilder.with(this)
				.target(JobActivity.class)
				.route("job")
				.label(label)
				.start();
	}

	public void openHistory(String label) {
		Router.RouteBuilder.with(this)
				.target(HistoryActivity.class)
				.route("history")
				.label(label)
				.start();
	}

	/**
	 * Uses route "registration" and the fixed label "splash", so code matching on the route name
	 * sees this start as "registration".
	 */
	public void openLanding() {
		Router.RouteBuilder.with(this)
				.target(LandingActivity.class)
				.route("registration")
				.label("splash")
				.start();

		finish();
	}
}
