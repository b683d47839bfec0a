/*
 * A fluent builder for the Intent that BaseActivity reads. with takes the context, and the setters
 * record a target class, a route, a label and optional extras. start or startWithFlags then builds
 * the Intent and launches the target. The two keys are shared with BaseActivity, which passes them
 * to navigateTo.
 */
package ph.obrobex.oneserve.silang.vendor.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity with a route and a label, which BaseActivity hands to navigateTo, plus any
 * extras, which it returns from getRouteArgs.
 */
public class Router {

    /**
     * These are package-private, because only BaseActivity in this package reads them back.
     */
    static final String KEY_ROUTE = "router_route";
    static final String KEY_LABEL = "router_label";

    public static class RouteBuilder {
        private final Context context;
        private Class<?> target;
        private String route;
        private String label;
        private Bundle extras;

        private RouteBuilder(Context context) {
            this.context = context;
        }

        /**
         * The context passed here launches the activity. A non-activity context normally needs
         * FLAG_ACTIVITY_NEW_TASK, which startWithFlags can add.
         */
        public static RouteBuilder with(Context context) {
            return new RouteBuilder(context);
        }

        public RouteBuilder target(Class<?> target) {
            this.target = target;
            return this;
        }

        public RouteBuilder route(String route) {
            this.route = route;
            return this;
        }

        public RouteBuilder label(String label) {
            this.label = label;
            return this;
        }

        public RouteBuilder extras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public void start() {
            context.startActivity(buildIntent());
        }

        /**
         * The flags are OR-ed into the Intent's flags.
         */
        public void startWithFlags(int[] flags) {
            Intent intent = buildIntent();
            // For example, passing NEW_TASK and CLEAR_TASK sets both bits on the same Intent.
            for (int flag : flags) intent.addFlags(flag);
            context.startActivity(intent);
        }

        private Intent buildIntent() {
            Intent intent = new Intent(context, target);
            // Extras are written first, so a route or label key inside them is overwritten by the
            // builder's own values below.
            if (extras != null) intent.putExtras(extras);
            // A route or label that was never set is stored as null, which BaseActivity passes on
            // to navigateTo.
            intent.putExtra(KEY_ROUTE, route);
            intent.putExtra(KEY_LABEL, label);
            return intent;
        }
    }
}
