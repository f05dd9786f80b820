/*
 * Holds one KYC document record as mapped from JSON by Gson. It pairs the stored file's name,
 * path, description and approval state with the KYC type fields that describe it. All fields are
 * independent values filled by key, and the accessor pairs only read or replace them.
 * entityDocumentId is the only field with a numeric type, and two fields are typed Object.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The implicit no-arg constructor leaves every field null until Gson or a setter assigns it.
 */
public class KYCDoc {

    /**
     * Typed Integer, unlike the String identifiers, so Gson must find a whole number here. A JSON
     * value with a fractional part makes parsing fail instead of being truncated.
     */
    @SerializedName("entityDocumentId")
    @Expose
    private Integer entityDocumentId;
    /**
     * entityKYCDetailId and kycDetailId are separate keys, and this class keeps no relation
     * between them.
     */
    @SerializedName("entityKYCDetailId")
    @Expose
    private String entityKYCDetailId;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("documentFileName")
    @Expose
    private String documentFileName;
    @SerializedName("documentFilePath")
    @Expose
    private String documentFilePath;
    @SerializedName("documentDesc")
    @Expose
    private String documentDesc;
    /**
     * The approval state is text compared by string equality. No value set is enforced here.
     */
    @SerializedName("isApprove")
    @Expose
    private String isApprove;
    /**
     * Gson sets this Object to whatever JSON type arrives (a String, a Double, a Map, a List or
     * null), so readers must check its runtime type.
     */
    @SerializedName("documentRemark")
    @Expose
    private Object documentRemark;
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    /**
     * The snake_case JSON keys map onto camelCase fields through the annotation.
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
     * The kyc, kycType, kycCode and kycDetailsDesc values arrive as separate keys and are not
     * derived from one another.
     */
    @SerializedName("kyc")
    @Expose
    private String kyc;
    @SerializedName("kycDetailId")
    @Expose
    private String kycDetailId;
    @SerializedName("kycType")
    @Expose
    private String kycType;
    @SerializedName("kycCode")
    @Expose
    private String kycCode;
    @SerializedName("kycDetailsDesc")
    @Expose
    private String kycDetailsDesc;
    /**
     * Returns null when the key was absent, so callers should test for null before unboxing it to
     * int.
     */
    public Integer getEntityDocumentId() {
        return entityDocumentId;
    }

    public void setEntityDocumentId(Integer entityDocumentId) {
        this.entityDocumentId = entityDocumentId;
    }

    public String getEntityKYCDetailId() {
        return entityKYCDetailId;
    }

    public void setEntityKYCDetailId(String entityKYCDetailId) {
        this.entityKYCDetailId = entityKYCDetailId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getDocumentFileName() {
        return documentFileName;
    }

    public void setDocumentFileName(String documentFileName) {
        this.documentFileName = documentFileName;
    }

    public String getDocumentFilePath() {
        return documentFilePath;
    }

    public void setDocumentFilePath(String documentFilePath) {
        this.documentFilePath = documentFilePath;
    }

    public String getDocumentDesc() {
        return documentDesc;
    }

    public void setDocumentDesc(String documentDesc) {
        this.documentDesc = documentDesc;
    }

    public String getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }

    public Object getDocumentRemark() {
        return documentRemark;
    }

    /**
     * Stores any object without checks; when serialized, Gson writes it according to its runtime
     * type.
     */
    public void setDocumentRemark(Object documentRemark) {
        this.documentRemark = documentRemark;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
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

    public String getKyc() {
        return kyc;
    }

    public void setKyc(String kyc) {
        this.kyc = kyc;
    }

    public String getKycDetailId() {
        return kycDetailId;
    }

    public void setKycDetailId(String kycDetailId) {
        this.kycDetailId = kycDetailId;
    }

    public String getKycType() {
        return kycType;
    }

    public void setKycType(String kycType) {
        this.kycType = kycType;
    }

    public String getKycCode() {
        return kycCode;
    }

    public void setKycCode(String kycCode) {
        this.kycCode = kycCode;
    }

    public String getKycDetailsDesc() {
        return kycDetailsDesc;
    }

    public void setKycDetailsDesc(String kycDetailsDesc) {
        this.kycDetailsDesc = kycDetailsDesc;
    }
}
