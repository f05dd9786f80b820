/*
 * Carries one refund entry as a Gson-mapped object, with each private field bound to a JSON key by
 * its annotation. The getters and setters read and write those fields with no checks or
 * conversion. Amounts, dates, status and bank details pass through as plain strings. actionBy and
 * deletedAt are typed Object, so they accept whatever JSON shape arrives.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no constructor declared, the default no-argument one applies. Every field starts null until
 * Gson or a setter fills it.
 */
public class Refund {

    @SerializedName("refundId")
    @Expose
    private Integer refundId;
    @SerializedName("referenceNumber")
    @Expose
    private String referenceNumber;
    @SerializedName("referenceTable")
    @Expose
    private String referenceTable;
    /**
     * A JSON number such as 250 lands here as the text "250" and must be parsed before arithmetic.
     * refundAmount, transferAmount and actualChargesAmt are separate strings, and the class
     * neither sums nor compares them.
     */
    @SerializedName("refundAmount")
    @Expose
    private String refundAmount;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("refundStatus")
    @Expose
    private String refundStatus;
    @SerializedName("refundDateTime")
    @Expose
    private String refundDateTime;
    /**
     * Being Object, this takes its runtime type from the JSON: null, String, Boolean, a List or
     * Map, or by default a Double for any number. A numeric 12 therefore comes back as 12.0, and
     * casting it to Integer throws ClassCastException.
     */
    @SerializedName("actionBy")
    @Expose
    private Object actionBy;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Here deletedAt is Object while createdAt and updatedAt are String. Code that treats all
     * three timestamps alike must handle a non-string value.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bankIfscCode")
    @Expose
    private String bankIfscCode;
    @SerializedName("beneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("beneficiaryNumber")
    @Expose
    private String beneficiaryNumber;
    @SerializedName("transferAmount")
    @Expose
    private String transferAmount;
    @SerializedName("actualChargesAmt")
    @Expose
    private String actualChargesAmt;

    /**
     * The boxed Integer is null when the key is missing, so check before unboxing. A fractional or
     * out-of-range JSON value makes Gson throw during parsing.
     */
    public Integer getRefundId() {
        return refundId;
    }

    public void setRefundId(Integer refundId) {
        this.refundId = refundId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getReferenceTable() {
        return referenceTable;
    }

    public void setReferenceTable(String referenceTable) {
        this.referenceTable = referenceTable;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundDateTime() {
        return refundDateTime;
    }

    public void setRefundDateTime(String refundDateTime) {
        this.refundDateTime = refundDateTime;
    }

    public Object getActionBy() {
        return actionBy;
    }

    public void setActionBy(Object actionBy) {
        this.actionBy = actionBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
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

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryNumber() {
        return beneficiaryNumber;
    }

    public void setBeneficiaryNumber(String beneficiaryNumber) {
        this.beneficiaryNumber = beneficiaryNumber;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getActualChargesAmt() {
        return actualChargesAmt;
    }

    /**
     * Gson fills fields by reflection and skips the setters. Validation placed in any setter here
     * would only affect values set by hand.
     */
    public void setActualChargesAmt(String actualChargesAmt) {
        this.actualChargesAmt = actualChargesAmt;
    }

}
