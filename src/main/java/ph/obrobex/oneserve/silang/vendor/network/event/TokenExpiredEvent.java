/*
 * Carries no fields, so subscribers react to its type alone and every instance is alike.
 */
package ph.obrobex.oneserve.silang.vendor.network.event;

/**
 * Posted on the default EventBus when the server answers that the token has expired.
 */
public class TokenExpiredEvent {

    public static TokenExpiredEvent newInstance() {
        return new TokenExpiredEvent();
    }
}
