/*
 * Lists Bulletin items in a RecyclerView using adapter_moment rows. Each row has an image, HTML
 * content, elapsed time, an option button and a container. bindViewHolder fills the row and makes
 * the adapter the click listener. onClick opens a popup menu for the option button and forwards
 * container taps to a MomentItemListener. The popup can open a MomentDialog, share the image, or
 * ask the listener to remove the bulletin. Sharing downloads the image with Picasso, saves it
 * through ImageSaver and offers the file in a chooser intent, with the download target held in
 * shareTarget meanwhile.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.StrictMode;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.File;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.dialog.MomentDialog;
import ph.obrobex.oneserve.silang.model.Bulletin;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseActivity;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;
import ph.obrobex.oneserve.silang.vendor.android.java.ImageSaver;

public class MomentRecyclerViewAdapter extends BaseRecyclerAdapter {
    /**
     * Null until setListener is called, and item clicks and remove requests are dropped until
     * then.
     */
    private MomentItemListener listener;
    // Picasso holds a target only weakly, so the one sharing an image is kept here until it is done.
    private Target shareTarget;

    public MomentRecyclerViewAdapter(Context context) {
        super(context);

        // Lifts the file URI exposure check so shared image files can be passed to other apps
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    public interface MomentItemListener extends BaseListAdapter.BaseCallback {
        void onItemClick(Bulletin item);
        void onItemRemove(Bulletin item);
    }

    public ViewHolder newViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.adapter_moment));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    private void showPopupMenu(View view) {
        // The option button's tag is the row position set in bindViewHolder, so the bulletin is
        // looked up by that index when the click happens.
        final Bulletin bulletin = (Bulletin) getItem((int) view.getTag());

        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.getMenuInflater().inflate(R.menu.pop_menu_moment, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.message_menu_view:
                        showDialog(bulletin);
                        break;
                    case R.id.message_menu_share:
                        shareImage(bulletin.info.data.fullPath);
                        break;
                    case R.id.message_menu_remove:
                        if(listener != null)
                            listener.onItemRemove(bulletin);
                        break;
                    default:
                        break;
                }

                // Every branch returns false, handled ones included, so the click is reported as
                // not consumed.
                return false;
            }
        });

        popup.show();
    }

    private void showDialog(Bulletin bulletin) {
        // The context must be a BaseActivity, or the cast that reaches its support fragment
        // manager throws.
        MomentDialog.newInstance(bulletin).show(((BaseActivity) getContext()).getSupportFragmentManager(), MomentDialog.TAG);
    }

    public void shareImage(final String imageUrl) {
        // The dialog is indeterminate and cannot be cancelled by the user. It is closed in onSaved
        // or in onBitmapFailed.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", "Preparing to share.", true, false);

        // Assigning the target to the field keeps a strong reference until a callback runs. A new
        // share replaces the previous target.
        Picasso.with(getContext()).load(imageUrl).into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Every share passes the same name, temp, to ImageSaver.
                ImageSaver.saveBitmap(getContext(), bitmap, "temp", new ImageSaver.SaveCallback() {
                    @Override
                    public void onSaved(File file) {
                        progressDialog.cancel();
                        // A null file means nothing was saved, so the dialog closes and no chooser
                        // is shown.
                        if(file != null) {

                            Uri uri = Uri.fromFile(file);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/*");
                            share.putExtra(Intent.EXTRA_SUBJECT,"My IloIlo Moment");
                            share.putExtra(Intent.EXTRA_TEXT, "My IloIlo Moment");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            getContext().startActivity(Intent.createChooser(share, "Where would you like to share this photo?"));
                        }
                    }
                });
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                progressDialog.cancel();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        holder.setItem(getItem(position));
        // The item view is also tagged with the Bulletin and given the adapter as listener.
        // onClick acts only on the optionBTN and adapterCON ids.
        holder.getItemView().setTag(holder.getItem());
        holder.getItemView().setOnClickListener(this);

        Picasso.with(getContext())
                .load(holder.getItem().info.data.fullPath)
                .placeholder(R.drawable.placeholder_logo)
                .error(R.drawable.placeholder_logo)
                .fit()
                .into(holder.imageIV);

        // An empty content string is replaced on the model itself, so the default caption stays on
        // the Bulletin after this bind. A null content throws here.
        if(holder.getItem().info.data.content.equals("")) {
            holder.getItem().info.data.content = "My Iloilo Moment.";
        }

        // The content is parsed as HTML, so markup in it is rendered instead of shown as text.
        holder.contentTXT.setText(Html.fromHtml(holder.getItem().info.data.content));
        holder.dateTXT.setText(holder.getItem().date.data.timePassed);

        holder.imageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the bulletin for the dialog using the position captured when this row
                // was bound.
                showDialog((Bulletin) getItem(position));
            }
        });

        // optionBTN carries an Integer position while adapterCON carries the Bulletin.
        // showPopupMenu and onClick cast these tags to exactly those types.
        holder.optionBTN.setTag(position);
        holder.optionBTN.setOnClickListener(this);

        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);
    }


    public void setListener(MomentItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onClick(View view) {
        // optionBTN opens the popup menu and adapterCON forwards its tagged Bulletin. Any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.optionBTN:
                showPopupMenu(view);
                break;
            case R.id.adapterCON:
                if(listener != null) {
                    listener.onItemClick((Bulletin)view.getTag());
                }
                break;
        }
    }

    /**
     * Holder whose fields are set by MomentRecyclerViewAdapter$ViewHolder_ViewBinding. getItem
     * casts the stored item to Bulletin.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imageIV)
        ImageView imageIV;

        @BindView(R.id.contentTXT)
        TextView contentTXT;

        @BindView(R.id.readMoreBTN)
        TextView readMoreBTN;

        @BindView(R.id.dateTXT)
        TextView dateTXT;

        @BindView(R.id.optionBTN)
        View optionBTN;

        @BindView(R.id.adapterCON)
        View adapterCON;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public Bulletin getItem() {
            return (Bulletin) super.getItem();
        }

    }
}
