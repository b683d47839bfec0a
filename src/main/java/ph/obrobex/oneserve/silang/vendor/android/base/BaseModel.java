/*
 * toJson ignores its receiver and serializes whatever object is passed in, using a new Gson on
 * each call.
 */
package ph.obrobex.oneserve.silang.vendor.android.base;

import com.google.gson.Gson;

/**
 * Root of every Gson model: the id the server sends under "id", and the JSON form of a model.
 */
public class BaseModel {

    public int id;

    public String toJson(Object model) {
        return new Gson().toJson(model);
    }
}
