/*
 * Holds one transaction record that Gson reads from or writes to JSON. Each private field is tied
 * to one JSON key by @SerializedName. @Expose marks the field for inclusion when Gson is built to
 * use only exposed fields. Gson fills the fields, including the nested TransactionDetail, and the
 * rest of the program reads them through the getters. The class keeps no shared state, derives no
 * field from another and needs no order of calls. It is Serializable, so a whole record, nested
 * detail included, can be written with Java serialization.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills the fields by reflection after using the default constructor, not through the
 * setters, so logic added to a setter would not run during parsing.
 */
public class Transaction implements Serializable {

    /**
     * Every Integer field is boxed. When the JSON lacks the key or sends null, the field stays
     * null, and unboxing it into an int, for example in arithmetic or a switch, throws
     * NullPointerException.
     */
    @SerializedName("ledgerHistoryId")
    @Expose
    private Integer ledgerHistoryId;
    @SerializedName("transactionId")
    @Expose
    private Integer transactionId;
    /**
     * Codes like this one are stored as received. Nothing in this class checks them against a
     * fixed set, so code that compares codes must handle null and unknown values.
     */
    @SerializedName("actionTypeCode")
    @Expose
    private String actionTypeCode;
    @SerializedName("beneficiaryName")
    @Expose
    private String beneficiaryName;

    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("ledgerId")
    @Expose
    private Integer ledgerId;
    /**
     * Amounts and balances are kept as text. Gson's String adapter also accepts a JSON number, so
     * both "100.50" and 100.5 arrive as strings. Nothing here parses them, so the caller must
     * convert them before doing arithmetic and must decide how to treat null or non-numeric text.
     */
    @SerializedName("txnAmount")
    @Expose
    private String txnAmount;
    @SerializedName("updatedBalance")
    @Expose
    private String updatedBalance;
    @SerializedName("transactionTypeId")
    @Expose
    private Integer transactionTypeId;
    /**
     * Date and time values are plain strings in whatever layout the source sends. Ordering them as
     * strings matches time order only if every value uses the same fixed-width layout.
     */
    @SerializedName("transactionDateTime")
    @Expose
    private String transactionDateTime;
    @SerializedName("particulars")
    @Expose
    private String particulars;
    @SerializedName("paymentModeId")
    @Expose
    private Integer paymentModeId;
    @SerializedName("institutionId")
    @Expose
    private Integer institutionId;
    /**
     * isActive and isDeleted are numeric flags, not booleans. A JSON true or false under these
     * keys makes Gson fail with a JsonSyntaxException instead of filling the field.
     */
    @SerializedName("isActive")
    @Expose
    private Integer isActive;
    @SerializedName("isDeleted")
    @Expose
    private Integer isDeleted;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Because the field is declared as Object, Gson picks the Java type from the JSON value: a
     * string becomes a String, a number a Double, an object a LinkedTreeMap and an array an
     * ArrayList. Callers must check the type before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("transactionTypeCode")
    @Expose
    private String transactionTypeCode;
    @SerializedName("transactionTypeDesc")
    @Expose
    private String transactionTypeDesc;

    @SerializedName("transactionType")
    @Expose
    private String transactionType;
    @SerializedName("paymentModeCode")
    @Expose
    private String paymentModeCode;
    @SerializedName("paymentModeDesc")
    @Expose
    private String paymentModeDesc;
    @SerializedName("transactionNo")
    @Expose
    private String transactionNo;
    @SerializedName("transactionRef")
    @Expose
    private String transactionRef;
    /**
     * transactionAmt has its own key, separate from txnAmount. The two are filled independently
     * and nothing here keeps them equal.
     */
    @SerializedName("transactionAmt")
    @Expose
    private String transactionAmt;
    @SerializedName("transfer_timestamp")
    @Expose
    private String transferTimestamp;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("transactionStatusBank")
    @Expose
    private String transactionStatusBank;
    @SerializedName("remarks")
    @Expose
    private Object remarks;
    @SerializedName("fees")
    @Expose
    private String fees;
    @SerializedName("gst")
    @Expose
    private String gst;
    @SerializedName("settlementAmt")
    @Expose
    private String settlementAmt;
    @SerializedName("bankReferenceNumber")
    @Expose
    private String bankReferenceNumber;
    /**
     * JSON keys are case sensitive, so this field is filled only by "TransactionIdentification"
     * with a capital T.
     */
    @SerializedName("TransactionIdentification")
    @Expose
    private String transactionIdentification;
    @SerializedName("transferFailureReason")
    @Expose
    private String transferFailureReason;
    /**
     * udf1, udf2 and udf3 follow the same Object typing rules as deletedAt.
     */
    @SerializedName("udf1")
    @Expose
    private Object udf1;
    @SerializedName("udf2")
    @Expose
    private Object udf2;
    @SerializedName("udf3")
    @Expose
    private Object udf3;
    /**
     * Null here means the key was absent or null, not a count of zero.
     */
    @SerializedName("jobReattemptCount")
    @Expose
    private Integer jobReattemptCount;
    @SerializedName("notifyStatus")
    @Expose
    private String notifyStatus;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The same Gson call parses the nested object into a TransactionDetail. The field is null when
     * the key is absent or null. TransactionDetail must stay Serializable because Java
     * serialization of a Transaction also writes this field.
     */
    @SerializedName("transactionDetailInfo")
    @Expose
    private TransactionDetail transactionDetailInfo;

