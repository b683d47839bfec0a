/*
 * Lets the user attach a photo from the camera or the gallery, rotate it, add a message and a
 * type, and upload it as a report. Camera and gallery intents come back through onActivityResult,
 * which resolves the image URI and passes it to setImage. When storage or camera permissions are
 * missing, the request code sends the grant back to repeat the same action. Upload saves a
 * snapshot of the image container and sends it through ReportApi. The reply arrives as an EventBus
 * event, received only while the dialog is started; a successful reply notifies the listener and
 * closes the dialog.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.api.ReportApi;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.java.ImageSaver;
import ph.obrobex.oneserve.silang.vendor.android.java.PermissionHelper;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;

public class SendReportDialog extends BaseDialog implements View.OnClickListener, TypeDialog.TypeSelectionListener {

    /**
     * Also used as the fragment tag when onClick shows the type picker.
     */
    public final static String TAG = SendReportDialog.class.getName();

    /**
     * The listener is set here rather than in a constructor; when it is null, onResponse skips the
     * callback and leaves the dialog open.
     */
    public static SendReportDialog newInstance(SendReportDialog.OnReportSentListener listener) {
        SendReportDialog dialog = new SendReportDialog();
        dialog.listener = listener;
        return dialog;
    }

    @BindView(R.id.momentIMG) ImageView momentIMG;
    @BindView(R.id.cameraBTN) View cameraBTN;
    @BindView(R.id.galleryBTN) View galleryBTN;
    @BindView(R.id.rotateLeftBTN) View rotateLeftBTN;
    @BindView(R.id.rotateRightBTN) View rotateRightBTN;
    @BindView(R.id.momentCON) View momentCON;
    @BindView(R.id.uploadBTN) View uploadBTN;
    @BindView(R.id.backBTN) View backBTN;
    @BindView(R.id.typeBTN) View typeBTN;
    @BindView(R.id.messageET) EditText messageET;
    @BindView(R.id.titleBarTXT) TextView titleBarTXT;
    @BindView(R.id.typeTXT) TextView typeTXT;

    /**
     * Cumulative preview angle in degrees. setImage resets it to 0, and the rotate buttons step it
     * by 90 without wrapping, so three left turns give -270.
     */
    float rotation;
    /**
     * Temp file made by openCamera and read back through getCaptureUri when the camera result
     * arrives; each camera launch replaces it.
     */
    private File captureFile;
    // The picked image that waits for the read permission setImage asked for.
    private Uri permissionUri;
    private SendReportDialog.OnReportSentListener listener;

    /**
     * Set to true once setImage shows a picture, and checked by submitReport; nothing in this
     * class sets it back to false.
     */
    boolean hasImage = false;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_send_report;
    }

    @Override
    public void initViews() {
        titleBarTXT.setText("CREATE REPORT");
        cameraBTN.setOnClickListener(this);
        galleryBTN.setOnClickListener(this);
        rotateLeftBTN.setOnClickListener(this);
        rotateRightBTN.setOnClickListener(this);
        uploadBTN.setOnClickListener(this);
        backBTN.setOnClickListener(this);
        typeBTN.setOnClickListener(this);
        // Reset the VM policy so file:// URIs can be handed to the camera app
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 10001 comes from openCamera and 10002 from openGallery; both share one resolution
            // step, which tells them apart by the returned intent.
            case 10001:
            case 10002:
                // A cancelled pick or capture leaves the current preview and rotation untouched.
                if (resultCode != Activity.RESULT_OK) return;
                setImage(resolveImageUri(data));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // These codes match the ones openCamera, openGallery and setImage (0) pass in. The action
        // is repeated only when every requested permission came back granted.
        if (requestCode == 101)
            if (getPermissionHelper().isGranted(grantResults))
                openCamera();
        if (requestCode == 102)
            if (getPermissionHelper().isGranted(grantResults))
                openGallery();
        if (requestCode == 0)
            if (getPermissionHelper().isGranted(grantResults))
                setImage(permissionUri);
    }

    /**
     * If read permission is missing and the URI cannot be opened at the file-system level,
     * permission is requested instead. In that case nothing is displayed until it is granted, and
     * rotation and hasImage stay unchanged.
     */
    public void setImage(Uri uri) {
        boolean requestingPermission = false;
        // The check applies only from API 23, where runtime permissions exist; on older versions
        // the image is always shown directly.
        if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is requested only when opening the URI actually fails at the file-system
            // level, so content the resolver can already read is shown without asking.
            if (needsStoragePermission(uri)) {
                permissionUri = uri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                requestingPermission = true;
            }
        }
        if (!requestingPermission) {
            rotation = 0;
            momentIMG.setRotation(rotation);
            momentIMG.setImageURI(uri);
            hasImage = true;
        }
    }

    /**
     * Returns the capture-file URI when the intent is null, carries no data, or has the
     * ACTION_IMAGE_CAPTURE action; otherwise it returns the intent's data. For example, a gallery
     * pick with a data URI and no action yields that data URI.
     */
    public Uri resolveImageUri(Intent data) {
        // Without returned data the picture is the one written to the capture file
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // Before any camera launch, getCaptureUri gives null, so setImage can receive null here.
        return isCamera ? getCaptureUri() : data.getData();
    }

    /**
     * Tests readability by opening a stream on the URI and closing it at once. Only a
     * FileNotFoundException caused by an ErrnoException, an OS-level errno failure, counts as
     * needing permission; a successful open or any other failure returns false.
     */
    public boolean needsStoragePermission(Uri contentUri) {
        try {
            InputStream stream = getActivity().getContentResolver().openInputStream(contentUri);
            stream.close();
        } catch (FileNotFoundException e) {
            return e.getCause() instanceof ErrnoException;
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public void onSelected(String type, int typeID) {
        typeTXT.setText(type);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means upload replies that arrive while the
        // dialog is stopped never reach onResponse.
        EventBus.getDefault().register(this);
        setupDialog();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cameraBTN:
                openCamera();
                break;
            case R.id.galleryBTN:
                openGallery();
                break;
            case R.id.rotateLeftBTN:
                rotateLeft();
                break;
            case R.id.rotateRightBTN:
                rotateRight();
                break;
            case R.id.uploadBTN:
                submitReport();
                break;
            case R.id.backBTN:
                dismiss();
                break;
            case R.id.typeBTN:
                TypeDialog.newInstance(this).show(getFragmentManager(), TAG);
                break;
        }
    }

    private void openGallery() {
        // When checkPermission returns false, nothing is launched here; a grant reported under
        // code 102 makes onRequestPermissionsResult call openGallery again.
        if(PermissionHelper.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 102)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 10002);
        }
    }

    private void openCamera() {
        // Both permissions are checked together under code 101, which onRequestPermissionsResult
        // maps back to openCamera.
        if(PermissionHelper.checkPermissions(getActivity(), new String[]{ Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 101)) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Nothing happens when no installed app can handle the capture intent.
            if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                captureFile = createCaptureFile();
                // If the temp file could not be created, the camera is not launched.
                if (captureFile != null) {
                    Uri captureUri = Uri.fromFile(captureFile);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (captureUri != null) {
                        // With EXTRA_OUTPUT set, the camera writes into captureFile; this is why
                        // resolveImageUri falls back to the capture URI.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                    }
                    startActivityForResult(takePictureIntent, 10001);
                }
            }
        }
    }

    private File createCaptureFile() {
        // Directory under the external storage root, named from the app_name resource plus
        // /data/img/temp; mkdirs creates any missing parents.
        File imagePath = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/data/img/temp");
        if (!imagePath.exists())
            imagePath.mkdirs();

        File imageFile = null;
        try {
            // createTempFile adds a unique part between "TEMP" and ".png", so repeated captures do
            // not overwrite each other; on IOException null is returned.
            imageFile = File.createTempFile("TEMP", ".png", imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    private void rotateLeft() {
        rotation = rotation - 90;
        momentIMG.setRotation(rotation);
    }

    private void rotateRight() {
        rotation = rotation + 90;
        momentIMG.setRotation(rotation);
    }

    /**
     * Null until openCamera has created a file.
     */
    private Uri getCaptureUri() {
        return captureFile != null ? Uri.fromFile(captureFile) : null;
    }

    private void submitReport() {
        // Only an image is required; the message and type may be empty.
        if(!hasImage) {
            ToastHelper.show(getActivity(), "Image is required.", ToastHelper.MessageType.FAILED);
        } else {
            // The snapshot is taken of momentCON rather than the picked URI. The upload starts
            // from the save callback, reading the message and type text at that moment.
            ImageSaver.saveSnapshot(getContext(), momentCON, new ImageSaver.SaveCallback() {
                @Override public void onSaved(File imageFile) {
                    // The reply is not handled here; it comes back as an UploadEvent to
                    // onResponse.
                    ReportApi.create(getContext()).uploadReport(
                            imageFile,
                            messageET.getText().toString(),
                            typeTXT.getText().toString()
                    );
                }
            });
        }
    }

    /**
     * onResponse calls this once, after a successful upload and just before the dialog dismisses
     * itself.
     */
    public interface OnReportSentListener {
        void onReportSent();
    }

    @Subscribe
    public void onResponse(ReportApi.UploadEvent event) {
        ApiResponse response = event.parse(ApiResponse.class);
        // A failed reply, or a missing listener, leaves the dialog open with its current contents.
        if (!response.success || listener == null) return;
        listener.onReportSent();
        dismiss();
    }

}
