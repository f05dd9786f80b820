/*
 * Holds one loan record as Gson decodes it from JSON, with each field bound to the key given in
 * its @SerializedName, so a Java name can differ from the wire name, as createdAt does with
 * "created_at". Gson fills the private fields by reflection and needs neither a constructor nor
 * the setters; the getters and setters only give the rest of the program plain access and add no
 * checks, conversion or defaults. Every field is a boxed or reference type, so a key that is
 * missing from the JSON, or sent as null, leaves its field null. Most amounts, dates, flags and
 * ids stay as the raw strings the server sends; only paidAmount, unPaidAmount and interest are
 * Double, and only loanId is an Integer.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanInfo {

    /**
     * If the key is missing, this stays null. Arithmetic such as paidAmount + unPaidAmount unboxes
     * both operands and throws NullPointerException unless each one is checked first.
     */
    @SerializedName("paidAmount")
    @Expose
    private Double paidAmount;
    /**
     * This is stored separately from paidAmount and loanBalance, and nothing in the class derives
     * one from another. The three agree only as far as the JSON that filled them agrees.
     */
    @SerializedName("unPaidAmount")
    @Expose
    private Double unPaidAmount;
    /**
     * This is numeric, while loanInterestAmount, loanROI and schemeROI arrive as strings. Which of
     * them a caller reads decides whether a Double.parseDouble step is needed first.
     */
    @SerializedName("interest")
    @Expose
    private Double interest;
    /**
     * Gson reads a JSON number into this field. A value with a fractional part, such as 12.5, or
     * one outside the int range makes decoding throw instead of rounding or wrapping.
     */
    @SerializedName("loanId")
    @Expose
    private Integer loanId;
    /**
     * Gson's String reader keeps a JSON string as is, and it also accepts a bare number or boolean
     * and stores its text. An id sent as 42 therefore arrives here as "42".
     */
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    /**
     * The date is kept as unparsed text and no format is fixed in this class. Code that compares
     * or orders dates must parse them with whatever format the server actually sends.
     */
    @SerializedName("disbursementDate")
    @Expose
    private String disbursementDate;
    @SerializedName("loanNumber")
    @Expose
    private String loanNumber;
    @SerializedName("applicationId")
    @Expose
    private String applicationId;
    /**
     * The amounts from here through emiAmount are strings, so totals need an explicit parse.
     * Adding finalLoanAmount "10000" to processingFeesAmount "200" with + gives "10000200", not
     * 10200.
     */
    @SerializedName("finalLoanAmount")
    @Expose
    private String finalLoanAmount;
    @SerializedName("processingFeesAmount")
    @Expose
    private String processingFeesAmount;
    @SerializedName("riskFundFeesAmount")
    @Expose
    private String riskFundFeesAmount;
    @SerializedName("loanInterestAmount")
    @Expose
    private String loanInterestAmount;
    @SerializedName("disbursementPaymentAmount")
    @Expose
    private String disbursementPaymentAmount;
    /**
     * This balance is text, while unPaidAmount is a Double. Comparing the two needs a parse, and
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on empty
     * text.
     */
    @SerializedName("loanBalance")
    @Expose
    private String loanBalance;
    @SerializedName("emiAmount")
    @Expose
    private String emiAmount;
    /**
     * The installment count is text. Integer.parseInt throws NumberFormatException on null, on ""
     * and on a value such as "12.0", so callers must handle each of these.
     */
    @SerializedName("noOfInstallment")
    @Expose
    private String noOfInstallment;
    /**
     * Flags such as this one are strings, not booleans, so a test compares text. A JSON boolean
     * arrives as "true" or "false", and any other encoding is whatever the server chose.
     */
    @SerializedName("isPaymentDisburse")
    @Expose
    private String isPaymentDisburse;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("interestTypeCode")
    @Expose
    private String interestTypeCode;
    @SerializedName("lastSortOrder")
    @Expose
    private String lastSortOrder;
    @SerializedName("isActive")
    @Expose
    private String isActive;
    /**
     * Because the field is declared as Object, Gson picks the runtime type from the JSON token: a
     * string becomes a String, a number a Double, an object a map, an array a list and null stays
     * null.
     */
    @SerializedName("closedDate")
    @Expose
    private Object closedDate;
    /**
     * This has the same Object typing as closedDate. A numeric charge written as the whole number
     * 150 therefore comes back as the Double 150.0.
     */
    @SerializedName("totalSettlementCharges")
    @Expose
    private Object totalSettlementCharges;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    /**
     * Only the annotation value ties this field to "created_at". Renaming the Java field does no
     * harm, but editing the annotation text silently leaves the field null after decoding.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * This is an Object field like closedDate, so it holds whatever type the JSON token produced,
     * and null when the key is absent.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * Each of these application fields is bound by its own annotation. Gson matches keys exactly,
     * with case counted, so "ApplicationDate" would not fill this field.
     */
    @SerializedName("applicationDate")
    @Expose
    private String applicationDate;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("schemeId")
    @Expose
    private String schemeId;
    @SerializedName("interestTypeId")
    @Expose
    private String interestTypeId;
    @SerializedName("purposeId")
    @Expose
    private String purposeId;
    @SerializedName("loanCycle")
    @Expose
    private String loanCycle;
    @SerializedName("loanApplicationType")
    @Expose
    private String loanApplicationType;
    @SerializedName("loanEMITypeId")
    @Expose
    private String loanEMITypeId;
    /**
     * loanAmount, finalLoanAmount and sanctionAmount are three separate strings. This class never
     * relates them or checks that one is within another.
     */
    @SerializedName("loanAmount")
    @Expose
    private String loanAmount;
    /**
     * The loan rate and schemeROI are both text, and this class neither compares nor defaults
     * them. Any rate calculation must parse whichever one it uses.
     */
    @SerializedName("loanROI")
    @Expose
    private String loanROI;
    @SerializedName("schemeDurationTypeId")
    @Expose
    private String schemeDurationTypeId;
    /**
     * tenure, loanTenure, minTime and maxTime are separate strings, and nothing here checks that a
     * tenure falls between the scheme's limits.
     */
    @SerializedName("tenure")
    @Expose
    private String tenure;
    /**
     * The lowercase "t" in premiumtypeId must match the JSON key exactly. premiumtypeCode and
     * premiumtypeDesc further down follow the same spelling.
     */
    @SerializedName("premiumtypeId")
    @Expose
    private String premiumtypeId;
    @SerializedName("emiStartDate")
    @Expose
    private String emiStartDate;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;
    @SerializedName("applicationStatus")
    @Expose
    private String applicationStatus;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("documentVerified")
    @Expose
    private String documentVerified;
    @SerializedName("isBranchVerified")
    @Expose
    private String isBranchVerified;
    @SerializedName("isDisburse")
    @Expose
    private String isDisburse;
    @SerializedName("isLoanCreated")
    @Expose
    private String isLoanCreated;
    @SerializedName("sanctionDate")
    @Expose
    private String sanctionDate;
    @SerializedName("sanctionAmount")
    @Expose
    private String sanctionAmount;
    /**
     * From here through isShareDeposited the fields describe the member and keep the same string
     * typing. Unknown JSON keys are ignored and absent ones leave fields null.
     */
    @SerializedName("memberUniqueId")
    @Expose
    private String memberUniqueId;
    @SerializedName("memberNo")
    @Expose
    private String memberNo;
    @SerializedName("receiptDate")
    @Expose
    private String receiptDate;
    @SerializedName("titleId")
    @Expose
    private String titleId;
    @SerializedName("memberTypeId")
    @Expose
    private String memberTypeId;
    @SerializedName("memberName")
    @Expose
    private String memberName;
    @SerializedName("fatherOrHusbandName")
    @Expose
    private String fatherOrHusbandName;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("ageCategoryId")
    @Expose
    private String ageCategoryId;
    /**
     * This is an Object field, so a member number sent as a number comes back as a Double, with
     * 1001 becoming 1001.0. Code expecting a String must convert it.
     */
    @SerializedName("guardianMemberNo")
    @Expose
    private Object guardianMemberNo;
    @SerializedName("genderCode")
    @Expose
    private String genderCode;
    @SerializedName("religionCode")
    @Expose
    private String religionCode;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("emailID")
    @Expose
    private String emailID;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    /**
     * An address sent as a JSON object becomes a map, not a String. Callers must check its type
     * with instanceof before casting.
     */
    @SerializedName("occupationalAddress")
    @Expose
    private Object occupationalAddress;
    /**
     * A numeric income arrives as a Double and a quoted one as a String, so the runtime type
     * depends on how the server wrote it.
     */
    @SerializedName("monthlyIncome")
    @Expose
    private Object monthlyIncome;
    @SerializedName("voterId")
    @Expose
    private Object voterId;
    /**
     * This is held as plain text like the other identifiers. Gson's toJson writes it back out with
     * the rest of the record unless it is null, because null fields are skipped by default.
     */
    @SerializedName("panNo")
    @Expose
    private String panNo;
    @SerializedName("aadharCardNo")
    @Expose
    private String aadharCardNo;
    @SerializedName("passportNo")
    @Expose
    private Object passportNo;
    @SerializedName("introducerMemberNo")
    @Expose
    private Object introducerMemberNo;
    /**
     * The key text must match the server's spelling character for character. Gson does no fuzzy
     * matching, so a corrected spelling would leave the field null.
     */
    @SerializedName("introducerPeroidKnown")
    @Expose
    private Object introducerPeroidKnown;
    @SerializedName("isDocumentUploaded")
    @Expose
    private String isDocumentUploaded;
    @SerializedName("isShareDeposited")
    @Expose
    private String isShareDeposited;
    /**
     * From here through premiumtypeDesc the fields describe the loan's scheme, and each is kept as
     * the text the server sent.
     */
    @SerializedName("schemeNameCode")
    @Expose
    private String schemeNameCode;
    @SerializedName("schemeNameDescription")
    @Expose
    private String schemeNameDescription;
    @SerializedName("groupId")
    @Expose
    private String groupId;
    @SerializedName("minTime")
    @Expose
    private String minTime;
    @SerializedName("maxTime")
    @Expose
    private String maxTime;
    /**
     * These limits are strings, and comparing them as text orders by characters.
     * "9000".compareTo("50000") is positive because '9' follows '5', so range checks must parse
     * the values first.
     */
    @SerializedName("minLoanAmount")
    @Expose
    private String minLoanAmount;
    @SerializedName("maxLoanAmount")
    @Expose
    private String maxLoanAmount;
    /**
     * This is a percentage held as text. Applying it to an amount, such as 80 percent of 50000
     * giving 40000, needs both values parsed and a division by 100.
     */
    @SerializedName("approvalPercentage")
    @Expose
    private String approvalPercentage;
    @SerializedName("schemeROI")
    @Expose
    private String schemeROI;
    @SerializedName("loanTenure")
    @Expose
    private String loanTenure;
    @SerializedName("loanTypeId")
    @Expose
    private String loanTypeId;
    @SerializedName("durationTypeId")
    @Expose
    private String durationTypeId;
    @SerializedName("premiumtypeCode")
    @Expose
    private String premiumtypeCode;
    @SerializedName("premiumtypeDesc")
    @Expose
    private String premiumtypeDesc;
    /**
     * This is kept apart from isActive, and the class does not relate the two flags. A caller must
     * pick the one that matches what it is testing.
     */
    @SerializedName("loanIsActive")
    @Expose
    private String loanIsActive;

    /**
     * This returns the boxed value. Assigning it to an int throws NullPointerException when the
     * JSON had no loanId.
     */
    public Integer getLoanId() {
        return loanId;
    }

    /**
     * The setters store the given value without validation or copying. Passing null clears the
     * field, and Gson's toJson then leaves the key out.
     */
    public void setLoanId(Integer loanId) {
        this.loanId = loanId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getDisbursementDate() {
        return disbursementDate;
    }

    public void setDisbursementDate(String disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getFinalLoanAmount() {
        return finalLoanAmount;
    }

    public void setFinalLoanAmount(String finalLoanAmount) {
        this.finalLoanAmount = finalLoanAmount;
    }

    public String getProcessingFeesAmount() {
        return processingFeesAmount;
    }

    public void setProcessingFeesAmount(String processingFeesAmount) {
        this.processingFeesAmount = processingFeesAmount;
    }

    public String getRiskFundFeesAmount() {
        return riskFundFeesAmount;
    }

    public void setRiskFundFeesAmount(String riskFundFeesAmount) {
        this.riskFundFeesAmount = riskFundFeesAmount;
    }

    public String getLoanInterestAmount() {
        return loanInterestAmount;
    }

    public void setLoanInterestAmount(String loanInterestAmount) {
        this.loanInterestAmount = loanInterestAmount;
    }

    public String getDisbursementPaymentAmount() {
        return disbursementPaymentAmount;
    }

    public void setDisbursementPaymentAmount(String disbursementPaymentAmount) {
        this.disbursementPaymentAmount = disbursementPaymentAmount;
    }

    /**
     * This returns the raw text unchanged, and a caller that wants a number must parse it and
     * handle null.
     */
    public String getLoanBalance() {
        return loanBalance;
    }

    public void setLoanBalance(String loanBalance) {
        this.loanBalance = loanBalance;
    }

    public String getEmiAmount() {
        return emiAmount;
    }

    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    /**
     * This returns text, not a count, so loops over installments must parse it first.
     */
    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

    public String getIsPaymentDisburse() {
        return isPaymentDisburse;
    }

    public void setIsPaymentDisburse(String isPaymentDisburse) {
        this.isPaymentDisburse = isPaymentDisburse;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInterestTypeCode() {
        return interestTypeCode;
    }

    public void setInterestTypeCode(String interestTypeCode) {
        this.interestTypeCode = interestTypeCode;
    }

    public String getLastSortOrder() {
        return lastSortOrder;
    }

    public void setLastSortOrder(String lastSortOrder) {
        this.lastSortOrder = lastSortOrder;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * This returns whatever runtime type Gson chose. Cast it only after an instanceof check, or a
     * ClassCastException follows.
     */
    public Object getClosedDate() {
        return closedDate;
    }

    /**
     * This accepts any object. If the instance is later written with Gson, the value's own runtime
     * type decides how it is serialized.
     */
    public void setClosedDate(Object closedDate) {
        this.closedDate = closedDate;
    }

    /**
     * A numeric charge comes back as a Double here. Converting it with ((Number)
     * value).doubleValue() works for any numeric type, while a String needs parsing instead.
     */
    public Object getTotalSettlementCharges() {
        return totalSettlementCharges;
    }

    public void setTotalSettlementCharges(Object totalSettlementCharges) {
        this.totalSettlementCharges = totalSettlementCharges;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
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

    /**
     * This returns the Object decoded for "deleted_at", which is null when the key is absent or
     * sent as null.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getInterestTypeId() {
        return interestTypeId;
    }

    public void setInterestTypeId(String interestTypeId) {
        this.interestTypeId = interestTypeId;
    }

    public String getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
    }

    public String getLoanCycle() {
        return loanCycle;
    }

    public void setLoanCycle(String loanCycle) {
        this.loanCycle = loanCycle;
    }

    public String getLoanApplicationType() {
        return loanApplicationType;
    }

    public void setLoanApplicationType(String loanApplicationType) {
        this.loanApplicationType = loanApplicationType;
    }

    public String getLoanEMITypeId() {
        return loanEMITypeId;
    }

    public void setLoanEMITypeId(String loanEMITypeId) {
        this.loanEMITypeId = loanEMITypeId;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanROI() {
        return loanROI;
    }

    public void setLoanROI(String loanROI) {
        this.loanROI = loanROI;
    }

    public String getSchemeDurationTypeId() {
        return schemeDurationTypeId;
    }

    public void setSchemeDurationTypeId(String schemeDurationTypeId) {
        this.schemeDurationTypeId = schemeDurationTypeId;
    }

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public String getPremiumtypeId() {
        return premiumtypeId;
    }

    public void setPremiumtypeId(String premiumtypeId) {
        this.premiumtypeId = premiumtypeId;
    }

    public String getEmiStartDate() {
        return emiStartDate;
    }

    public void setEmiStartDate(String emiStartDate) {
        this.emiStartDate = emiStartDate;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDocumentVerified() {
        return documentVerified;
    }

    public void setDocumentVerified(String documentVerified) {
        this.documentVerified = documentVerified;
    }

    public String getIsBranchVerified() {
        return isBranchVerified;
    }

    public void setIsBranchVerified(String isBranchVerified) {
        this.isBranchVerified = isBranchVerified;
    }

    public String getIsDisburse() {
        return isDisburse;
    }

    public void setIsDisburse(String isDisburse) {
        this.isDisburse = isDisburse;
    }

    public String getIsLoanCreated() {
        return isLoanCreated;
    }

    public void setIsLoanCreated(String isLoanCreated) {
        this.isLoanCreated = isLoanCreated;
    }

    public String getSanctionDate() {
        return sanctionDate;
    }

    public void setSanctionDate(String sanctionDate) {
        this.sanctionDate = sanctionDate;
    }

    public String getSanctionAmount() {
        return sanctionAmount;
    }

    public void setSanctionAmount(String sanctionAmount) {
        this.sanctionAmount = sanctionAmount;
    }

    public String getMemberUniqueId() {
        return memberUniqueId;
    }

    public void setMemberUniqueId(String memberUniqueId) {
        this.memberUniqueId = memberUniqueId;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberTypeId(String memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getFatherOrHusbandName() {
        return fatherOrHusbandName;
    }

    public void setFatherOrHusbandName(String fatherOrHusbandName) {
        this.fatherOrHusbandName = fatherOrHusbandName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAgeCategoryId() {
        return ageCategoryId;
    }

    public void setAgeCategoryId(String ageCategoryId) {
        this.ageCategoryId = ageCategoryId;
    }

    public Object getGuardianMemberNo() {
        return guardianMemberNo;
    }

    public void setGuardianMemberNo(Object guardianMemberNo) {
        this.guardianMemberNo = guardianMemberNo;
    }

    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    public String getReligionCode() {
        return religionCode;
    }

    public void setReligionCode(String religionCode) {
        this.religionCode = religionCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public Object getOccupationalAddress() {
        return occupationalAddress;
    }

    public void setOccupationalAddress(Object occupationalAddress) {
        this.occupationalAddress = occupationalAddress;
    }

    /**
     * This may return a Double, a String, a map or null, depending on the JSON token. Callers must
     * branch on the type.
     */
    public Object getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(Object monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public Object getVoterId() {
        return voterId;
    }

    public void setVoterId(Object voterId) {
        this.voterId = voterId;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    /**
     * This returns the stored text exactly as decoded, with no trimming or formatting applied.
     */
    public String getAadharCardNo() {
        return aadharCardNo;
    }

    public void setAadharCardNo(String aadharCardNo) {
        this.aadharCardNo = aadharCardNo;
    }

    public Object getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(Object passportNo) {
        this.passportNo = passportNo;
    }

    public Object getIntroducerMemberNo() {
        return introducerMemberNo;
    }

    public void setIntroducerMemberNo(Object introducerMemberNo) {
        this.introducerMemberNo = introducerMemberNo;
    }

    public Object getIntroducerPeroidKnown() {
        return introducerPeroidKnown;
    }

    public void setIntroducerPeroidKnown(Object introducerPeroidKnown) {
        this.introducerPeroidKnown = introducerPeroidKnown;
    }

    public String getIsDocumentUploaded() {
        return isDocumentUploaded;
    }

    public void setIsDocumentUploaded(String isDocumentUploaded) {
        this.isDocumentUploaded = isDocumentUploaded;
    }

    public String getIsShareDeposited() {
        return isShareDeposited;
    }

    public void setIsShareDeposited(String isShareDeposited) {
        this.isShareDeposited = isShareDeposited;
    }

    public String getSchemeNameCode() {
        return schemeNameCode;
    }

    public void setSchemeNameCode(String schemeNameCode) {
        this.schemeNameCode = schemeNameCode;
    }

    public String getSchemeNameDescription() {
        return schemeNameDescription;
    }

    public void setSchemeNameDescription(String schemeNameDescription) {
        this.schemeNameDescription = schemeNameDescription;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getMinLoanAmount() {
        return minLoanAmount;
    }

    public void setMinLoanAmount(String minLoanAmount) {
        this.minLoanAmount = minLoanAmount;
    }

    public String getMaxLoanAmount() {
        return maxLoanAmount;
    }

    public void setMaxLoanAmount(String maxLoanAmount) {
        this.maxLoanAmount = maxLoanAmount;
    }

    public String getApprovalPercentage() {
        return approvalPercentage;
    }

    public void setApprovalPercentage(String approvalPercentage) {
        this.approvalPercentage = approvalPercentage;
    }

    public String getSchemeROI() {
        return schemeROI;
    }

    public void setSchemeROI(String schemeROI) {
        this.schemeROI = schemeROI;
    }

    public String getLoanTenure() {
        return loanTenure;
    }

    public void setLoanTenure(String loanTenure) {
        this.loanTenure = loanTenure;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    public String getDurationTypeId() {
        return durationTypeId;
    }

    public void setDurationTypeId(String durationTypeId) {
        this.durationTypeId = durationTypeId;
    }

    public String getPremiumtypeCode() {
        return premiumtypeCode;
    }

    public void setPremiumtypeCode(String premiumtypeCode) {
        this.premiumtypeCode = premiumtypeCode;
    }

    public String getPremiumtypeDesc() {
        return premiumtypeDesc;
    }

    public void setPremiumtypeDesc(String premiumtypeDesc) {
        this.premiumtypeDesc = premiumtypeDesc;
    }

    /**
     * This returns the text flag for the loan, which is separate from getIsActive.
     */
    public String getLoanIsActive() {
        return loanIsActive;
    }

    public void setLoanIsActive(String loanIsActive) {
        this.loanIsActive = loanIsActive;
    }

    /**
     * This returns null when the JSON carried no unPaidAmount. Compare it with null before
     * unboxing or comparing it to zero.
     */
    public Double getUnPaidAmount() {
        return unPaidAmount;
    }

    public void setUnPaidAmount(Double unPaidAmount) {
        this.unPaidAmount = unPaidAmount;
    }

    /**
     * This returns the numeric interest as a Double. Unlike getLoanInterestAmount, it needs no
     * parsing but may still be null.
     */
    public Double getInterest() {
        return interest;
    }

    public void setInterest(Double interest) {
        this.interest = interest;
    }
    /**
     * The paid-amount accessors come last although the field is declared first; the order of
     * declarations has no effect on Gson's mapping.
     */
    public Double getPaidAmount() {
        return paidAmount;
    }

    /**
     * This stores the new value as is. Nothing here updates unPaidAmount or loanBalance to match
     * it.
     */
    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

}