    /**
     * Getters return the stored reference as it is, and setters store the argument as it is, with
     * no checks. Null is accepted everywhere.
     */
    public Integer getLedgerHistoryId() {
        return ledgerHistoryId;
    }

    public void setLedgerHistoryId(Integer ledgerHistoryId) {
        this.ledgerHistoryId = ledgerHistoryId;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public Integer getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(Integer ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getUpdatedBalance() {
        return updatedBalance;
    }

    public void setUpdatedBalance(String updatedBalance) {
        this.updatedBalance = updatedBalance;
    }

    public Integer getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(Integer transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getActionTypeCode() {
        return actionTypeCode;
    }

    public void setActionTypeCode(String actionTypeCode) {
        this.actionTypeCode = actionTypeCode;
    }

    public Integer getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(Integer institutionId) {
        this.institutionId = institutionId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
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

    /**
     * The result may be null, a String or any other type Gson built from the JSON value.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getTransactionTypeCode() {
        return transactionTypeCode;
    }

    public void setTransactionTypeCode(String transactionTypeCode) {
        this.transactionTypeCode = transactionTypeCode;
    }

    public String getTransactionTypeDesc() {
        return transactionTypeDesc;
    }

    public void setTransactionTypeDesc(String transactionTypeDesc) {
        this.transactionTypeDesc = transactionTypeDesc;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public Integer getPaymentModeId() {
        return paymentModeId;
    }

    public void setPaymentModeId(Integer paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getTransactionRef() {
        return transactionRef;
    }

    public void setTransactionRef(String transactionRef) {
        this.transactionRef = transactionRef;
    }

    public String getTransactionAmt() {
        return transactionAmt;
    }

    public void setTransactionAmt(String transactionAmt) {
        this.transactionAmt = transactionAmt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionStatusBank() {
        return transactionStatusBank;
    }

    public void setTransactionStatusBank(String transactionStatusBank) {
        this.transactionStatusBank = transactionStatusBank;
    }

    /**
     * Returns an Object, so the same type checks as for deletedAt apply.
     */
    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getSettlementAmt() {
        return settlementAmt;
    }

    public void setSettlementAmt(String settlementAmt) {
        this.settlementAmt = settlementAmt;
    }

    public String getBankReferenceNumber() {
        return bankReferenceNumber;
    }

    public void setBankReferenceNumber(String bankReferenceNumber) {
        this.bankReferenceNumber = bankReferenceNumber;
    }

    public String getTransactionIdentification() {
        return transactionIdentification;
    }

    public void setTransactionIdentification(String transactionIdentification) {
        this.transactionIdentification = transactionIdentification;
    }

    public String getTransferFailureReason() {
        return transferFailureReason;
    }

    public void setTransferFailureReason(String transferFailureReason) {
        this.transferFailureReason = transferFailureReason;
    }

    public Object getUdf1() {
        return udf1;
    }

    public void setUdf1(Object udf1) {
        this.udf1 = udf1;
    }

    public Object getUdf2() {
        return udf2;
    }

    public void setUdf2(Object udf2) {
        this.udf2 = udf2;
    }

    public Object getUdf3() {
        return udf3;
    }

    public void setUdf3(Object udf3) {
        this.udf3 = udf3;
    }

    public Integer getJobReattemptCount() {
        return jobReattemptCount;
    }

    public void setJobReattemptCount(Integer jobReattemptCount) {
        this.jobReattemptCount = jobReattemptCount;
    }

    public String getPaymentModeCode() {
        return paymentModeCode;
    }

    public void setPaymentModeCode(String paymentModeCode) {
        this.paymentModeCode = paymentModeCode;
    }

    public String getPaymentModeDesc() {
        return paymentModeDesc;
    }

    public void setPaymentModeDesc(String paymentModeDesc) {
        this.paymentModeDesc = paymentModeDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * May return null, so check it before reading any detail field.
     */
    public TransactionDetail getTransactionDetailInfo() {
        return transactionDetailInfo;
    }

    public void setTransactionDetailInfo(TransactionDetail transactionDetailInfo) {
        this.transactionDetailInfo = transactionDetailInfo;
    }

    public String getNotifyStatus() {
        return notifyStatus;
    }

    public void setNotifyStatus(String notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    /**
     * Returns the raw "transfer_timestamp" text with no parsing.
     */
    public String getTransferTimestamp() {
        return transferTimestamp;
    }

    public void setTransferTimestamp(String transferTimestamp) {
        this.transferTimestamp = transferTimestamp;
    }
}
