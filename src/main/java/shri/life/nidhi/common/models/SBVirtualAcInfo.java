package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for a savings account's virtual account: its number, IFSC and the UPI string that
 * the home screens encode as a QR code.
 */
public class SBVirtualAcInfo implements Serializable {

    /**
     * Strings, so leading zeros and letters are kept.
     */
    @SerializedName("virtualAccountNumber")
    @Expose
    private String virtualAccountNumber;
    @SerializedName("virtualAccountIfsc")
    @Expose
    private String virtualAccountIfsc;
    /**
     * Gson leaves this null when the payload omits it, so check it before building a QR code.
     */
    @SerializedName("upiQrStr")
    @Expose
    private String upiQrStr;

    public String getVirtualAccountNumber() {
        return virtualAccountNumber;
    }

    public String getVirtualAccountIfsc() {
        return virtualAccountIfsc;
    }

    public String getUpiQrStr() {
        return upiQrStr;
    }
}
