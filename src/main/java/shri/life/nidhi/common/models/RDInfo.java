/*
 * Holds one account-and-member record that Gson reads from or writes to JSON. Each field is bound
 * by reflection to the JSON key named in its @SerializedName value and is marked @Expose. Gson
 * fills the fields and callers read them through the getters, or callers set them and Gson writes
 * them out. Most values are kept as String even when the payload sends numbers, loosely typed keys
 * are Object, and only rdAccountId, totalLateFee, unPaidAmount and rdAccountHistoryInfo use other
 * types. The class has no logic besides plain getters and setters, so no call order is required.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With no constructor declared, Java supplies a public no-argument one, and Gson calls it before
 * filling fields, which is why field initializers such as the one on rdAccountHistoryInfo run.
 * Adding only a constructor with parameters would make Gson allocate instances without running any
 * constructor or initializer.
 */
public class RDInfo {
    @SerializedName("rdAccountId")
    @Expose
    private Integer rdAccountId;
    /**
     * Gson's String adapter also accepts JSON numbers and booleans and stores their text, so a
     * payload value of 1500 arrives here as "1500". The same holds for every String field below.
     */
    @SerializedName("rdAccountNo")
    @Expose
    private String rdAccountNo;

    /**
     * Boxed Double, so a missing key or JSON null leaves this null rather than 0.0. That differs
     * from unPaidAmount, which is a primitive.
     */
    @SerializedName("totalLateFee")
    @Expose
    private Double totalLateFee;

    /**
     * May return null. Assigning the result straight to a double unboxes it and throws
     * NullPointerException for a record whose JSON lacked the key.
     */
    public Double getTotalLateFee() {
        return totalLateFee;
    }

