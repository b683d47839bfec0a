/*
 * Lets the user take or pick a photo, turn it in 90-degree steps, add a message and upload a
 * snapshot of the composed view. The camera and gallery paths first check permissions with request
 * codes 101 and 102. A grant for either code in onRequestPermissionsResult reruns the same open
 * method. Picker results return to onActivityResult with codes 10001 and 10002, and
 * resolveImageUri chooses the Uri passed to showImage. showImage may defer itself behind a
 * read-permission request with code 0, keeping the Uri in permissionUri. upload saves momentCON
 * and hands the file to DocumentRequests, and a successful UploadEvent from EventBus closes the
 * dialog.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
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

import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.api.DocumentRequests;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.java.ImageSaver;
import ph.obrobex.oneserve.silang.vendor.android.java.PermissionHelper;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;

public class SendMomentDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = SendMomentDialog.class.getName();

    /**
     * Capture target for the camera, replaced on each camera launch. getTempFileUri turns it into
     * the Uri used for camera results.
     */
    private File tempFile;

    // The picked image that waits for the read permission showImage asked for.
    private Uri permissionUri;

    @BindView(R.id.momentIMG) ImageView momentIMG;
    @BindView(R.id.cameraBTN) View cameraBTN;
    @BindView(R.id.galleryBTN) View galleryBTN;
    @BindView(R.id.rotateLeftBTN) View rotateLeftBTN;
    @BindView(R.id.rotateRightBTN) View rotateRightBTN;
    @BindView(R.id.momentCON) View momentCON;
    @BindView(R.id.uploadBTN) View uploadBTN;
    @BindView(R.id.backBTN) View backBTN;
    @BindView(R.id.messageET) EditText messageET;
    @BindView(R.id.titleBarTXT) TextView titleBarTXT;

    /**
     * Only showImage sets hasImage to true, and upload refuses to run while it is false.
     */
    boolean hasImage = false;
    /**
     * Degrees applied to momentIMG. The value accumulates without wrapping, e.g. three left turns
     * give -270.
     */
    float rotation;

    public static SendMomentDialog newInstance() {
        return new SendMomentDialog();
    }

    private void openGallery() {
        // When the check fails, onRequestPermissionsResult calls this method again after a grant
        // for code 102.
        if (PermissionHelper.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 102)) {
            Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("image/*");
            startActivityForResult(i, 10002);
        }
    }

    private void openCamera() {
        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE under code 101, which
        // onRequestPermissionsResult uses to retry.
        if (PermissionHelper.checkPermissions(getActivity(), new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101)) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // If no app handles image capture, nothing is launched and no message is shown.
            if (i.resolveActivity(getContext().getPackageManager()) != null) {
                // When createTempFile returns null, the camera is not launched.
                tempFile = createTempFile();

                if (tempFile != null) {
                    Uri uri = Uri.fromFile(tempFile);

                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    if (uri != null) {
                        i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    }

                    startActivityForResult(i, 10001);
                }
            }
        }
    }

    private File createTempFile() {
        // The folder sits under the external storage root and is named after the app. A failed
        // mkdirs shows up as an IOException below, and the method then returns null.
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/data/img/temp");
        if (!dir.exists()) dir.mkdirs();

        File file = null;
        try {
            // createTempFile picks a unique name that starts with "TEMP" and ends with ".png".
            file = File.createTempFile("TEMP", ".png", dir);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    private void rotateLeft() {
        // Only the view's display rotation changes. The image data itself is not rotated.
        rotation -= 90;
        momentIMG.setRotation(rotation);
    }

    private void rotateRight() {
        rotation += 90;
        momentIMG.setRotation(rotation);
    }

    /**
     * Returns null when no capture file exists, and resolveImageUri passes that null on to
     * showImage.
     */
    private Uri getTempFileUri() {
        return tempFile != null ? Uri.fromFile(tempFile) : null;
    }

    private void upload() {

        if (!hasImage) {
            ToastHelper.show(getActivity(), "Image is required.", ToastHelper.MessageType.FAILED);
            return;
        }

        // The upload is a saved snapshot of the momentCON view, not the source image file. The
        // message text is read when the save callback runs.
        ImageSaver.saveSnapshot(getContext(), momentCON, new ImageSaver.SaveCallback() {

            @Override
            public void onSaved(File image) {

                DocumentRequests documentRequests = DocumentRequests.newInstance(getContext());

                // The outcome comes back through onResponse as a DocumentRequests.UploadEvent.
                documentRequests.uploadFile(image, messageET.getText().toString());
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Camera and gallery results are handled the same way. Cancelled or failed results are
        // ignored.
        switch (requestCode) {

            case 10001: // camera
            case 10002: // gallery
                if (resultCode == Activity.RESULT_OK) {
                    showImage(resolveImageUri(intent));
                }
                break;
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch reruns the action whose permission check raised the request. Denials do
        // nothing.
        if (requestCode == 101 && getPermissionHelper().isGranted(grantResults)) {
            openCamera();
        }
        if (requestCode == 102 && getPermissionHelper().isGranted(grantResults)) {
            openGallery();
        }
        // Code 0 is the read request from showImage, and permissionUri still holds the image
        // waiting for it.
        if (requestCode == 0 && getPermissionHelper().isGranted(grantResults)) {
            showImage(permissionUri);
        }
    }

    public void showImage(Uri uri) {
        boolean requestingPermission = false;

        // Runtime permissions exist from API 23. Below that, the image is always shown at once.
        if (Build.VERSION.SDK_INT >= 23) {

            // If reading is not yet permitted and opening the Uri fails with an ErrnoException,
            // permission is requested and the image is shown only once it is granted. Until then
            // hasImage keeps its previous value.
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && needsStoragePermission(uri)) {
                permissionUri = uri;
                requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                requestingPermission = true;
            }
        }

        if (!requestingPermission) {
            // A new image resets rotation to 0, so turns made on the previous image do not carry
            // over.
            rotation = 0;
            momentIMG.setRotation(rotation);
            momentIMG.setImageURI(uri);
            hasImage = true;
        }
    }

    /**
     * Returns the Uri of the chosen image. Camera results and results without
     * data point to the temporary capture file.
     */
    public Uri resolveImageUri(Intent photosAppIntent) {
        // A null intent, an intent without data, or an intent whose action is ACTION_IMAGE_CAPTURE
        // counts as a camera result. For example, a gallery pick with a content Uri in its data
        // returns that Uri, while an intent with no data returns the temp file Uri.
        boolean isCamera =
                (photosAppIntent == null || photosAppIntent.getData() == null) ||
                        ((photosAppIntent.getAction() != null) && photosAppIntent.getAction()
                                .equals(MediaStore.ACTION_IMAGE_CAPTURE));

        return isCamera ? getTempFileUri() : photosAppIntent.getData();
    }

    /**
     * Try opening the Uri to see if it is readable.
     * Returns true only if opening fails with an ErrnoException cause, such as a permission error.
     */
    public boolean needsStoragePermission(Uri uri) {
        InputStream is = null;
        try {
            ContentResolver cr = getActivity().getContentResolver();
            is = cr.openInputStream(uri);
        } catch (FileNotFoundException e) {
            // Only a FileNotFoundException caused by an ErrnoException counts as a permission
            // problem. Every other failure returns false, and showImage then sets the Uri
            // directly.
            if (e.getCause() instanceof ErrnoException) {
                return true;
            }
        } catch (Exception e) {
            // Other failures are not treated as permission errors.
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                // Ignore further errors.
            }
        }
        return false;
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_send_moment;
    }

    @Override public void initViews() {
        titleBarTXT.setText("CREATE MOMENT");

        cameraBTN.setOnClickListener(this);
        galleryBTN.setOnClickListener(this);
        rotateLeftBTN.setOnClickListener(this);
        rotateRightBTN.setOnClickListener(this);
        uploadBTN.setOnClickListener(this);
        backBTN.setOnClickListener(this);

        // An empty VM policy lets file:// Uris be handed to the camera app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The empty policy replaces the process-wide VM policy, so it affects the whole app and
        // not just this dialog.
        StrictMode.setVmPolicy(builder.build());
    }

    @Override public void onStart() {
        super.onStart();
        // Must stay paired with the unregister in onStop(), since EventBus rejects a second
        // registration of the same subscriber.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        setupDialog();
    }

    @Override public void onStop() {
        // Unregistering here pairs with the register in onStart, so no upload event reaches a
        // stopped dialog.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backBTN:
                dismiss();
                break;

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
                upload();
                break;
        }
    }

    /**
     * On success the dialog closes. On failure nothing visible happens, the dialog stays open and
     * upload can be tried again.
     */
    @Subscribe public void onResponse(DocumentRequests.UploadEvent uploadEvent) {
        ApiResponse2 response = uploadEvent.parse(ApiResponse2.class);
        if (response.success) {
            dismiss();
        }
    }
}
