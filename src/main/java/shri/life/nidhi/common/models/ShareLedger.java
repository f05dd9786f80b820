/*
 * Holds one share-history entry as decoded by Gson: the share and entity it belongs to, share
 * count, per-share value, from and to share numbers, amounts and fees, transaction identifiers and
 * dates, and record timestamps. Fields are filled by reflection through the @SerializedName keys
 * and read or replaced through plain getters and setters that do no checking.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike ShareAccount, this class does not implement Serializable, so writing an instance with
 * ObjectOutputStream throws NotSerializableException. Only Gson or other reflection-based mappers
 * can persist it as shown.
 */
public class ShareLedger {

    /**
     * The only Integer field here: Gson reads 12 or "12" into it, leaves it null when the key is
     * missing, and fails the whole parse on text that is not a number.
     */
    @SerializedName("shareHistoryId")
    @Expose
    private Integer shareHistoryId;
    @SerializedName("shareId")
    @Expose
    private String shareId;
    /**
     * Kept as text here, while ShareAccount decodes entityId as an Integer. To match a ledger
     * entry to an account, convert one side first, for example Integer.valueOf("7").equals(7) is
     * true.
     */
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("receiptDate")
    @Expose
    private String receiptDate;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    /**
     * Share counts, share numbers and amounts are all stored as text, so a JSON 5 becomes "5". Any
     * arithmetic over these fields has to parse them and handle NumberFormatException and null.
     */
    @SerializedName("noOfShare")
    @Expose
    private String noOfShare;
    @SerializedName("perShareValue")
    @Expose
    private String perShareValue;
    @SerializedName("fromShare")
    @Expose
    private String fromShare;
    @SerializedName("toShare")
    @Expose
    private String toShare;
    @SerializedName("shareAmount")
    @Expose
    private String shareAmount;
    @SerializedName("shareFee")
    @Expose
    private String shareFee;
    @SerializedName("admissionFee")
    @Expose
    private String admissionFee;
    @SerializedName("shareTotalAmount")
    @Expose
    private String shareTotalAmount;
    @SerializedName("transactionTypeId")
    @Expose
    private String transactionTypeId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Typed Object, so Gson stores null, a String, a Double or a map depending on the JSON value,
     * and callers must check the type before use.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * Stored as a String, so a value sent as a JSON string keeps any leading zeros exactly as
     * received.
     */
    @SerializedName("chequeNumber")
    @Expose
    private String chequeNumber;
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("transTypeCode")
    @Expose
    private String transTypeCode;

    public Integer getShareHistoryId() {
        return shareHistoryId;
    }

    public void setShareHistoryId(Integer shareHistoryId) {
        this.shareHistoryId = shareHistoryId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getNoOfShare() {
        return noOfShare;
    }

    public void setNoOfShare(String noOfShare) {
        this.noOfShare = noOfShare;
    }

    public String getPerShareValue() {
        return perShareValue;
    }

    public void setPerShareValue(String perShareValue) {
        this.perShareValue = perShareValue;
    }

    public String getFromShare() {
        return fromShare;
    }

    public void setFromShare(String fromShare) {
        this.fromShare = fromShare;
    }

    public String getToShare() {
        return toShare;
    }

    public void setToShare(String toShare) {
        this.toShare = toShare;
    }

    public String getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(String shareAmount) {
        this.shareAmount = shareAmount;
    }

    public String getShareFee() {
        return shareFee;
    }

    public void setShareFee(String shareFee) {
        this.shareFee = shareFee;
    }

    public String getAdmissionFee() {
        return admissionFee;
    }

    public void setAdmissionFee(String admissionFee) {
        this.admissionFee = admissionFee;
    }

    public String getShareTotalAmount() {
        return shareTotalAmount;
    }

    public void setShareTotalAmount(String shareTotalAmount) {
        this.shareTotalAmount = shareTotalAmount;
    }

    public String getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(String transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getFinancialYearId() {
        return financialYearId;
    }

    public void setFinancialYearId(String financialYearId) {
        this.financialYearId = financialYearId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUpdateCounter() {
        return updateCounter;
    }

    public void setUpdateCounter(String updateCounter) {
        this.updateCounter = updateCounter;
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

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * Returns the code text exactly as decoded, and null when transTypeCode was absent from the
     * JSON.
     */
    public String getTransTypeCode() {
        return transTypeCode;
    }

    public void setTransTypeCode(String transTypeCode) {
        this.transTypeCode = transTypeCode;
    }
}
