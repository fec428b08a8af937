// Stand-in for MultiImageSelector's activity (me.nereo.multi_image_selector), which is not served
// here: it asks the system for one image (ACTION_GET_CONTENT, in a chooser that also offers the
// camera when show_camera is set), copies the picked content Uri, or the camera's "data" thumbnail,
// to a file in the cache dir and finishes with RESULT_OK and that path under "select_result".
// Nothing picked finishes with RESULT_CANCELED.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            pick = Intent.createChooser(pick, "选择图片")
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            File file = new File(getCacheDir(), "mis_" + System.currentTimeMillis() + ".jpg");
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    if (data.getData() != null) {
                        InputStream in = getContentResolver().openInputStream(data.getData());
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        in.close();
                    } else {
                        ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                } finally {
                    out.close();
                }
                ArrayList<String> paths = new ArrayList<>();
                paths.add(file.getAbsolutePath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
            } catch (Exception e) {
                file.delete();
            }
        }
        finish();
    }
}
