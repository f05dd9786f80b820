/*
 * Holds one ledger row as a Gson-mapped object: transaction fields, account fields,
 * transaction-type codes, voucher ids, several balances and cheque details. Each private field is
 * bound to a JSON key by its annotation. The accessors copy values in and out with no conversion.
 * No value is derived from another: the balances, amounts and type ids are independent strings.
 * Several fields are typed Object, so their Java type depends on the JSON received.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson can use the default no-argument one. Every field starts
 * null.
 */
public class SBAcLedger {

    /**
     * This is the only Integer field. It stays null when absent, and a fractional or out-of-range
     * value makes Gson throw while parsing.
     */
    @SerializedName("accountHistoryId")
    @Expose
    private Integer accountHistoryId;
    @SerializedName("accountId")
    @Expose
    private String accountId;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    /**
     * transactionDate, createdDate and accountCreatedDate are unparsed text. Ordering rows by date
     * needs parsing first, because comparing strings only works if every value uses the same
     * fixed-width format.
     */
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    /**
     * A JSON number such as 1200.00 is stored as the text "1200.00". Parse it before doing
     * arithmetic, and expect failure on empty text.
     */
    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;
    /**
     * This is stored as received. Changing transactionAmount through its setter does not update
     * this or any other balance field.
     */
    @SerializedName("sbUpdatedBalance")
    @Expose
    private String sbUpdatedBalance;
    /**
     * transactionTypeId, transTypeId, transTypeCode and sbTransactionType come from separate keys.
     * The class does not check that they agree.
     */
    @SerializedName("transactionTypeId")
    @Expose
    private String transactionTypeId;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    /**
     * As an Object field, a JSON number here becomes a Double by default, so 7 reads back as 7.0.
     * A string stays a String and null stays null.
     */
    @SerializedName("interestId")
    @Expose
    private Object interestId;
    @SerializedName("particulars")
    @Expose
    private String particulars;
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
     * deletedAt is Object while createdAt and updatedAt are String. Handle it without assuming it
     * holds text.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("sbTransactionType")
    @Expose
    private String sbTransactionType;
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("accountCreatedDate")
    @Expose
    private String accountCreatedDate;
    @SerializedName("sbTypeId")
    @Expose
    private String sbTypeId;
    @SerializedName("sbDepositType")
    @Expose
    private String sbDepositType;
    @SerializedName("sbAccountTypeId")
    @Expose
    private String sbAccountTypeId;
    /**
     * sbBalance, effectiveBalance and sbUpdatedBalance are three independent strings. No relation
     * between them is enforced or computed here.
     */
    @SerializedName("sbBalance")
    @Expose
    private String sbBalance;
    @SerializedName("effectiveBalance")
    @Expose
    private String effectiveBalance;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * These flags are strings, not booleans. A JSON true becomes "true" and a JSON 1 becomes "1",
     * so a check must compare the exact text that the payload uses.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("isPrimary")
    @Expose
    private String isPrimary;
    @SerializedName("transTypeId")
    @Expose
    private String transTypeId;
    @SerializedName("transTypeCode")
    @Expose
    private String transTypeCode;
    @SerializedName("transTypeDesc")
    @Expose
    private String transTypeDesc;
    @SerializedName("voucherId")
    @Expose
    private String voucherId;
    @SerializedName("voucherTypeId")
    @Expose
    private String voucherTypeId;
    @SerializedName("pretransactionId")
    @Expose
    private String pretransactionId;
    /**
     * The debit and credit balances are kept apart as raw text. Netting them, or checking them
     * against any other balance, is up to the caller.
     */
    @SerializedName("debitBalance")
    @Expose
    private String debitBalance;
    @SerializedName("creditBalance")
    @Expose
    private String creditBalance;
    @SerializedName("tempTransHistoryId")
    @Expose
    private String tempTransHistoryId;
    /**
     * Gson matches keys exactly, so the annotation text must stay identical to what the JSON
     * sends. Otherwise this field silently stays null.
     */
    @SerializedName("pretransctionAmount")
    @Expose
    private String pretransctionAmount;
    @SerializedName("paymentModeId")
    @Expose
    private String paymentModeId;
    /**
     * The cheque name, number and date are Object, while chequeRemark is String. A numeric cheque
     * number becomes a Double by default, which loses exact digits above 2^53.
     */
    @SerializedName("chequeBankName")
    @Expose
    private Object chequeBankName;
    @SerializedName("chequeNumber")
    @Expose
    private Object chequeNumber;
    @SerializedName("chequeDate")
    @Expose
    private Object chequeDate;
    @SerializedName("chequeRemark")
    @Expose
    private String chequeRemark;
    @SerializedName("sbAccountId")
    @Expose
    private String sbAccountId;
    /**
     * Unlike the other reference-style ids in this class, this one is Object. Its runtime type
     * follows the JSON value.
     */
    @SerializedName("referenceNumber")
    @Expose
    private Object referenceNumber;

