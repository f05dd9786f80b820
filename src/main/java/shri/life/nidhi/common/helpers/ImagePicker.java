package shri.life.nidhi.common.helpers;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Image file helpers. */
public class ImagePicker {

    /** Writes the bitmap to the file as PNG and returns the file's path (the file is missing if writing failed). */
    public static String saveFileFromBitmap(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
