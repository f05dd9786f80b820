/*
 * Holds one record read from or written to JSON through Gson, mixing member details, employee
 * details, designation data and audit timestamps in one object. Each @SerializedName gives the
 * exact JSON key, so a Java field can be renamed freely, but a change to the key stops that value
 * from matching. @Expose keeps the field in play when Gson is built to skip unannotated fields.
 * There is no logic: each getter returns the stored value and each setter overwrites it without
 * checks, so a key missing from the JSON leaves its field null. No state is shared and no call
 * order is needed.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Relies on the implicit no-argument constructor, which Gson calls before filling fields by
 * reflection. Because every field is left at its default, a freshly built instance has null in
 * every field until JSON or a setter supplies a value.
 */
public class PolicyCommissionSummary {

    /**
     * The member fields below are plain strings even where the values look numeric or date-like.
     * Gson reads a JSON number into a String field as its text, so 42 becomes "42", and nothing
     * here parses or validates it afterwards.
     */
    @SerializedName("memberNo")
    @Expose
    private String memberNo;
    @SerializedName("memberUniqueId")
    @Expose
    private String memberUniqueId;
    /**
     * Kept as the raw string from the JSON with no date format imposed. Any ordering a caller does
     * on it is by text unless the caller parses it first.
     */
    @SerializedName("receiptDate")
    @Expose
    private String receiptDate;
    @SerializedName("memberTypeId")
    @Expose
    private String memberTypeId;
    @SerializedName("titleId")
    @Expose
    private String titleId;


    @SerializedName("memberName")
    @Expose
    private String memberName;
    @SerializedName("fatherOrHusbandName")
    @Expose
    private String fatherOrHusbandName;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    /**
     * Age arrives as text, so a JSON value of 30 is stored as "30". Any numeric comparison, such
     * as against an age band, needs a parse by the caller, and that parse must allow for null when
     * the key is absent.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("ageCategoryId")
    @Expose
    private String ageCategoryId;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON token. A null stays null, a
     * string becomes a String, a number becomes a Double (7 is read as 7.0), and an object becomes
     * a map. Callers must check the runtime type before casting.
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
    private String occupationalAddress;
    @SerializedName("monthlyIncome")
    @Expose
    private String monthlyIncome;
    /**
     * Object-typed like guardianMemberNo, so the same rules for choosing the runtime type apply
     * here and to the other Object fields below.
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
    @SerializedName("introducerCode")
    @Expose
    private String introducerCode;
    @SerializedName("introducerMemberNo")
    @Expose
    private Object introducerMemberNo;
    @SerializedName("introducerPeroidKnown")
    @Expose
    private Object introducerPeroidKnown;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Flag-like values are strings, not booleans. A JSON true arrives as "true" while a JSON 1
     * arrives as "1", so a caller must test for the exact text it expects.
     */
    @SerializedName("isDocumentUploaded")
    @Expose
    private String isDocumentUploaded;
    @SerializedName("isShareDeposited")
    @Expose
    private String isShareDeposited;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * Held as a string; nothing in this class increments it or compares it.
     */
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    /**
     * The JSON key is snake_case while the field is camelCase, and only the annotation links them.
     * With Gson's default naming, removing it would make Gson look for "createdAt" and leave this
     * field null.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Object-typed, so a JSON null and a missing key both leave null here, while any other value
     * takes the runtime type Gson chooses for it.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    /**
     * The only Integer field in this class. Gson accepts a JSON number or a numeric string such as
     * "15" here, but a fractional value such as 15.5 or text such as "A15" makes the whole parse
     * fail instead of leaving null. PolicyEmployee stores the same key as a String.
     */
    @SerializedName("employeeId")
    @Expose
    private Integer employeeId;
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("employeeCode")
    @Expose
    private String employeeCode;
    @SerializedName("designationId")
    @Expose
    private String designationId;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("enrollmentDate")
    @Expose
    private String enrollmentDate;

    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("isActive")
    @Expose
    private String isActive;

    /**
     * Returns the boxed value, which is null when the key was absent. Unboxing it into an int
     * without a check throws NullPointerException.
     */
    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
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

    public String getFinancialYearId() {
        return financialYearId;
    }

    public void setFinancialYearId(String financialYearId) {
        this.financialYearId = financialYearId;
    }

    public String getEnrollmentDate() {
        return enrollmentDate;
    }

    public void setEnrollmentDate(String enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Returns whatever text was received, for example "1" or "true", with no normalisation.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Declared above its field, which Java allows. Where a field sits in the source has no effect
     * on how Gson matches keys to it.
     */
    public String getSbAccountId() {
        return sbAccountId;
    }

    public void setSbAccountId(String sbAccountId) {
        this.sbAccountId = sbAccountId;
    }

    /**
     * Declared as a String here, while PolicyEmployee declares the same key as Object, so copying
     * between the two needs a conversion.
     */
    @SerializedName("sbAccountId")
    @Expose
    private String sbAccountId;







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
     * Returns an Object whose runtime type depends on the JSON token, and null for both an absent
     * key and a JSON null.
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

    public String getOccupationalAddress() {
        return occupationalAddress;
    }

    public void setOccupationalAddress(String occupationalAddress) {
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * These designation and rank fields are filled from the same JSON object as the member fields
     * above. As with the others, each one is null unless its key is present.
     */
    @SerializedName("designationName")
    @Expose
    private String designationName;
    @SerializedName("designationCode")
    @Expose
    private String designationCode;
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("rankName")
    @Expose
    private String rankName;
    @SerializedName("employeeBus")
    @Expose
    private String employeeBus;


    public String getDesignationName() {
        return designationName;
    }

    public void setDesignationName(String designationName) {
        this.designationName = designationName;
    }

    public String getDesignationCode() {
        return designationCode;
    }

    public void setDesignationCode(String designationCode) {
        this.designationCode = designationCode;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getEmployeeBus() {
        return employeeBus;
    }

    public void setEmployeeBus(String employeeBus) {
        this.employeeBus = employeeBus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * "type" is an ordinary key here; Gson gives it no special meaning by default and maps it like
     * any other string field.
     */
    @SerializedName("type")
    @Expose
    private String type;

}
