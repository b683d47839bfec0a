/*
 * Lets the user take a photo or pick one from the gallery, crop and rotate it, and returns the
 * result as a compressed JPEG file through ImagePickerCallback. The camera and gallery buttons
 * check permissions and start activities. Their results come back through onActivityResult, which
 * passes the image URI to loadImage, and permission grants come back through
 * onRequestPermissionsResult, which retries the step that asked. The pick button starts an
 * asynchronous crop, and onCropImageComplete saves the file, reports it and dismisses.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.system.ErrnoException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.java.FileUtils;
import ph.obrobex.oneserve.silang.vendor.android.java.PermissionHelper;

public class ImagePickerDialog extends BaseDialog implements View.OnClickListener, CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener{

    public static final String TAG = ImagePickerDialog.class.getName();

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;

    @BindView(R.id.cameraBTN)
    View cameraBTN;

    @BindView(R.id.galleryBTN)
    View galleryBTN;

    @BindView(R.id.rotateLeftBTN)
    View rotateLeftBTN;

    @BindView(R.id.rotateRightBTN)
    View rotateRightBTN;

    @BindView(R.id.pickerBTN)
    View pickerBTN;

    @BindView(R.id.cancelBTN)
    View cancelBTN;

    @BindView(R.id.imageCON)
    View imageCON;

    @BindView(R.id.placeHolderIV)
    View placeHolderIV;

    @BindView(R.id.titleTXT)
    TextView titleTXT;

    public interface ImagePickerCallback{
        void onImagePicked(File image);
    }

    private File cameraFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // camera capture and gallery pick
            case 10001:
            case 10002:
                // Cancelled or failed results are ignored. getResultUri then decides whether the
                // URI is the camera file or the gallery item.
                if(resultCode == Activity.RESULT_OK)
                    loadImage(getResultUri(data));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each code matches the request that asked for it: 101 comes from openCamera and 102 from
        // openGallery. A denial does nothing.
        if(requestCode == 101 && getPermissionHelper().isGranted(grantResults))
            openCamera();
        if(requestCode == 102 && getPermissionHelper().isGranted(grantResults))
            openGallery();
        // 0 is loadImage's request to read the picked image, which is loaded once granted.
        if(requestCode == 0 && getPermissionHelper().isGranted(grantResults))
            loadImage(imageUri);
    }

    /**
     * Probes read access by opening and closing the URI. It returns true only when a
     * FileNotFoundException is caused by an ErrnoException; success or any other exception,
     * including a null stream, gives false.
     */
    public boolean needsStoragePermission(Uri uri) {
        boolean result = false;

        try {
            getContext().getContentResolver().openInputStream(uri).close();
        } catch (FileNotFoundException e) {
            result = e.getCause() instanceof ErrnoException;
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * title, fixedAspect and callback are set only by newInstance and are not kept in the
     * arguments. A re-created dialog therefore has the app name as title, a free aspect and no
     * callback.
     */
    String title;
    public static ImagePickerDialog newInstance(String title, boolean fixedAspect, ImagePickerCallback callback){
        ImagePickerDialog dialog = new ImagePickerDialog();
        dialog.title = title;
        dialog.fixedAspect = fixedAspect;
        dialog.callback = callback;
        return dialog;
    }

    /**
     * imageUri holds only a URI that is waiting for read permission; onRequestPermissionsResult
     * and initViews load it again.
     */
    private Uri imageUri;
    public void loadImage(Uri image){
        boolean requirePermissions = false;
        // Permission is requested only on API 23 and later, only when read access is not granted
        // and needsStoragePermission is true. The image is then loaded once that is granted, but the
        // crop view is shown at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && needsStoragePermission(image)) {
            requirePermissions = true;
            imageUri = image;
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }

        if (!requirePermissions) {
            cropImageView.setImageUriAsync(image);
        }

        // These run on both paths, so while permission is pending the crop view is visible without
        // a new image.
        cropImageView.setVisibility(View.VISIBLE);
        placeHolderIV.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image_picker;
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {

    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // Only when result.isSuccessful() is true is the cropped bitmap saved. Its path is then resolved
        // through FileUtils and passed to the callback, if one is set, before the dialog closes.
        if(result.isSuccessful()){
            File file = saveCompressed(view.getCroppedImage());

            String filePath = FileUtils.resolvePath(getActivity(), file.getAbsolutePath());
            file = new File(filePath);

            if(callback != null)
                callback.onImagePicked(file);

            dismiss();
        }
    }

    private File saveCompressed(Bitmap bmp) {
        // Output goes to a folder named after the app inside the app cache directory, created on
        // first use.
        File folder = new File(getActivity().getCacheDir(), getString(R.string.app_name));
        if (!folder.exists())
            folder.mkdirs();

        // Quality starts at 100 and drops by 5 after each trial encode into memory, until an
        // encode comes out smaller than 716800 bytes. Example: if the trials at 100 and 95 run and
        // 95 is under the limit, compressQuality ends at 90, which is the value the file write
        // below uses.
        int compressQuality = 100; // Set outside of loop so it can be decremented more effectively.
        int streamLength;
        do {
            ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();

            Log.d("compressBitmap", "Quality: " + compressQuality);
            bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, bmpStream);
            byte[] bmpPicByteArray = bmpStream.toByteArray();
            streamLength = bmpPicByteArray.length;
            compressQuality -= 5;
            Log.d("compressBitmap", "Size: " + streamLength / 1024 + " kb");
        } while (streamLength >= 716800);
        File bmpFile = null;
        try {
            // A new, uniquely named file is created on each call. An IOException is only logged,
            // and the method then returns null.
            bmpFile = File.createTempFile("CacheImage", ".jpg", folder);
            FileOutputStream bmpFOS = new FileOutputStream(bmpFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, bmpFOS);
            bmpFOS.flush();
            bmpFOS.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmpFile;
    }


    /**
     * The gallery path checks write storage permission with code 102. When checkPermission returns
     * false, nothing opens here, and a grant reported with 102 calls this method again.
     */
    private void openGallery(){
        if(PermissionHelper.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 102)){
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 10002);
        }
    }

    private void openCamera(){
        // Both camera and write storage permission must be held; otherwise the same pattern
        // applies with code 101.
        if(PermissionHelper.checkPermissions(getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101)){
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Ensure that there's a camera activity to handle the intent
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

                // The capture target is created before launching so that getResultUri can later
                // rebuild its URI from cameraFile. If creation fails, the camera is not started.
                cameraFile = createCameraFile();

                if(cameraFile != null){
                    Uri uri = getCameraUri();
                    // The grant flags let the camera app write through the FileProvider content
                    // URI passed as EXTRA_OUTPUT.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    if(uri != null)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                    startActivityForResult(intent, 10001);
                }
            }
        }
    }



    private File createCameraFile() {
        // This folder is on external storage, outside the app's own directories.
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/data/img/temp");
        if (!folder.exists())
            folder.mkdirs();
        File bmpFile = null;
        try {
            bmpFile = File.createTempFile("TEMP", ".png", folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpFile;
    }

    private Uri getCameraUri(){
        // The content URI is built from cameraFile through FileProvider with the authority given
        // here, which must match a provider declared for the app. It is null while no camera file
        // exists.
        return cameraFile != null ? FileProvider.getUriForFile(getActivity(), "ph.oneserv.obrobex.iloilo.provider",
                cameraFile) : null;
    }


    /**
     * A result without a data URI, including a null intent, counts as camera. One with a data URI
     * counts as camera only when its action is ACTION_IMAGE_CAPTURE; otherwise that URI is the
     * gallery item.
     */
    public Uri getResultUri(Intent data) {
        // without picked data the result comes from the camera
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }

        return isCamera ? getCameraUri() : data.getData();
    }

    boolean fixedAspect = false;

    private ImagePickerCallback callback;

    @Override
    public void initViews() {
        pickerBTN.setOnClickListener(this);
        cameraBTN.setOnClickListener(this);
        galleryBTN.setOnClickListener(this);
        rotateLeftBTN.setOnClickListener(this);
        rotateRightBTN.setOnClickListener(this);
        cancelBTN.setOnClickListener(this);
        imageCON.setOnClickListener(this);

        if(title == null)
            titleTXT.setText(getString(R.string.app_name));
        else
            titleTXT.setText(title);

        // The ratio is always 100 to 100, which is square, but it is enforced only when
        // fixedAspect is true.
        cropImageView.setFixedAspectRatio(fixedAspect);
        cropImageView.setAspectRatio(100, 100);

        // A URI still waiting for permission is loaded again here, which may ask for permission
        // again.
        if(imageUri != null)
            loadImage(imageUri);

        // The VM policy is replaced by one built with no detections enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public void onStart() {
        super.onStart();
        setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imageCON:
            case R.id.cameraBTN: openCamera(); break;
            case R.id.galleryBTN: openGallery(); break;
            case R.id.rotateLeftBTN: cropImageView.rotateImage(-90); break;
            case R.id.rotateRightBTN: cropImageView.rotateImage(90); break;
            case R.id.cancelBTN: dismiss(); break;
            // The crop runs asynchronously, and its result arrives in onCropImageComplete.
            case R.id.pickerBTN: cropImageView.getCroppedImageAsync(); break;
        }
    }
}
