/*
 * Holds the nested detail object of a transaction as Gson reads it from JSON, covering account
 * numbers, bank codes, holder names, transfer amounts, status and references. Several Java field
 * names differ from the JSON keys they are bound to, and the key in @SerializedName alone decides
 * what is read and written. Any subset of keys may be present, and fields whose keys are missing
 * stay null. Accessors only get or set the stored values, with no checks or derived values.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Like Transaction, Gson fills it by reflection after the default constructor. Being Serializable
 * lets it be written as part of a serialized Transaction.
 */
public class TransactionDetail implements Serializable {

    @SerializedName("virtualAccountId")
    @Expose
    private Integer virtualAccountId;
    @SerializedName("virtualAccountDetailId")
    @Expose
    private Integer virtualAccountDetailId;
    @SerializedName("transactionId")
    @Expose
    private Integer transactionId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * The field name differs from its key: payerAcNo is read from "bene_account_no" and
     * payerAcIFSC from "bene_account_ifsc". Gson also writes them back under those keys, so code
     * that handles raw JSON must use the keys, not the field names.
     */
    @SerializedName("bene_account_no")
    @Expose
    private String payerAcNo;

    @SerializedName("bene_account_ifsc")
    @Expose
    private String payerAcIFSC;

    @SerializedName("transfer_type")
    @Expose
    private String transferType;

    @SerializedName("transfer_amt")
    @Expose
    private String transferAmt;

    /**
     * In the same way, receivedAcNo and receivedAcIFSC come from the "rmtr_account_no" and
     * "rmtr_account_ifsc" keys.
     */
    @SerializedName("rmtr_account_no")
    @Expose
    private String receivedAcNo;

    @SerializedName("rmtr_account_ifsc")
    @Expose
    private String receivedAcIFSC;

    /**
     * accountIfsc, bankIfscCode and the two IFSC fields above come from four separate keys, and
     * each is filled only from its own key.
     */
    @SerializedName("accountIfsc")
    @Expose
    private String accountIfsc;
    @SerializedName("verificationId")
    @Expose
    private Integer verificationId;
    @SerializedName("beneficiaryId")
    @Expose
    private Integer beneficiaryId;


    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("transactionRef")
    @Expose
    private String transactionRef;

    /**
     * The field keeps the underscore of its key, so its accessors are named getCredited_at and
     * setCredited_at.
     */
    @SerializedName("credited_at")
    @Expose
    private String credited_at;


    public String getPayerAcNo() {
        return payerAcNo;
    }

    public void setPayerAcNo(String payerAcNo) {
        this.payerAcNo = payerAcNo;
    }

    public String getPayerAcIFSC() {
        return payerAcIFSC;
    }

    public void setPayerAcIFSC(String payerAcIFSC) {
        this.payerAcIFSC = payerAcIFSC;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public String getTransferAmt() {
        return transferAmt;
    }

    public void setTransferAmt(String transferAmt) {
        this.transferAmt = transferAmt;
    }

    public String getReceivedAcNo() {
        return receivedAcNo;
    }

    public void setReceivedAcNo(String receivedAcNo) {
        this.receivedAcNo = receivedAcNo;
    }

    public String getReceivedAcIFSC() {
        return receivedAcIFSC;
    }

    public void setReceivedAcIFSC(String receivedAcIFSC) {
        this.receivedAcIFSC = receivedAcIFSC;
    }


    /**
     * Fields declared after the accessors bind to JSON in the same way, because Gson reads every
     * declared field wherever it appears in the class.
     */
    @SerializedName("accountType")
    @Expose
    private String accountType;

    /**
     * payerName is read from "accountHolderName", a different key from "bankAccountHolderName" and
     * "beneficiaryName" below.
     */
    @SerializedName("accountHolderName")
    @Expose
    private String payerName;

    @SerializedName("bankIfscCode")
    @Expose
    private String bankIfscCode;

    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;

    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * Boxed, so it stays null when the key is absent.
     */
    @SerializedName("refundId")
    @Expose
    private Integer refundId;

    /**
     * The "transactionNo" key is stored in failedTransactionNo. The Java name has no effect on
     * which values are parsed into it.
     */
    @SerializedName("transactionNo")
    @Expose
    private String failedTransactionNo;

    @SerializedName("bankAccountHolderName")
    @Expose
    private String bankAccountHolderName;

    @SerializedName("beneficiaryName")
    @Expose
    private String beneficiaryName;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getVirtualAccountDetailId() {
        return virtualAccountDetailId;
    }

    public void setVirtualAccountDetailId(Integer virtualAccountDetailId) {
        this.virtualAccountDetailId = virtualAccountDetailId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getVirtualAccountId() {
        return virtualAccountId;
    }

    public void setVirtualAccountId(Integer virtualAccountId) {
        this.virtualAccountId = virtualAccountId;
    }

    public String getAccountIfsc() {
        return accountIfsc;
    }

    public void setAccountIfsc(String accountIfsc) {
        this.accountIfsc = accountIfsc;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }


    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getVerificationId() {
        return verificationId;
    }

    public void setVerificationId(Integer verificationId) {
        this.verificationId = verificationId;
    }

    public Integer getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(Integer beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getBankAccountHolderName() {
        return bankAccountHolderName;
    }

    public void setBankAccountHolderName(String bankAccountHolderName) {
        this.bankAccountHolderName = bankAccountHolderName;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public Integer getRefundId() {
        return refundId;
    }

    public void setRefundId(Integer refundId) {
        this.refundId = refundId;
    }

    /**
     * Returns the value read from the "transactionNo" key, or null if that key was absent.
     */
    public String getFailedTransactionNo() {
        return failedTransactionNo;
    }

    public void setFailedTransactionNo(String failedTransactionNo) {
        this.failedTransactionNo = failedTransactionNo;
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


    public String getTransactionRef() {
        return transactionRef;
    }

    public void setTransactionRef(String transactionRef) {
        this.transactionRef = transactionRef;
    }

    /**
     * Returns the raw "credited_at" text with no parsing.
     */
    public String getCredited_at() {
        return credited_at;
    }

    public void setCredited_at(String credited_at) {
        this.credited_at = credited_at;
    }
}