    /**
     * Accepts null. Default Gson then leaves the key out when serializing, since null fields are
     * omitted unless serializeNulls is set.
     */
    public void setTotalLateFee(Double totalLateFee) {
        this.totalLateFee = totalLateFee;
    }
    /**
     * A field declared after methods is bound the same way as the others. Gson matches by the
     * annotation value, not by position in the class.
     */
    @SerializedName("accountCreatedDate")
    @Expose
    private String accountCreatedDate;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("rdTypeId")
    @Expose
    private String rdTypeId;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("planType")
    @Expose
    private String planType;
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("planParamsId")
    @Expose
    private String planParamsId;
    @SerializedName("premiumtypeId")
    @Expose
    private String premiumtypeId;
    /**
     * Balance, rate and renewal values below are text. Arithmetic needs parsing, for example new
     * BigDecimal("1500.75"), and a null or non-numeric value makes that parse throw.
     */
    @SerializedName("rdBalance")
    @Expose
    private String rdBalance;
    @SerializedName("rdRateOfInterest")
    @Expose
    private String rdRateOfInterest;
    @SerializedName("rdRenewalAmount")
    @Expose
    private String rdRenewalAmount;
    @SerializedName("isSeniorCitizen")
    @Expose
    private String isSeniorCitizen;
    @SerializedName("noOfInstallment")
    @Expose
    private String noOfInstallment;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("maturityDate")
    @Expose
    private String maturityDate;
    /**
     * Object-typed fields take whatever runtime type Gson picks from the JSON token: String for
     * text, Double for any number, Boolean, a LinkedTreeMap for an object, an ArrayList for an
     * array, or null. For example, 5 arrives as Double 5.0, so code reading such a field must
     * check its type first.
     */
    @SerializedName("oldMaturityDate")
    @Expose
    private Object oldMaturityDate;
    @SerializedName("maturityAmount")
    @Expose
    private String maturityAmount;
    @SerializedName("actionOnMaturity")
    @Expose
    private String actionOnMaturity;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    /**
     * Same Object rule as oldMaturityDate: a numeric id sent as 42 becomes Double 42.0, not an
     * Integer.
     */
    @SerializedName("accountOperatorMemberId")
    @Expose
    private Object accountOperatorMemberId;
    @SerializedName("accountOperatorReleationShipid")
    @Expose
    private Object accountOperatorReleationShipid;
    @SerializedName("sbAccountId")
    @Expose
    private String sbAccountId;
    @SerializedName("interestAmount")
    @Expose
    private String interestAmount;
    /**
     * The JSON key is snake_case while the Java name is camelCase. Only the annotation string
     * links them, so renaming the field is harmless, but editing the string breaks the mapping.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Object-typed. With default Gson settings this stays null when the payload sends null or
     * omits the key.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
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
     * Object-typed like the other loosely typed member fields below. Its contents depend entirely
     * on the JSON token received.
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
    @SerializedName("occupationalAddress")
    @Expose
    private Object occupationalAddress;
    @SerializedName("monthlyIncome")
    @Expose
    private String monthlyIncome;
    /**
     * voterId, panNo, passportNo and the two introducer fields below are all Object. Their runtime
     * type varies per payload, following the rule noted at oldMaturityDate.
     */
    @SerializedName("voterId")
    @Expose
    private Object voterId;
    @SerializedName("panNo")
    @Expose
    private Object panNo;
    @SerializedName("aadharCardNo")
    @Expose
    private String aadharCardNo;
    @SerializedName("passportNo")
    @Expose
    private Object passportNo;
    @SerializedName("introducerMemberNo")
    @Expose
    private Object introducerMemberNo;
    @SerializedName("introducerPeroidKnown")
    @Expose
    private Object introducerPeroidKnown;
    @SerializedName("isDocumentUploaded")
    @Expose
    private String isDocumentUploaded;
    @SerializedName("isShareDeposited")
    @Expose
    private String isShareDeposited;
    @SerializedName("employeeCode")
    @Expose
    private String employeeCode;
    @SerializedName("introducerCode")
    @Expose
    private String introducerCode;
    @SerializedName("designationId")
    @Expose
    private String designationId;
    @SerializedName("enrollmentDate")
    @Expose
    private String enrollmentDate;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("depositTypeId")
    @Expose
    private String depositTypeId;
    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("planCode")
    @Expose
    private String planCode;
    @SerializedName("planDuration")
    @Expose
    private String planDuration;
    @SerializedName("durationTypeId")
    @Expose
    private String durationTypeId;
    @SerializedName("rateOfInterest")
    @Expose
    private String rateOfInterest;
    @SerializedName("agentCommission")
    @Expose
    private String agentCommission;
    @SerializedName("interestCompId")
    @Expose
    private String interestCompId;
    @SerializedName("minDepositAmount")
    @Expose
    private String minDepositAmount;
    @SerializedName("minPeriod")
    @Expose
    private String minPeriod;
    /**
     * The annotation value must match the payload key character for character. Changing even one
     * letter leaves the field unfilled without any error.
     */
    @SerializedName("seniorCiizenRateOfInterest")
    @Expose
    private String seniorCiizenRateOfInterest;
    @SerializedName("discountType")
    @Expose
    private String discountType;
    /**
     * quarterly, halfYearly and yearly are Object. A JSON number here arrives as Double and a
     * nested object as a LinkedTreeMap.
     */
    @SerializedName("quarterly")
    @Expose
    private Object quarterly;
    @SerializedName("halfYearly")
    @Expose
    private Object halfYearly;
    @SerializedName("yearly")
    @Expose
    private Object yearly;
    /**
     * The only primitive field. Gson skips assigning JSON null to a primitive, so a missing key or
     * null leaves 0.0, and an absent value cannot be told apart from zero. A quoted number such as
     * "250.5" is parsed to 250.5, but non-numeric text makes parsing throw.
     */
    @SerializedName("unPaidAmount")
    @Expose
    private double unPaidAmount;
    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;
    @SerializedName("lastInstallmentDate")
    @Expose
    private String lastInstallmentDate;
    /**
     * A JSON array becomes an ArrayList whose object elements are LinkedTreeMap instances, not
     * typed records. The explicit null matches the default, so a record without the key keeps null
     * while [] yields an empty list.
     */
    @SerializedName("rdAccountHistoryInfo")
    @Expose
    private List<Object> rdAccountHistoryInfo = null;

    /**
     * May return null. Unboxing into an int without a check throws NullPointerException.
     */
    public Integer getRdAccountId() {
        return rdAccountId;
    }

    /**
     * Setters here store the argument as given, with no validation, conversion or copying. The
     * same holds for every setter below.
     */
    public void setRdAccountId(Integer rdAccountId) {
        this.rdAccountId = rdAccountId;
    }

    public String getRdAccountNo() {
        return rdAccountNo;
    }

