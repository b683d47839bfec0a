package ph.obrobex.oneserve.silang.android.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.t;

import io.realm.Realm;

import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.api.AuthApi;
import ph.obrobex.oneserve.silang.model.realm.RealmItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class DefaultFragment extends BaseFragment {

    public static final String TAG = DefaultFragment.class.getName().toString();

    String imageUrl = "https://avisassets.abgemea.com/.imaging/featureImageLarge/dms/DMS/local/ZA/fleet/fleet-page/luxury-cars-feature.jpg";

    @BindView(R.id.sampleTXT)
    TextView sampleTXT;

    @BindView(R.id.sampleIMG)
    ImageView sampleIMG;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_default;
    }

    /**
     * The EventBus call here is mirrored in g(), which makes its own call before super.g() runs.
     */
    @Override
    public void f() {
        super.f();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void g() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.g();
    }

    @Override
    public void setupViews() {
        sampleTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthApi.create(l()).signIn("sample.user@mail.example", "YOUR_PASSWORD");
            }
        });


        t.a(l()).a(imageUrl).a().c().a(sampleIMG);

        Realm mRealm = Realm.getDefaultInstance();

        // The transaction updates an item obtained from bgRealm, the instance passed to execute,
        // not from mRealm.
        mRealm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                RealmItem item = bgRealm.a(RealmItem.class);
                item.updateLabel("Andrea");
                item.updateCount(2);
            }
        });

        // This query reads through mRealm after the transaction call returns and filters on "age"
        // equal to 2.
        RealmItem item = mRealm.b(RealmItem.class).a("age", 2).a();
        sampleTXT.setText(item.getDisplayLabel());
    }

    /**
     * greenrobot EventBus requires subscriber methods to be public with exactly one event
     * parameter.
     */
    @Subscribe
    public void onResponse(AuthApi.AuthEvent event) {
        // The response is read as ApiResponse2 and used through its ApiResponse type to reach
        // message.
        ApiResponse response = (ApiResponse) event.parse(ApiResponse2.class);
        Log.e("Message", response.message);
    }
}
