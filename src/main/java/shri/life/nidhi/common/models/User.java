/*
 * Holds one user record as Gson reads it from JSON or writes it back, with each field bound to a
 * JSON key by its annotation and reached through a plain getter and setter pair. Nothing is
 * computed, converted or checked here: every value is stored and returned exactly as given, so
 * dates, ages, flags, counters and amounts stay as text and callers must parse them. Two nested
 * objects carry KYC document details and savings account details, and several fields are typed as
 * Object so whatever JSON shape arrives is kept. No field has an initializer, so any key missing
 * from the JSON leaves its field null.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills and reads these private fields by reflection, so many of them are never referenced in
 * Java code; the suppression only silences the unused-member warnings this causes.
 */
@SuppressWarnings("unused")
public class User {

    /**
     * The string in SerializedName is the exact JSON key, so a Java field can be renamed freely
     * but editing the string changes what is read and written. Expose only has an effect when the
     * Gson instance is built with excludeFieldsWithoutExposeAnnotation; in that case a field added
     * here without it is silently skipped in both directions.
     */
    @SerializedName("aadharCardNo")
    @Expose
    private String aadharCardNo;
    /**
     * Kept as String even though it holds a number: Gson's String adapter also accepts a JSON
     * number or boolean and stores its text, so "age": 30 arrives as "30" and any comparison must
     * parse it first.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("ageCategoryId")
    @Expose
    private String ageCategoryId;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    /**
     * Stored as raw text with no date parsing, so its format is whatever the JSON carries and
     * sorting or comparing these strings is not date-aware.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("emailID")
    @Expose
    private String emailID;
    @SerializedName("employeeCode")
    @Expose
    private String employeeCode;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("sbAccountId")
    @Expose
    private String sbAccountId;
    /**
     * Typed as Object, so with Gson's default settings a JSON string becomes a String, a number a
     * Double, an object a map and an array a list; for example "guardianMemberNo": 12 arrives as
     * the Double 12.0, not the text "12".
     */
    @SerializedName("guardianMemberNo")
    @Expose
    private Object guardianMemberNo;
    @SerializedName("fatherOrHusbandName")
    @Expose
    private String fatherOrHusbandName;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("genderCode")
    @Expose
    private String genderCode;
    @SerializedName("introducerPeroidKnown")
    @Expose
    private Object introducerPeroidKnown;
    /**
     * The flag is text, not boolean: a JSON true is stored as "true" and a JSON 1 as "1", so
     * callers must compare against the exact text the JSON uses.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("isDocumentUploaded")
    @Expose
    private String isDocumentUploaded;
    @SerializedName("isShareDeposited")
    @Expose
    private String isShareDeposited;
    /**
     * Gson builds this nested object through the same annotation rules as this class; it stays
     * null when the key is absent or is JSON null.
     */
    @SerializedName("kycInfo")
    @Expose
    private UserKYCInfo kycInfo;
    /**
     * Filled independently of sbAccountId, so nothing here keeps the nested account object and the
     * separate id string consistent with each other.
     */
    @SerializedName("sbAccountInfo")
    @Expose
    private EmployeeSbAcInfo sbAccountInfo;
    @SerializedName("memberName")
    @Expose
    private String memberName;
    @SerializedName("memberNo")
    @Expose
    private String memberNo;
    @SerializedName("memberTypeCode")
    @Expose
    private String memberTypeCode;
    @SerializedName("memberTypeDesc")
    @Expose
    private String memberTypeDesc;
    @SerializedName("memberTypeId")
    @Expose
    private String memberTypeId;
    @SerializedName("memberUniqueId")
    @Expose
    private String memberUniqueId;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    @SerializedName("occupationalAddress")
    @Expose
    private String occupationalAddress;
    @SerializedName("monthlyIncome")
    @Expose
    private String monthlyIncome;
    @SerializedName("passportNo")
    @Expose
    private Object passportNo;
    @SerializedName("panNo")
    @Expose
    private Object panNo;
    @SerializedName("receiptDate")
    @Expose
    private String receiptDate;
    @SerializedName("religionCode")
    @Expose
    private String religionCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("titleId")
    @Expose
    private String titleId;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    /**
     * This JSON key differs from the Java name, and only the annotation links them: "created_at"
     * lands in createdAt. It is a separate field from createdDate and neither is derived from the
     * other.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * Nominee details are flattened onto the user record as separate text fields rather than held
     * in a nested object, so each is set and read on its own.
     */
    @SerializedName("nomineedetailId")
    @Expose
    private String nomineedetailId;
    @SerializedName("nomineeTitleId")
    @Expose
    private String nomineeTitleId;
    @SerializedName("nomineeName")
    @Expose
    private String nomineeName;
    @SerializedName("nomineeDateOfBirth")
    @Expose
    private String nomineeDateOfBirth;
    @SerializedName("nomineeAge")
    @Expose
    private String nomineeAge;
    @SerializedName("releationshipId")
    @Expose
    private String releationshipId;
    @SerializedName("nomineeAddressLine")
    @Expose
    private String nomineeAddressLine;
    /**
     * A total kept as text; any arithmetic on it needs parsing first, and a missing key leaves
     * null rather than zero.
     */
    @SerializedName("totalShareDeposited")
    @Expose
    private String totalShareDeposited;
    @SerializedName("usertypeDesc")
    @Expose
    private String usertypeDesc;
    @SerializedName("usertypeCode")
    @Expose
    private String usertypeCode;
    @SerializedName("roleDesc")
    @Expose
    private String roleDesc;
    @SerializedName("roleCode")
    @Expose
    private String roleCode;
    @SerializedName("roleId")
    @Expose
    private String roleId;
    /**
     * The only numeric scalar field: Gson reads a JSON integer into it, a fractional value such as
     * 5.5 makes parsing fail with an exception, and JSON null leaves it null.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;


    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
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

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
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

    /**
     * Returns whatever type Gson produced for this key, so callers must check the runtime type
     * before casting.
     */
    public Object getVoterId() {
        return voterId;
    }

