/*
 * Holds one installment record that Gson reads from or writes to JSON, with each private field
 * bound by its annotation to a fixed JSON key. Gson sets the fields directly by reflection, so the
 * setters serve code that builds or edits a record by hand. The getters return the stored values
 * unchanged. Apart from the Integer history id and the Double lateFee, amounts, dates, balances
 * and identifiers are all kept as raw strings. Parsing them into numbers or dates is left to the
 * caller.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a no-argument one. A new instance starts with every
 * field null until Gson or a setter fills it.
 */
public class RDInstallmentFeeInfo {

    @SerializedName("rdAccountHistoryId")
    @Expose
    private Integer rdAccountHistoryId;
    @SerializedName("rdAccountId")
    @Expose
    private String rdAccountId;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("installmentNo")
    @Expose
    private String installmentNo;
    /**
     * Dates stay as the text received, in whatever format the JSON uses. Comparing or sorting them
     * needs parsing by the caller.
     */
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("nextDueDate")
    @Expose
    private String nextDueDate;
    /**
     * Gson stores a JSON number such as 1500.50 in this String field as the text "1500.50". Any
     * arithmetic needs an explicit parse, which fails on empty or non-numeric text.
     */
    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;
    @SerializedName("rdUpdatedBalance")
    @Expose
    private String rdUpdatedBalance;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("transactionTypeId")
    @Expose
    private String transactionTypeId;
    @SerializedName("particulars")
    @Expose
    private String particulars;
    @SerializedName("installmentStatus")
    @Expose
    private String installmentStatus;
    @SerializedName("rdTransactionType")
    @Expose
    private String rdTransactionType;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("interestId")
    @Expose
    private String interestId;
    @SerializedName("rdHistoryOtherInfo")
    @Expose
    private String rdHistoryOtherInfo;
    /**
     * This text fee and the Double lateFee below come from separate keys. Nothing here keeps them
     * in step, so a payload may fill either, both or neither.
     */
    @SerializedName("installmentLateFee")
    @Expose
    private String installmentLateFee;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    /**
     * These snake_case keys map onto camelCase fields, unlike the other keys, which match their
     * field names exactly.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

    /**
     * As a boxed Double this stays null when the key is absent, which is different from a fee of
     * 0.0.
     */
    @SerializedName("lateFee")
    @Expose
    private Double lateFee;

    /**
     * Returns null when the key was absent or null in the JSON, so unboxing straight into an int
     * throws NullPointerException. A JSON value with a fraction or beyond int range makes Gson
     * throw while parsing.
     */
    public Integer getRdAccountHistoryId() {
        return rdAccountHistoryId;
    }

    public void setRdAccountHistoryId(Integer rdAccountHistoryId) {
        this.rdAccountHistoryId = rdAccountHistoryId;
    }

    public String getRdAccountId() {
        return rdAccountId;
    }

    public void setRdAccountId(String rdAccountId) {
        this.rdAccountId = rdAccountId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getInstallmentNo() {
        return installmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        this.installmentNo = installmentNo;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public void setNextDueDate(String nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getRdUpdatedBalance() {
        return rdUpdatedBalance;
    }

    public void setRdUpdatedBalance(String rdUpdatedBalance) {
        this.rdUpdatedBalance = rdUpdatedBalance;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(String transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getInstallmentStatus() {
        return installmentStatus;
    }

    public void setInstallmentStatus(String installmentStatus) {
        this.installmentStatus = installmentStatus;
    }

    public String getRdTransactionType() {
        return rdTransactionType;
    }

    public void setRdTransactionType(String rdTransactionType) {
        this.rdTransactionType = rdTransactionType;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getInterestId() {
        return interestId;
    }

    public void setInterestId(String interestId) {
        this.interestId = interestId;
    }

    public String getRdHistoryOtherInfo() {
        return rdHistoryOtherInfo;
    }

    public void setRdHistoryOtherInfo(String rdHistoryOtherInfo) {
        this.rdHistoryOtherInfo = rdHistoryOtherInfo;
    }

    public String getInstallmentLateFee() {
        return installmentLateFee;
    }

    public void setInstallmentLateFee(String installmentLateFee) {
        this.installmentLateFee = installmentLateFee;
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

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Double getLateFee() {
        return lateFee;
    }

    /**
     * Stores the given value as is, null or negative included. Gson does not call this when
     * parsing, so a check added here would not run on deserialized data.
     */
    public void setLateFee(Double lateFee) {
        this.lateFee = lateFee;
    }

}
