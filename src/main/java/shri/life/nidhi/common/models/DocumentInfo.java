/*
 * Carries the code, file name, path and description of one document as a Gson-mapped value that
 * can also go through Java serialization.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentInfo implements Serializable {

    /**
     * Typed Object, so Gson yields null, a String, a Double, a map or a list depending on the
     * JSON. Check the type before casting.
     */
    @SerializedName("documentDesc")
    @Expose
    private Object documentDesc;
    @SerializedName("kycCode")
    @Expose
    private String kycCode;
    @SerializedName("documentFileName")
    @Expose
    private String documentFileName;
    /**
     * Stored as received; nothing here joins the path with the file name or checks that either
     * exists.
     */
    @SerializedName("documentFilePath")
    @Expose
    private String documentFilePath;

    public String getKycCode() {
        return kycCode;
    }

    public void setKycCode(String kycCode) {
        this.kycCode = kycCode;
    }

    public String getDocumentFileName() {
        return documentFileName;
    }

    public void setDocumentFileName(String documentFileName) {
        this.documentFileName = documentFileName;
    }

    public String getDocumentFilePath() {
        return documentFilePath;
    }

    public void setDocumentFilePath(String documentFilePath) {
        this.documentFilePath = documentFilePath;
    }

    public Object getDocumentDesc() {
        return documentDesc;
    }

    public void setDocumentDesc(Object documentDesc) {
        this.documentDesc = documentDesc;
    }
}