    public void setVoterId(Object voterId) {
        this.voterId = voterId;
    }

    /**
     * Declared among the accessors rather than with the other fields; Gson binds by field and
     * annotation, so its place in the source does not change which key it reads.
     */
    @SerializedName("voterId")
    @Expose
    private Object voterId;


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

    /**
     * Returns the raw Object from the JSON, so a numeric value comes back as a Double under Gson's
     * default settings.
     */
    public Object getIntroducerMemberNo() {
        return introducerMemberNo;
    }

    public void setIntroducerMemberNo(Object introducerMemberNo) {
        this.introducerMemberNo = introducerMemberNo;
    }

    /**
     * Same untyped binding as the other Object fields: the value's Java type depends on the JSON
     * token that arrived.
     */
    @SerializedName("introducerMemberNo")
    @Expose
    private Object introducerMemberNo;

    public Object getIntroducerPeroidKnown() {
        return introducerPeroidKnown;
    }

    public void setIntroducerPeroidKnown(Object introducerPeroidKnown) {
        this.introducerPeroidKnown = introducerPeroidKnown;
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

    /**
     * A counter kept as text, so incrementing it means parsing, adding and writing back a string.
     */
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
     * Returns null both when the key is absent and when it is JSON null; the two cases cannot be
     * told apart from this value.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
    }

    public String getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeCode(String memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public String getNomineedetailId() {
        return nomineedetailId;
    }

    public void setNomineedetailId(String nomineedetailId) {
        this.nomineedetailId = nomineedetailId;
    }

    public String getNomineeTitleId() {
        return nomineeTitleId;
    }

    public void setNomineeTitleId(String nomineeTitleId) {
        this.nomineeTitleId = nomineeTitleId;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public String getNomineeDateOfBirth() {
        return nomineeDateOfBirth;
    }

    public void setNomineeDateOfBirth(String nomineeDateOfBirth) {
        this.nomineeDateOfBirth = nomineeDateOfBirth;
    }

    public String getNomineeAge() {
        return nomineeAge;
    }

    public void setNomineeAge(String nomineeAge) {
        this.nomineeAge = nomineeAge;
    }

    public String getReleationshipId() {
        return releationshipId;
    }

    public void setReleationshipId(String releationshipId) {
        this.releationshipId = releationshipId;
    }

    public String getNomineeAddressLine() {
        return nomineeAddressLine;
    }

    public void setNomineeAddressLine(String nomineeAddressLine) {
        this.nomineeAddressLine = nomineeAddressLine;
    }

    public String getTotalShareDeposited() {
        return totalShareDeposited;
    }

    public void setTotalShareDeposited(String totalShareDeposited) {
        this.totalShareDeposited = totalShareDeposited;
    }

    /**
     * May return null, so a call chain such as getKycInfo().getSignature() needs a null check
     * first.
     */
    public UserKYCInfo getKycInfo() {
        return kycInfo;
    }

    public void setKycInfo(UserKYCInfo kycInfo) {
        this.kycInfo = kycInfo;
    }

    public EmployeeSbAcInfo getSbAccountInfo() {
        return sbAccountInfo;
    }

    public void setSbAccountInfo(EmployeeSbAcInfo sbAccountInfo) {
        this.sbAccountInfo = sbAccountInfo;
    }

    public String getUsertypeCode() {
        return usertypeCode;
    }

    public void setUsertypeCode(String usertypeCode) {
        this.usertypeCode = usertypeCode;
    }

    public String getUsertypeDesc() {
        return usertypeDesc;
    }

    public void setUsertypeDesc(String usertypeDesc) {
        this.usertypeDesc = usertypeDesc;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    /**
     * Returns the boxed Integer, which may be null; assigning it to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * Accepts null, which Gson writes as JSON null only if the Gson instance is configured to
     * serialize nulls; otherwise the key is omitted.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getSbAccountId() {
        return sbAccountId;
    }

    /**
     * Changes only the id string and leaves sbAccountInfo untouched, so the two can disagree after
     * this call.
     */
    public void setSbAccountId(String sbAccountId) {
        this.sbAccountId = sbAccountId;
    }
}
