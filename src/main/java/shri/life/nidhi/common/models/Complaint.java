/*
 * Carries one row of the complaint list response, mapped by Gson through the @SerializedName keys.
 * Every field is a String, including the amount and the date-time, so the server's format is kept
 * as is. Any arithmetic or date parsing is left to the code that reads the row. Each field has a
 * plain getter and setter.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a complaint raised on a fund transfer (complaintList rows).
 */
public class Complaint {

    /**
     * An amount sent as a JSON number is still read into this String by Gson, as its text.
     */
    @SerializedName("transferAmount")
    @Expose
    private String transferAmount;
    @SerializedName("complaintNumber")
    @Expose
    private String complaintNumber;
    @SerializedName("referenceNumber")
    @Expose
    private String referenceNumber;
    @SerializedName("complaintDateTime")
    @Expose
    private String complaintDateTime;
    @SerializedName("status")
    @Expose
    private String status;

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getComplaintNumber() {
        return complaintNumber;
    }

    public void setComplaintNumber(String complaintNumber) {
        this.complaintNumber = complaintNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getComplaintDateTime() {
        return complaintDateTime;
    }

    public void setComplaintDateTime(String complaintDateTime) {
        this.complaintDateTime = complaintDateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
