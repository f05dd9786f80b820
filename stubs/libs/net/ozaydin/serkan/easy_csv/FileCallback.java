package net.ozaydin.serkan.easy_csv;

import java.io.File;

/**
 * Stand-in for the EasyCsv library's FileCallback (com.github.serkanozaydin:EasyCsv, not served by
 * Maven Central): hears the written file or why it could not be written.
 */
public interface FileCallback {
    void onSuccess(File file);

    void onFail(String err);
}
