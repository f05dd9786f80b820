/*
 * Holds the KYC document entries nested inside a user record, a passport-size photo and a
 * signature, each parsed by Gson and left null when its key is absent.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UserKYCInfo {
    /**
     * The snake_case key maps onto the camelCase field only through this annotation.
     */
    @SerializedName("passport_size_photo")
    @Expose
    private DocumentInfo passportSizePhoto;

    public DocumentInfo getSignature() {
        return signature;
    }

    public void setSignature(DocumentInfo signature) {
        this.signature = signature;
    }

    @SerializedName("signature")
    @Expose
    private DocumentInfo signature;

    public DocumentInfo getPassportSizePhoto() {
        return passportSizePhoto;
    }

    public void setPassportSizePhoto(DocumentInfo passportSizePhoto) {
        this.passportSizePhoto = passportSizePhoto;
    }
}
