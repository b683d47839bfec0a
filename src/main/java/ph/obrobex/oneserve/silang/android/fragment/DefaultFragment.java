/*
 * Puts several libraries to work on one screen. A click on the text view calls AuthApi's signIn,
 * Picasso loads a remote image into the image view, and Realm stores an item and reads one back
 * for the text. The fragment listens on the default EventBus only between onStart and onStop, and
 * onResponse logs the message of each AuthEvent it receives.
 */
package ph.obrobex.oneserve.silang.android.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import io.realm.Realm;

import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.api.AuthApi;
import ph.obrobex.oneserve.silang.model.realm.RealmItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class DefaultFragment extends BaseFragment {

    public static final String TAG = DefaultFragment.class.getName();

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
     * The EventBus call here is mirrored in onStop(), which makes its own call before super.onStop() runs.
     */
    @Override
    public void onStart() {
        super.onStart();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        sampleTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthApi.create(getContext()).signIn("sample.user@mail.example", "YOUR_PASSWORD");
            }
        });


        // fit() scales the image to the view's measured size, and centerCrop() fills that size by
        // cropping any overflow.
        Picasso.with(getContext()).load(imageUrl).fit().centerCrop().into(sampleIMG);

        // The instance opened here is closed at the end of initViews. The label is read before
        // close because Realm objects cannot be used once their Realm is closed.
        Realm mRealm = Realm.getDefaultInstance();

        // executeTransaction runs synchronously on this thread, so the new item exists when the
        // query below runs; each initViews call adds one more item.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                RealmItem item = bgRealm.createObject(RealmItem.class);
                item.updateLabel("Andrea");
                item.updateCount(2);
            }
        });

        RealmItem item = mRealm.where(RealmItem.class).equalTo("age", 2).findFirst();
        sampleTXT.setText(item.getDisplayLabel());
        mRealm.close();
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onResponse(AuthApi.AuthEvent event) {
        // The response is read as ApiResponse2 and used through its ApiResponse type to reach
        // message.
        ApiResponse response = event.parse(ApiResponse2.class);
        Log.e("Message", response.message);
    }
}
