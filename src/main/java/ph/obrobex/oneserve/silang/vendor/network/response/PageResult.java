package ph.obrobex.oneserve.silang.vendor.network.response;

/**
 * The answer for one widget, read by its subscriber as an ApiResponse2.
 */
public class PageResult<T> extends ApiResponse2<T> {
}
