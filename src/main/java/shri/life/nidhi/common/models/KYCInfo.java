/*
 * Groups two DocumentInfo records read from JSON by Gson, a signature and a photo. The photo comes
 * from the passport_size_photo key, so renaming the field or its accessors leaves the JSON format
 * unchanged.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KYCInfo {
    @SerializedName("signature")
    @Expose
    private DocumentInfo signature;
    @SerializedName("passport_size_photo")
    @Expose
    private DocumentInfo photo;

    public DocumentInfo getSignature() {
        return signature;
    }

    public void setSignature(DocumentInfo signature) {
        this.signature = signature;
    }

    public DocumentInfo getPhoto() {
        return photo;
    }

    public void setPhoto(DocumentInfo photo) {
        this.photo = photo;
    }
}
