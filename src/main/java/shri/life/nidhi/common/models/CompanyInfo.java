package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The institution printed at the head of a receipt (PrintData.companyInfo). Serializable because
 * PrintData travels to PrinterActivity as a Serializable extra.
 */
public class CompanyInfo implements Serializable {

    /**
     * Only Gson fills these fields. Any field added must also be Serializable, or passing
     * PrintData as an extra fails.
     */
    @SerializedName("projectName")
    @Expose
    private String projectName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
