/*
 * Holds one beneficiary row as Gson reads it. Each @SerializedName gives the JSON key, so a Java
 * field can be renamed without changing the name used on the wire. @Expose only matters to a Gson
 * built with excludeFieldsWithoutExposeAnnotation. Every field has a plain getter and setter that
 * pass the value through unchanged.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a bank beneficiary (searchBeneficiary rows); firstPayment 1 means the bank account is verified.
 */
public class Beneficiary {

    /**
     * Boxed, so a missing or null id stays null rather than becoming 0.
     */
    @SerializedName("beneficiaryId")
    @Expose
    private Integer beneficiaryId;
    @SerializedName("beneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * The account number and the IFSC code are kept as strings, so any leading zeros survive
     * exactly as sent.
     */
    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bankIfscCode")
    @Expose
    private String bankIfscCode;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    /**
     * Boxed Integer, null when the key is absent. Unboxing it for a comparison with 1 throws
     * NullPointerException unless null is tested first.
     */
    @SerializedName("firstPayment")
    @Expose
    private Integer firstPayment;
    /**
     * Primitive int, unlike the boxed fields above: a missing key leaves the default 0, and the
     * getter can never return null.
     */
    @SerializedName("isDeleted")
    @Expose
    private int isDeleted;

    public Integer getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(Integer beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankIfscCode() {
        return bankIfscCode;
    }

    public void setBankIfscCode(String bankIfscCode) {
        this.bankIfscCode = bankIfscCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Integer getFirstPayment() {
        return firstPayment;
    }

    public void setFirstPayment(Integer firstPayment) {
        this.firstPayment = firstPayment;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }
}
