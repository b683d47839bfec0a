/*
 * Shows a directory of establishments as map markers, with a list beside it and a detail panel for
 * the tapped marker. Each onResume adds a new map fragment, and its ready callback wires the map
 * listeners and calls reloadDirectory. The loaded establishments arrive as an EventBus event in
 * onResponse, which fills the adapter and draws the adapter's first item with showDirectoryOnMap;
 * choosing a list item draws that item instead. The directory field holds the list last drawn, and
 * marker titles are indexes into it, so showInfo resolves a tap against whatever
 * showDirectoryOnMap stored last.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.DirectoryMapRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.model.Establishment;
import ph.obrobex.oneserve.silang.model.EstablishmentList;
import ph.obrobex.oneserve.silang.api.EstablishmentApi;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class DirectoryMapFragment extends BaseFragment implements View.OnClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback,
        DirectoryMapRecyclerViewAdapter.DirectoryMapItemListener {

    //region Fields
    public static final String TAG = DirectoryMapFragment.class.getName();
    /**
     * Set only in onMapReady, so it stays null until the map fragment reports that the map is
     * ready.
     */
    private GoogleMap map;
    /**
     * Null while paused; onResume checks for null so that it adds a map fragment only once per
     * resume.
     */
    private SupportMapFragment mapFragment;
    private DirectoryMapRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private MainActivity mainActivity;
    /**
     * The list currently drawn on the map; showInfo looks up a tapped marker by its index into
     * this list's data.
     */
    private EstablishmentList directory;
    /**
     * Collects the position of every drawn marker so that the camera can fit them all. It is
     * replaced on each redraw, so points from an earlier list don't widen the bounds.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    @BindView(R.id.directoryRV)
    RecyclerView directoryRV;
    @BindView(R.id.directoryPB)
    ProgressBar directoryPB;
    @BindView(R.id.listBTN)
    View listBTN;
    @BindView(R.id.mapBTN)
    View mapBTN;
    @BindView(R.id.infoCON)
    View infoCON;
    @BindView(R.id.cityTXT)
    TextView cityTXT;
    @BindView(R.id.addressTXT)
    TextView addressTXT;
    @BindView(R.id.contactTXT)
    TextView contactTXT;
    //endregion

    private MarkerOptions createMarker(Establishment establishment, int position) {
        MarkerOptions mMarker = new MarkerOptions();
        mMarker.position(establishment.geolocation.toLatLng());
        // The title holds the list position as text rather than a display name, because
        // onMarkerClick parses it back with Integer.parseInt; it must stay a plain integer string.
        mMarker.title(String.valueOf(position));
        mMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.default_marker));
        return mMarker;
    }

    /**
     * Registers this fragment as the adapter's listener, so picking a list entry reaches
     * onItemSelected and redraws the map.
     */
    private void setupRecyclerView() {
        adapter = new DirectoryMapRecyclerViewAdapter(getContext());
        adapter.setListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        directoryRV.setLayoutManager(layoutManager);
        directoryRV.setAdapter(adapter);
    }

    /**
     * All work runs inside the map's loaded callback, so directory and the markers change only
     * when that callback fires, not when this method returns.
     */
    private void showDirectoryOnMap(final EstablishmentList establishmentList) {
        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                directory = establishmentList;
                // Removes the markers of the previously drawn list before this list's markers are
                // added.
                map.clear();
                boundsBuilder = new LatLngBounds.Builder();
                for (Establishment establishment : establishmentList.establishments.data) {
                    // indexOf yields the establishment's position in data, so a list of three
                    // establishments gives markers titled "0", "1" and "2".
                    map.addMarker(createMarker(establishment, establishmentList.establishments.data.indexOf(establishment)));
                    boundsBuilder.include(establishment.geolocation.toLatLng());
                }
                // build() needs at least one included point, so a list with no establishments
                // leaves the camera where it is. The padding is the dimen_40 resource, in pixels.
                if (!establishmentList.establishments.data.isEmpty())
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), getActivity().getResources().getDimensionPixelSize(R.dimen.dimen_40)));
            }
        });
    }

    //region Overrides
    @Override
    public int getLayoutId() {
        return R.layout.fragment_directory_map;
    }

    @Override
    public void initViews() {
        // The cast requires the host activity to be MainActivity; onClick reuses this reference.
        mainActivity = (MainActivity) getActivity();
        mainActivity.showTitle(getString(R.string.title_directory));

        listBTN.setOnClickListener(this);

        setupRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach onResponse only between this registration and the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.listBTN:
                mainActivity.showDirectoryList();
                break;
            default:
        }
    }

    /**
     * When response.hasNext() is true the items are appended to the adapter; otherwise they
     * replace its contents. A failed result changes neither the adapter nor the map. After a
     * success, the adapter's first item, cast to EstablishmentList, is drawn, and an empty adapter
     * clears the markers instead.
     */
    @Subscribe
    public void onResponse(EstablishmentApi.EstablishmentsEvent response) {
        JobResult result = response.parse(JobResult.class);
        if (result.success) {
            if (response.hasNext()) {
                adapter.addItems(result.data);
            } else {
                adapter.setItems(result.data);
            }
            if (adapter.getItemCount() > 0) {
                showDirectoryOnMap((EstablishmentList) adapter.getItem(0));
            } else {
                map.clear();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().add(R.id.directory_map_fl, mapFragment).commit();
            // Requesting the map starts the chain onMapReady, reloadDirectory, onResponse, so each
            // resume reloads the directory onto a new map.
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Clearing the reference lets the next onResume() add a fresh map fragment instead of skipping it.
     */
    @Override
    public void onPause() {
        super.onPause();
        getChildFragmentManager().beginTransaction().remove(mapFragment).commit();
        mapFragment = null;
    }

    //endregion

    //region Google Maps Event Implementations
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);
        // A non-null View from getInfoWindow replaces the whole default bubble, so an empty View
        // leaves the marker's info window blank and the details appear in infoCON through
        // showInfo. getInfoContents is consulted only when getInfoWindow returns null.
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return new View(getContext());
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        reloadDirectory();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map hides the detail panel that a marker tap opened.
        infoCON.setVisibility(View.GONE);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        infoCON.setVisibility(View.VISIBLE);
        showInfo(Integer.parseInt(marker.getTitle()));
        // Returning false keeps the map's default marker handling, which centres the camera on the
        // marker and opens its blank info window.
        return false;
    }
    //endregion

    //region Helper Methods
    public static DirectoryMapFragment newInstance() {
        return new DirectoryMapFragment();
    }

    public void reloadDirectory() {
        // Passes no refresh layout; the matching EstablishmentsEvent is handled by onResponse.
        EstablishmentApi.create(getContext()).loadEstablishments((SwipeRefreshLayout) null);
    }

    private void showInfo(final int i) {
        // i comes from a marker title, so it indexes directory, the list most recently drawn by
        // showDirectoryOnMap.
        Establishment establishment = directory.establishments.data.get(i);
        cityTXT.setText(establishment.name);
        addressTXT.setText(establishment.address);
        contactTXT.setText(establishment.contact);
        infoCON.setVisibility(View.VISIBLE);
    }
    //endregion

    //region List Item Event Implementations
    @Override
    public void onItemSelected(EstablishmentList establishmentList) {
        // Replaces the drawn list, so later marker taps resolve against this list.
        showDirectoryOnMap(establishmentList);
    }
    //endregion
}
