/*
 * Plain public fields filled from the answer's body. Subclasses add the payload, either one object
 * or one page of a list.
 */
package ph.obrobex.oneserve.silang.vendor.network.response;

/**
 * The envelope every server answer shares: the outcome, the message to show, the error code of
 * a 4xx/5xx body and whether a list has a further page.
 */
public class ApiResponse {

    public boolean success;

    public String message;

    public String responseCode = "";

    public boolean hasNextPage;
}
