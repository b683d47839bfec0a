/*
 * Shows one Bulletin full screen with its image, its HTML content rendered as styled text and its
 * elapsed-time label, and lets the user share the image. Sharing starts either from shareView or
 * from the share entry of the title bar's popup menu, and both call shareMoment with the
 * bulletin's fullPath. shareMoment loads the image through Picasso into shareTarget and saves it
 * with ImageSaver. It then caches the saved File in shareFile and opens a send chooser. detail
 * comes from newInstance or, when the field is null, from KeptArguments.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.PopupMenu;
import android.text.Html;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Bulletin;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.java.ImageSaver;

public class MomentDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = MomentDialog.class.getName();

    private Bulletin detail;

    /**
     * Set only after a save reports a non-null file. Once it is set, shareMoment ignores its
     * imageUrl argument and shares this file.
     */
    private File shareFile;

    // Picasso holds a target only weakly, so the one sharing the image is kept here until it is done.
    private Target shareTarget;

    @BindView(R.id.titleBarTXT)
    TextView titleBarTXT;

    @BindView(R.id.dateTXT)
    TextView dateTXT;

    @BindView(R.id.contentTXT)
    TextView contentTXT;

    @BindView(R.id.shareView)
    View shareView;

    @BindView(R.id.imageRIV)
    ImageView imageRIV;

    @BindView(R.id.backBTN)
    ImageView backBTN;

    @BindView(R.id.titleBarOptionBTN)
    ImageView titleBarOptionBTN;

    public static MomentDialog newInstance(Bulletin detail) {

        MomentDialog dialog = new MomentDialog();

        dialog.detail = detail;
        KeptArguments.keep(dialog, "detail", detail);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_moment;
    }

    @Override
    public void initViews() {

        titleBarTXT.setText("MOMENT DETAILS");

        backBTN.setOnClickListener(this);
        shareView.setOnClickListener(this);
        titleBarOptionBTN.setOnClickListener(this);
        // The field is null on any instance not built through newInstance, so the Bulletin is read
        // back from KeptArguments under "detail".
        if (detail == null) detail = KeptArguments.kept(this, "detail", Bulletin.class);

        bindMoment(detail);
    }

    private void bindMoment(Bulletin detail) {

        Picasso.with(getContext())
                .load(detail.info.data.fullPath)
                .placeholder(R.drawable.placeholder_logo)
                .error(R.drawable.placeholder_logo)
                .into(imageRIV);

        // Html.fromHtml turns the HTML body into styled text for a plain TextView, unlike the
        // WebView that the news dialogs use.
        contentTXT.setText(Html.fromHtml(detail.info.data.content));

        dateTXT.setText(detail.date.data.timePassed);
    }

    private void shareImage(File shareFile){
        Uri image = Uri.fromFile(shareFile);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");

        share.putExtra(Intent.EXTRA_SUBJECT, "My IloIlo Moment");
        share.putExtra(Intent.EXTRA_TEXT, "My IloIlo Moment");
        share.putExtra(Intent.EXTRA_STREAM, image);

        // createChooser shows the picker on every share instead of using a remembered default app.
        startActivity(Intent.createChooser(share, "Where would you like to share this photo?"));
    }

    public void shareMoment(String imageUrl) {

        // The image is downloaded and saved only once, later shares reuse the saved file
        if(shareFile == null) {
            // The dialog is indeterminate and can't be cancelled by the user, so it stays up until
            // one of the Target callbacks below closes it.
            final ProgressDialog progress = ProgressDialog.show(getContext(), "", "Preparing to share.", true, false);

            Picasso.with(getContext())
                    .load(imageUrl)
                    .into(shareTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                            // The bitmap is saved under the name "temp", and the result comes back
                            // through onSaved rather than as a return value.
                            ImageSaver.saveBitmap(getContext(), bitmap, "temp",
                                    new ImageSaver.SaveCallback() {
                                        @Override
                                        public void onSaved(File file) {

                                            progress.cancel();
                                            // With a null file the progress closes and nothing is
                                            // shared. shareFile stays null, so the next share
                                            // starts the download again.
                                            if (file != null) {

                                                shareFile = file;

                                                shareImage(shareFile);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // A failed load only closes the progress; shareFile stays null.
                            progress.cancel();
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });
        } else shareImage(shareFile);
    }

    private void showPopupMenu(View view){
        // Below HONEYCOMB the option button shows no menu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            PopupMenu popup = new PopupMenu(getContext(), view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.pop_menu_moment, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Returning true marks any clicked item as handled.
                    switch (item.getItemId()){
                        case R.id.message_menu_remove:
                            break;
                        case R.id.message_menu_share:
                            // Uses the same share path as a tap on shareView.
                            shareMoment(detail.info.data.fullPath);
                            break;
                    }
                    return true;
                }
            });
            popup.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        makeFullScreen();
    }

    @Override
    public void onClick(View view) {

        // Three ids have cases; clicks from any other view do nothing.
        switch (view.getId()) {

            case R.id.backBTN:
                dismiss();

                break;

            case R.id.shareView:
                shareMoment(detail.info.data.fullPath);

                break;

            case R.id.titleBarOptionBTN:
                showPopupMenu(view);

                break;
        }
    }
}
