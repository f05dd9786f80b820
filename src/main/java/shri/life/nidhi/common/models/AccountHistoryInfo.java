/*
 * Holds one entry of an account's installment history, filled from JSON by Gson through the key
 * named in each SerializedName annotation. Gson sets the fields reflectively while parsing.
 * Callers then read and write them through plain getters and setters that neither validate nor
 * convert anything. Implementing Serializable lets a whole instance be written with Java
 * serialization, for example into a Bundle, as long as every Object field holds a serializable
 * value.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes it, and copies serialized earlier then fail to deserialize.
 */
public class AccountHistoryInfo implements Serializable {

    /**
     * This is the only Integer field, and Gson leaves it null when the key is absent or null, so
     * unboxing it into an int can throw.
     */
    @SerializedName("rdAccountHistoryId")
    @Expose
    private Integer rdAccountHistoryId;
    /**
     * Kept as a String because Gson's String adapter reads a JSON number as its text, so 42
     * arrives as "42".
     */
    @SerializedName("rdAccountId")
    @Expose
    private String rdAccountId;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a string stays a String, a
     * number becomes a Double, an object becomes a Map, and null stays null.
     */
    @SerializedName("transactionDate")
    @Expose
    private Object transactionDate;
    /**
     * Numeric-looking text such as this must be parsed before ordering, since as strings "10"
     * sorts before "9".
     */
    @SerializedName("installmentNo")
    @Expose
    private String installmentNo;
    @SerializedName("nextDueDate")
    @Expose
    private String nextDueDate;
    @SerializedName("installmentStatus")
    @Expose
    private String installmentStatus;
    /**
     * The amount stays as the exact text received, so nothing here rounds it; callers parse it
     * when they need arithmetic.
     */
    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;
    @SerializedName("rdTransactionType")
    @Expose
    private String rdTransactionType;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    /**
     * Like transactionDate, this holds a raw Gson value whose runtime type must be checked before
     * any cast.
     */
    @SerializedName("interestId")
    @Expose
    private Object interestId;
    @SerializedName("rdUpdatedBalance")
    @Expose
    private String rdUpdatedBalance;
    /**
     * Whatever JSON shape the server sends lands here unchanged as an Object, possibly a Map or
     * List.
     */
    @SerializedName("particulars")
    @Expose
    private Object particulars;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * Raw Gson value again; a nested JSON object arrives as a Map of String keys.
     */
    @SerializedName("rdHistoryOtherInfo")
    @Expose
    private Object rdHistoryOtherInfo;
    @SerializedName("transactionTypeId")
    @Expose
    private String transactionTypeId;
    /**
     * Held as Object, so a numeric id arrives as a Double, e.g. 7 becomes 7.0 when turned back
     * into text.
     */
    @SerializedName("transactionId")
    @Expose
    private Object transactionId;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    /**
     * Untyped like the other Object fields, so callers check for null, String or Double before
     * using it.
     */
    @SerializedName("installmentLateFee")
    @Expose
    private Object installmentLateFee;
    /**
     * The JSON key is snake_case while the Java name is camelCase, and only the annotation links
     * them. If the key string does not match, this field simply stays null.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Null whenever the JSON value is null or the key is missing; otherwise it holds a raw Gson
     * value.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    /**
     * May return null, per the note on the field.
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

    /**
     * Returns the raw value Gson produced, which may be a String, Double, Map or null.
     */
    public Object getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Object transactionDate) {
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

    public Object getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Object transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(String transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public Object getParticulars() {
        return particulars;
    }

    public void setParticulars(Object particulars) {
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

    public Object getInterestId() {
        return interestId;
    }

    public void setInterestId(Object interestId) {
        this.interestId = interestId;
    }

    public Object getRdHistoryOtherInfo() {
        return rdHistoryOtherInfo;
    }

    public void setRdHistoryOtherInfo(Object rdHistoryOtherInfo) {
        this.rdHistoryOtherInfo = rdHistoryOtherInfo;
    }

    public Object getInstallmentLateFee() {
        return installmentLateFee;
    }

    public void setInstallmentLateFee(Object installmentLateFee) {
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

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

}