    public Integer getAccountHistoryId() {
        return accountHistoryId;
    }

    public void setAccountHistoryId(Integer accountHistoryId) {
        this.accountHistoryId = accountHistoryId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getSbUpdatedBalance() {
        return sbUpdatedBalance;
    }

    public void setSbUpdatedBalance(String sbUpdatedBalance) {
        this.sbUpdatedBalance = sbUpdatedBalance;
    }

    public String getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(String transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Returns an Object whose type depends on the JSON received. Test it with instanceof before
     * casting, since a number arrives as Double, not Integer.
     */
    public Object getInterestId() {
        return interestId;
    }

    public void setInterestId(Object interestId) {
        this.interestId = interestId;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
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

    public String getSbTransactionType() {
        return sbTransactionType;
    }

    public void setSbTransactionType(String sbTransactionType) {
        this.sbTransactionType = sbTransactionType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountCreatedDate() {
        return accountCreatedDate;
    }

    public void setAccountCreatedDate(String accountCreatedDate) {
        this.accountCreatedDate = accountCreatedDate;
    }

    public String getSbTypeId() {
        return sbTypeId;
    }

    public void setSbTypeId(String sbTypeId) {
        this.sbTypeId = sbTypeId;
    }

    public String getSbDepositType() {
        return sbDepositType;
    }

    public void setSbDepositType(String sbDepositType) {
        this.sbDepositType = sbDepositType;
    }

    public String getSbAccountTypeId() {
        return sbAccountTypeId;
    }

    public void setSbAccountTypeId(String sbAccountTypeId) {
        this.sbAccountTypeId = sbAccountTypeId;
    }

    public String getSbBalance() {
        return sbBalance;
    }

    public void setSbBalance(String sbBalance) {
        this.sbBalance = sbBalance;
    }

    public String getEffectiveBalance() {
        return effectiveBalance;
    }

    public void setEffectiveBalance(String effectiveBalance) {
        this.effectiveBalance = effectiveBalance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public String getTransTypeId() {
        return transTypeId;
    }

    public void setTransTypeId(String transTypeId) {
        this.transTypeId = transTypeId;
    }

    public String getTransTypeCode() {
        return transTypeCode;
    }

    public void setTransTypeCode(String transTypeCode) {
        this.transTypeCode = transTypeCode;
    }

    public String getTransTypeDesc() {
        return transTypeDesc;
    }

    public void setTransTypeDesc(String transTypeDesc) {
        this.transTypeDesc = transTypeDesc;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getVoucherTypeId() {
        return voucherTypeId;
    }

    public void setVoucherTypeId(String voucherTypeId) {
        this.voucherTypeId = voucherTypeId;
    }

    public String getPretransactionId() {
        return pretransactionId;
    }

    public void setPretransactionId(String pretransactionId) {
        this.pretransactionId = pretransactionId;
    }

    public String getDebitBalance() {
        return debitBalance;
    }

    public void setDebitBalance(String debitBalance) {
        this.debitBalance = debitBalance;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(String creditBalance) {
        this.creditBalance = creditBalance;
    }

    public String getTempTransHistoryId() {
        return tempTransHistoryId;
    }

    public void setTempTransHistoryId(String tempTransHistoryId) {
        this.tempTransHistoryId = tempTransHistoryId;
    }

    public String getPretransctionAmount() {
        return pretransctionAmount;
    }

    public void setPretransctionAmount(String pretransctionAmount) {
        this.pretransctionAmount = pretransctionAmount;
    }

    public String getPaymentModeId() {
        return paymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public Object getChequeBankName() {
        return chequeBankName;
    }

    public void setChequeBankName(Object chequeBankName) {
        this.chequeBankName = chequeBankName;
    }

    public Object getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(Object chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public Object getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(Object chequeDate) {
        this.chequeDate = chequeDate;
    }

    public String getChequeRemark() {
        return chequeRemark;
    }

    public void setChequeRemark(String chequeRemark) {
        this.chequeRemark = chequeRemark;
    }

    public String getSbAccountId() {
        return sbAccountId;
    }

    public void setSbAccountId(String sbAccountId) {
        this.sbAccountId = sbAccountId;
    }

    public Object getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * Stores any value without checks. Gson bypasses the setters, so rules added in them would not
     * apply to parsed rows.
     */
    public void setReferenceNumber(Object referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

}
