/*
 * Gson model of an establishment group: an icon whose path sits at icon.data.full_path, and the
 * establishments list at establishments.data.
 */
package ph.obrobex.oneserve.silang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class EstablishmentList extends BaseModel {

    @SerializedName("icon")
    public IconWrapper icon;

    @SerializedName("establishments")
    public EstablishmentItems establishments;

    /**
     * With no SerializedName, Gson maps this by its field name "loaded"; it starts false.
     */
    public boolean loaded = false;

    public class IconWrapper {

        @SerializedName("data")
        public IconData data;

        public class IconData {

            @SerializedName("full_path")
            public String fullPath;

        }
    }

    public class EstablishmentItems {

        @SerializedName("data")
        public List<Establishment> data;

    }
}