    public void setRdAccountNo(String rdAccountNo) {
        this.rdAccountNo = rdAccountNo;
    }

    public String getAccountCreatedDate() {
        return accountCreatedDate;
    }

    public void setAccountCreatedDate(String accountCreatedDate) {
        this.accountCreatedDate = accountCreatedDate;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getRdTypeId() {
        return rdTypeId;
    }

    public void setRdTypeId(String rdTypeId) {
        this.rdTypeId = rdTypeId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getPlanParamsId() {
        return planParamsId;
    }

    public void setPlanParamsId(String planParamsId) {
        this.planParamsId = planParamsId;
    }

    public String getPremiumtypeId() {
        return premiumtypeId;
    }

    public void setPremiumtypeId(String premiumtypeId) {
        this.premiumtypeId = premiumtypeId;
    }

    /**
     * Returns the balance as the text received, or null if absent. Callers convert it before
     * comparing or summing, because string comparison orders "900" after "1500".
     */
    public String getRdBalance() {
        return rdBalance;
    }

    public void setRdBalance(String rdBalance) {
        this.rdBalance = rdBalance;
    }

    public String getRdRateOfInterest() {
        return rdRateOfInterest;
    }

    public void setRdRateOfInterest(String rdRateOfInterest) {
        this.rdRateOfInterest = rdRateOfInterest;
    }

    public String getRdRenewalAmount() {
        return rdRenewalAmount;
    }

    public void setRdRenewalAmount(String rdRenewalAmount) {
        this.rdRenewalAmount = rdRenewalAmount;
    }

    public String getIsSeniorCitizen() {
        return isSeniorCitizen;
    }

    /**
     * Stores whatever flag text is supplied. Nothing checks the value against an allowed set.
     */
    public void setIsSeniorCitizen(String isSeniorCitizen) {
        this.isSeniorCitizen = isSeniorCitizen;
    }

    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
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

    public String getFinancialYearId() {
        return financialYearId;
    }

    public void setFinancialYearId(String financialYearId) {
        this.financialYearId = financialYearId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    /**
     * Returns Object, so callers must test with instanceof before casting. A cast to String fails
     * with ClassCastException when the payload sent a number.
     */
    public Object getOldMaturityDate() {
        return oldMaturityDate;
    }

    public void setOldMaturityDate(Object oldMaturityDate) {
        this.oldMaturityDate = oldMaturityDate;
    }

    public String getMaturityAmount() {
        return maturityAmount;
    }

    public void setMaturityAmount(String maturityAmount) {
        this.maturityAmount = maturityAmount;
    }

    public String getActionOnMaturity() {
        return actionOnMaturity;
    }

    public void setActionOnMaturity(String actionOnMaturity) {
        this.actionOnMaturity = actionOnMaturity;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the flag as text. Compare it with equals, since == compares references and a parsed
     * string is a distinct instance.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Counter is kept as text. Incrementing it requires parsing, for example Integer.parseInt,
     * which throws on null or non-numeric input.
     */
    public String getUpdateCounter() {
        return updateCounter;
    }

    public void setUpdateCounter(String updateCounter) {
        this.updateCounter = updateCounter;
    }

    public Object getAccountOperatorMemberId() {
        return accountOperatorMemberId;
    }

    public void setAccountOperatorMemberId(Object accountOperatorMemberId) {
        this.accountOperatorMemberId = accountOperatorMemberId;
    }

    public Object getAccountOperatorReleationShipid() {
        return accountOperatorReleationShipid;
    }

    public void setAccountOperatorReleationShipid(Object accountOperatorReleationShipid) {
        this.accountOperatorReleationShipid = accountOperatorReleationShipid;
    }

    public String getSbAccountId() {
        return sbAccountId;
    }

    public void setSbAccountId(String sbAccountId) {
        this.sbAccountId = sbAccountId;
    }

    public String getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(String interestAmount) {
        this.interestAmount = interestAmount;
    }

    /**
     * Timestamp text is returned unparsed, in whatever format the payload used. Any date
     * arithmetic needs a parser matched to that format.
     */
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
     * Returns Object, which is null whenever the key was null or absent. A non-null value's type
     * follows the token rule at oldMaturityDate.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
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

    /**
     * Returns Object. A numeric member number arrives as Double, so 1023 reads back as 1023.0 if
     * converted with toString.
     */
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

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public Object getVoterId() {
        return voterId;
    }

    public void setVoterId(Object voterId) {
        this.voterId = voterId;
    }

    /**
     * Returns the raw deserialized value with no type guarantee. Callers test its type before use.
     */
    public Object getPanNo() {
        return panNo;
    }

    public void setPanNo(Object panNo) {
        this.panNo = panNo;
    }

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

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getIntroducerCode() {
        return introducerCode;
    }

    public void setIntroducerCode(String introducerCode) {
        this.introducerCode = introducerCode;
    }

    public String getDesignationId() {
        return designationId;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public String getEnrollmentDate() {
        return enrollmentDate;
    }

    public void setEnrollmentDate(String enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDepositTypeId() {
        return depositTypeId;
    }

    public void setDepositTypeId(String depositTypeId) {
        this.depositTypeId = depositTypeId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public void setPlanDuration(String planDuration) {
        this.planDuration = planDuration;
    }

    public String getDurationTypeId() {
        return durationTypeId;
    }

    public void setDurationTypeId(String durationTypeId) {
        this.durationTypeId = durationTypeId;
    }

    public String getRateOfInterest() {
        return rateOfInterest;
    }

    public void setRateOfInterest(String rateOfInterest) {
        this.rateOfInterest = rateOfInterest;
    }

    public String getAgentCommission() {
        return agentCommission;
    }

    public void setAgentCommission(String agentCommission) {
        this.agentCommission = agentCommission;
    }

    public String getInterestCompId() {
        return interestCompId;
    }

    public void setInterestCompId(String interestCompId) {
        this.interestCompId = interestCompId;
    }

    public String getMinDepositAmount() {
        return minDepositAmount;
    }

    public void setMinDepositAmount(String minDepositAmount) {
        this.minDepositAmount = minDepositAmount;
    }

    public String getMinPeriod() {
        return minPeriod;
    }

    public void setMinPeriod(String minPeriod) {
        this.minPeriod = minPeriod;
    }

    public String getSeniorCiizenRateOfInterest() {
        return seniorCiizenRateOfInterest;
    }

    public void setSeniorCiizenRateOfInterest(String seniorCiizenRateOfInterest) {
        this.seniorCiizenRateOfInterest = seniorCiizenRateOfInterest;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * Returns Object from the payload. For a nested JSON object this is a LinkedTreeMap keyed by
     * the inner field names.
     */
    public Object getQuarterly() {
        return quarterly;
    }

    public void setQuarterly(Object quarterly) {
        this.quarterly = quarterly;
    }

    public Object getHalfYearly() {
        return halfYearly;
    }

    public void setHalfYearly(Object halfYearly) {
        this.halfYearly = halfYearly;
    }

    public Object getYearly() {
        return yearly;
    }

    public void setYearly(Object yearly) {
        this.yearly = yearly;
    }

    /**
     * Returns 0.0 both when the amount was zero and when it was missing, for the reason given at
     * the field.
     */
    public double getUnPaidAmount() {
        return unPaidAmount;
    }

    /**
     * Default Gson throws IllegalArgumentException when serializing NaN or Infinity unless special
     * floating-point values are enabled. Values derived by division, such as 0.0 / 0.0, must be
     * checked before they are set here.
     */
    public void setUnPaidAmount(double unPaidAmount) {
        this.unPaidAmount = unPaidAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    /**
     * The paid amount is text while unPaidAmount is a double. Combining them, as in
     * Double.parseDouble(getPaidAmount()) + getUnPaidAmount(), needs the parse and a null check
     * first.
     */
    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getLastInstallmentDate() {
        return lastInstallmentDate;
    }

    public void setLastInstallmentDate(String lastInstallmentDate) {
        this.lastInstallmentDate = lastInstallmentDate;
    }

    /**
     * Returns the stored list itself, so adding or removing elements changes this object. It may
     * also be null, so check before iterating.
     */
    public List<Object> getRdAccountHistoryInfo() {
        return rdAccountHistoryInfo;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes by the caller show
     * through. Passing null means default Gson omits the key on output.
     */
    public void setRdAccountHistoryInfo(List<Object> rdAccountHistoryInfo) {
        this.rdAccountHistoryInfo = rdAccountHistoryInfo;
    }

}
