/*
 * The same envelope as ApiResponse, with data holding the page's items.
 */
package ph.obrobex.oneserve.silang.vendor.network.response;

import java.util.List;

/**
 * An answer carrying one page of a list.
 */
public class JobResult<T> extends ApiResponse {

    public List<T> data;
}
