/*
 * A form for applying for a citizen card inside MainActivity. It collects name, address,
 * measurements, contact details, gender and birth date and sends them in one
 * ProfileRequests.updateProfile call. The birth date comes from a DatePickerDialog and the
 * barangay from BarangayDialog. Each writes its result into the text of its button, and those
 * texts are submitted exactly as shown. The server reply arrives as a ProfileEvent on EventBus and
 * is handled only between onStart and onStop; success moves the activity to its mayor's action
 * screen.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.dialog.BarangayDialog;
import ph.obrobex.oneserve.silang.api.ProfileRequests;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class CitizenRegistrationID extends BaseFragment implements View.OnClickListener, BarangayDialog.OnBarangaySelectedListener {
    public static final String TAG = CitizenRegistrationID.class.getName();

    public static CitizenRegistrationID newInstance() {
        return new CitizenRegistrationID();
    }

    @BindView(R.id.lastNameET) EditText lastNameET;
    @BindView(R.id.firstNameET) EditText firstNameET;
    @BindView(R.id.middleNameET) EditText middleNameET;
    @BindView(R.id.streetET) EditText streetET;
    @BindView(R.id.nationalityET) EditText nationalityET;
    @BindView(R.id.occupationET) EditText occupationET;
    @BindView(R.id.heightET) EditText heightET;
    @BindView(R.id.weightET) EditText weightET;
    @BindView(R.id.emailET) EditText emailET;
    @BindView(R.id.contactNumberET) EditText contactNumberET;
    @BindView(R.id.birthDateBTN) TextView birthDateBTN;
    @BindView(R.id.barangayBTN) TextView barangayBTN;
    @BindView(R.id.continueBTN) TextView continueBTN;
    @BindView(R.id.barangayDropDownBTN) ImageView barangayDropDownBTN;
    @BindView(R.id.maleRBTN) RadioButton maleRBTN;
    @BindView(R.id.femaleRBTN) RadioButton femaleRBTN;

    private MainActivity mainActivity;

    /**
     * year, month and day hold only today's date, as the picker's starting value; month is
     * zero-based as in Calendar.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Package-private and overwritten on each continue click, just before it is submitted.
     */
    String gender;

    @Override
    public void onBarangaySelected(String selection, int index) {
        barangayBTN.setText(selection);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_id_registration;
    }

    // Subscribes to response events
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    // Unsubscribes from response events
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        // getContext() is cast, so the host must be MainActivity or a ClassCastException follows.
        mainActivity = (MainActivity) getContext();
        mainActivity.showTitle("Apply for Citizen Card");

        birthDateBTN.setOnClickListener(this);
        barangayBTN.setOnClickListener(this);
        barangayDropDownBTN.setOnClickListener(this);
        continueBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.birthDateBTN:
                showBirthDatePicker();
                break;

            case R.id.barangayBTN:
            // The label and its arrow icon open the same dialog.
            case R.id.barangayDropDownBTN:
                BarangayDialog.newInstance(this).show(getFragmentManager(), TAG);
                break;

            case R.id.continueBTN:
                // "female" is chosen whenever male is unchecked, including when neither radio is
                // checked. The updateProfile arguments are positional strings, so their order must
                // match the method's parameters: weight comes before height. The birth date is the
                // button text in MM/dd/yyyy form, or whatever the layout shows if no date was
                // picked.
                if(maleRBTN.isChecked()) gender="male";
                else gender = "female";
                // Submit the form values
                ProfileRequests.newInstance(getContext()).updateProfile(
                        firstNameET.getText().toString(),
                        lastNameET.getText().toString(),
                        middleNameET.getText().toString(),
                        gender,
                        nationalityET.getText().toString(),
                        streetET.getText().toString(),
                        barangayBTN.getText().toString(),
                        occupationET.getText().toString(),
                        weightET.getText().toString(),
                        heightET.getText().toString(),
                        birthDateBTN.getText().toString(),
                        contactNumberET.getText().toString(),
                        emailET.getText().toString()
                );
                break;
        }
    }

    /**
     * Shows the birth date picker.
     */
    private void showBirthDatePicker() {
        // The picker always opens at today's date, not at a date picked earlier.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The picker's month is zero-based, so 1 is added. %02d pads to two digits: 5
                    // March 1990 arrives as month 2, day 5, and becomes "03/05/1990".
                    String newMonth = String.format("%02d", month + 1);
                    String newDay = String.format("%02d", dayOfMonth);
                    birthDateBTN.setText(newMonth + "/" + newDay + "/" + year);
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    @Subscribe
    public void onResponse(ProfileRequests.ProfileEvent event) {
        ApiResponse2 response2 = event.parse(ApiResponse2.class);
        if(response2.success) {
            // Both toasts show the server's own message text rather than a fixed string.
            mainActivity.showMayorsAction();
            ToastHelper.show(getActivity(), response2.message, ToastHelper.MessageType.SUCCESS );
        }
        else {
            ToastHelper.show(getActivity(), response2.message, ToastHelper.MessageType.FAILED );
        }
    }
}
