package net.ozaydin.serkan.easy_csv;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the EasyCsv library (com.github.serkanozaydin:EasyCsv, not served by Maven Central):
 * writes header and data lines to "<name>.csv" in the app's Downloads folder, turning the column
 * separator into "," and the line separator into a line break, and reports the file through the
 * FileCallback.
 */
public class EasyCsv {
    private final Activity activity;
    private String separatorColumn = ",";
    private String separatorLine = "\n";

    public EasyCsv(Activity activity) {
        this.activity = activity;
    }

    public void setSeparatorColumn(String separator) {
        separatorColumn = separator;
    }

    public void setSeperatorLine(String separator) {
        separatorLine = separator;
    }

    /** The app's own Downloads folder needs no storage permission, so the request code goes unused. */
    public void createCsvFile(String fileName, List<String> headerList, List<String> data,
                              int permissionRequestCode, FileCallback callback) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            callback.onFail("External storage is not available");
            return;
        }
        File file = new File(dir, fileName.replace(" ", "_").replace(":", "_") + ".csv");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (String line : headerList) out.write(toCsv(line));
            for (String line : data) out.write(toCsv(line));
        } catch (IOException e) {
            callback.onFail(e.getMessage());
            return;
        }
        callback.onSuccess(file);
    }

    private String toCsv(String line) {
        return line.replace(separatorColumn, ",").replace(separatorLine, "\r\n");
    }
}
