/*
 * Shows one user's profile details in a dialog with a close button. newInstance stores the
 * UserProfile both in a field and in the dialog's kept arguments. initViews fills the text views
 * from that profile, falling back to the kept copy when the field is empty, and loads an image
 * into cardDetailIV.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.UserProfile;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;

public class CardDetailDialog 
	extends BaseDialog
	implements View.OnClickListener
{
	public static final String TAG = CardDetailDialog.class.getName();

    /**
     * lguIDTXT is bound but given no text in initViews.
     */
    @BindView(R.id.lguIDTXT)
    TextView lguIDTXT;

    @BindView(R.id.nameTXT)
    TextView nameTXT;

    @BindView(R.id.birtDateTXT)
    TextView birthDateTXT;

    @BindView(R.id.nationalityTXT)
    TextView nationalityTXT;

    @BindView(R.id.occupationTXT)
    TextView occupationTXT;

    @BindView(R.id.addressTXT)
    TextView addressTXT;

    @BindView(R.id.emailTXT)
    TextView emailTXT;

    @BindView(R.id.contactNumberTXT)
    TextView contactNumberTXT;

    @BindView(R.id.cardDetailIV)
    ImageView cardDetailIV;

    @BindView(R.id.exitBTN)
    ImageView exitBTN;

    /**
     * Null after re-creation until initViews restores it from the kept arguments.
     */
    private UserProfile userProfile;
	
	/**
	 * The profile is kept in a field and in the arguments, where a re-created dialog finds it, and
	 * initViews reads it directly, so it must be non-null and the dialog must be made through this
	 * method.
	 */
	public static CardDetailDialog newInstance(UserProfile userProfile) {
		CardDetailDialog cardDetailDialog = new CardDetailDialog();
		cardDetailDialog.userProfile = userProfile;
		KeptArguments.keep(cardDetailDialog, "userProfile", userProfile);
		return cardDetailDialog;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_card_detail;
	}

	@Override
	public void initViews() {
		exitBTN.setOnClickListener(this);
		// After re-creation, newInstance has not run on this instance, so the profile is read back
		// from the arguments it stored.
		if (userProfile == null) userProfile = KeptArguments.kept(this, "userProfile", UserProfile.class);

		nameTXT.setText(userProfile.displayName);
		birthDateTXT.setText(userProfile.birthdate);
		nationalityTXT.setText(userProfile.nationality);
		occupationTXT.setText(userProfile.occupation);
		// The address view shows the profile's barangay field.
		addressTXT.setText(userProfile.barangay);
		emailTXT.setText(userProfile.contactEmail);
		contactNumberTXT.setText(userProfile.contactNumber);

		// Picasso loads the image asynchronously from a fixed address rather than from
		// userProfile. fit() waits until cardDetailIV has a measured size and scales the image to
		// it.
		Picasso.with(getContext()).load("http://app.example/uploads/file/20180814/resized/cmvt6rd6yd081420181227.jpg").fit().into(cardDetailIV);
	}

	@Override
	public void onStart() {
		super.onStart();
		bindViews();
	}

	@Override
	public void onClick(View v) {
		// Only exitBTN dismisses the dialog. Other ids are ignored.
		switch (v.getId()) {
			case R.id.exitBTN:
				this.dismiss();
				break;
			default:
				break;
		}
	}
}
