/*
 * Gson model of a place with name, address, contact and a geolocation holding lat and long, which
 * converts to a Maps LatLng.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class Establishment extends BaseModel {

    @SerializedName("name")
    public String name;

    @SerializedName("address")
    public String address;

    @SerializedName("contact")
    public String contact;

    @SerializedName("geolocation")
    public Geolocation geolocation;

    public class Geolocation {

        @SerializedName("lat")
        public Double lat;

        @SerializedName("long")
        public Double lng;

        /**
         * lat and lng are boxed Doubles, so unboxing here throws NullPointerException when either
         * key was absent or null in the JSON.
         */
        public LatLng toLatLng() {
            return new LatLng(lat, lng);
        }
    }
}
