/*
 * Shows a dialog with a scrolling list of 65 fixed barangay entries and reports the tapped entry's
 * name and id to a listener supplied by the caller, then closes. newInstance stores the listener.
 * onStart calls bindViews, and initViews wires the exit button and builds the RecyclerView. The
 * adapter gets its rows from createBarangays and reports a selection back through
 * onBarangaySelected, which forwards it to the listener. The exit button closes the dialog without
 * reporting anything.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.adapter.BarangayRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.model.Specialty;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;

/**
 * Implements both the click callback and the adapter's selection callback, so this one object
 * receives exit taps and row taps.
 */
public class BarangayDialog 
	extends BaseDialog
	implements View.OnClickListener, BarangayRecyclerViewAdapter.OnBarangaySelectedListener
{
	public static final String TAG = BarangayDialog.class.getName();

	/**
	 * Both bound views are null until BarangayDialog_ViewBinding assigns them. Code that touches
	 * them, such as initViews, must run only after binding.
	 */
	@BindView(R.id.exitBTN)
	View exitBTN;

	@BindView(R.id.categoryRV)
	RecyclerView categoryRV;

	private BarangayRecyclerViewAdapter adapter;
	private LinearLayoutManager layoutManager;

	/**
	 * Kept only in this field and never in the arguments. A dialog not built through newInstance
	 * has a null listener.
	 */
	private OnBarangaySelectedListener listener;

	public interface OnBarangaySelectedListener {
		/**
		 * Receives the Specialty's display text as barangay and its id as barangay_id.
		 */
		public void onBarangaySelected(String barangay, int barangay_id);
	}

	/**
	 * The listener may be null. The dialog still shows, but selections are then ignored.
	 */
	public static BarangayDialog newInstance(OnBarangaySelectedListener listener) {
		BarangayDialog dialog = new BarangayDialog();
		dialog.listener = listener;
		return dialog;
	}

	/**
	 * The layout manager must be set for RecyclerView to lay out any rows. The items are loaded
	 * before the adapter is attached, so the first bind already sees the full list.
	 */
	private void setupRecyclerView() {
		layoutManager = new LinearLayoutManager(getContext());

		adapter = new BarangayRecyclerViewAdapter(getContext());

		categoryRV.setLayoutManager(layoutManager);
		adapter.setItems(createBarangays());
		categoryRV.setAdapter(adapter);

		// Selection callbacks go to this dialog, which relays them in onBarangaySelected.
		adapter.setListener(BarangayDialog.this);
	}

	// Fixed list of barangays offered in the picker
	private List<Specialty> createBarangays() {
		// Entries are added in id order, 1 through 65 with no gaps, so a row's position plus one
		// equals its id.
		List<Specialty> specialties = new ArrayList<>();
		// One variable is reused for every entry, but each block assigns a new Specialty before
		// setting fields, so earlier entries keep their own values.
		Specialty specialty = null;
		specialty = new Specialty();
		specialty.id = 1;
		specialty.specialty = "Adlas";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 2;
		specialty.specialty = "Barangay Celia";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 3;
		specialty.specialty = "Anahaw 1";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 4;
		specialty.specialty = "Anahaw 2";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 5;
		specialty.specialty = "Balite 1";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 6;
		specialty.specialty = "Balite 2";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 7;
		specialty.specialty = "Balubad";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 8;
		specialty.specialty = "Banaba";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 9;
		specialty.specialty = "Batas";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 10;
		specialty.specialty = "Biga 1";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 11;
		specialty.specialty = "Biga 2";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 12;
		specialty.specialty = "Biluso";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 13;
		specialty.specialty = "Bucal";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 14;
		specialty.specialty = "Buho";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 15;
		specialty.specialty = "Bulihan";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 16;
		specialty.specialty = "Cabangaan";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 17;
		specialty.specialty = "Carmen";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 18;
		specialty.specialty = "Hoyo";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 19;
		specialty.specialty = "Hukay";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 20;
		specialty.specialty = "Iba";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 21;
		specialty.specialty = "Inchican";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 22;
		// The object is added before its name is set. The list holds a reference, so entry 22
		// still ends up with its name.
		specialties.add(specialty);
		specialty.specialty = "Ipil I";

		specialty = new Specialty();
		specialty.id = 23;
		specialty.specialty = "Ipil II";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 24;
		specialty.specialty = "Kalubkob";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 25;
		specialty.specialty = "Kaong";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 26;
		specialty.specialty = "Lalaan I";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 27;
		specialty.specialty = "Lalaan II";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 28;
		specialty.specialty = "Litlit";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 29;
		specialty.specialty = "Lucsuhin";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 30;
		specialty.specialty = "Lumil";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 31;
		specialty.specialty = "Maguyam";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 32;
		specialty.specialty = "Malabag";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 33;
		specialty.specialty = "Malaking Tatiao";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 34;
		specialty.specialty = "Mataas na Burol";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 35;
		specialty.specialty = "Muntitng Ilog";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 36;
		specialty.specialty = "Narra I";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 37;
		specialty.specialty = "Narra II";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 38;
		specialty.specialty = "Narra III";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 39;
		specialty.specialty = "Paligawan";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 40;
		specialty.specialty = "Pasong Langka";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 41;
		specialty.specialty = "Poblacion I";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 42;
		specialty.specialty = "Poblacion II";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 43;
		specialty.specialty = "Poblacion III";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 44;
		specialty.specialty = "Poblacion IV";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 45;
		specialty.specialty = "Poblacion V";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 46;
		specialty.specialty = "Pooc I";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 47;
		specialty.specialty = "Pooc II";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 48;
		specialty.specialty = "Pulong Bunga";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 49;
		specialty.specialty = "Pulong Saging";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 50;
		specialty.specialty = "Puting Kahoy";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 51;
		specialty.specialty = "Sabutan";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 52;
		specialty.specialty = "San Miguel I";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 53;
		specialty.specialty = "San Miguel II";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 54;
		specialty.specialty = "San Vicente I";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 55;
		specialty.specialty = "San Vicente II";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 56;
		specialty.specialty = "Santol";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 57;
		specialty.specialty = "Tartaria";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 58;
		specialty.specialty = "Tibig";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 59;
		specialty.specialty = "Toledo";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 60;
		specialty.specialty = "Tubuan I";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 61;
		specialty.specialty = "Tubuan II";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 62;
		specialty.specialty = "Tubuan III";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 63;
		specialty.specialty = "Ulat";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 64;
		specialty.specialty = "Ulat";
		specialties.add(specialty);

		specialty = new Specialty();
		specialty.id = 65;
		specialty.specialty = "Yakal";
		specialties.add(specialty);

		// A new list is built on every call, so each call to setupRecyclerView gets its own
		// copies.
		return specialties;
	}

	/**
	 * Converts the adapter's Specialty into the plain name and id pair of this dialog's interface.
	 * If listener is null, nothing is reported and the dialog stays open.
	 */
	@Override
	public void onBarangaySelected(Specialty specialty) {
		if (listener != null) {
			listener.onBarangaySelected(specialty.specialty, specialty.id);
			// Dismissing only after the listener returns means the caller sees the selection while
			// the dialog still exists.
			this.dismiss();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_barangays;
	}

	@Override
	public void initViews() {
		exitBTN.setOnClickListener(this);

		setupRecyclerView();
	}

	@Override
	public void onStart() {
		// Views are bound after the superclass start. Every start binds again.
		super.onStart();
		bindViews();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View view) {
		// Only exitBTN closes the dialog. Clicks from any other view fall to default and are
		// ignored.
		switch (view.getId()) {
			case R.id.exitBTN:
				this.dismiss();
				break;
			default:
				break;
		}
	}
}
