/*
 * Collects a member's nominee details as the second screen of a multi-step creation flow. The
 * title and relationship spinners are filled from lists held by CreateMemberActivityStep1, and the
 * form is checked field by field on Continue. Only when every check passes are the trimmed values
 * written into the companion fields and CreateMemberActivityStep3 brought forward. Each onCreate
 * clears those fields first, so a fresh instance starts with nothing stored.
 */
package shri.life.nidhi.employee.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kotlinx.android.synthetic.main.activity_create_member_step2.*

import shri.life.nidhi.R
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.setAllCapsAlways
import shri.life.nidhi.common.helpers.HelperUtils

class CreateMemberActivityStep2 : AppCompatActivity()
{
    companion object
    {
        // These values outlive the activity instance. They stay empty until isValidated succeeds.
        var nomineeTitle = ""
        var nomineeName = ""
        var nomineeDOB = ""
        var nomineeAge = ""
        var nomineeRelation = ""
        var nomineeAddress = ""
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_member_step2)
        txtTitle.text = "Create Member"
        MyApplication.setStatusBarLight(this)

        // The companion fields persist across instances, so this runs before the views are set up.
        // Without it, a new screen would still carry an earlier nominee's values.
        blankCompanions()
        setViews()
    }

    private fun blankCompanions()
    {
        nomineeTitle = ""
        nomineeName = ""
        nomineeDOB = ""
        nomineeAge = ""
        nomineeRelation = ""
        nomineeAddress = ""
    }

    private fun setViews()
    {
        etNomineeName.setAllCapsAlways()
        etAddress.setAllCapsAlways()

        HelperUtils.mInstance.setSpinnerAdapter(
            this,
            spinnerTitle,
            CreateMemberActivityStep1.listTitle
        )
        // Preselect the last title ending in "MR"
        for (i in 0 until CreateMemberActivityStep1.listTitle.size)
        {
            val title = CreateMemberActivityStep1.listTitle[i]
            if (title.endsWith("MR"))
                spinnerTitle.setSelection(i)
        }
        // The relationship spinner gets no preselection, so it starts at position 0. Validation
        // treats that position as unselected.
        HelperUtils.mInstance.setSpinnerAdapter(
            this,
            spinnerRelationship,
            CreateMemberActivityStep1.listRelationship
        )

        setClickListeners()
    }

    private fun setClickListeners()
    {
        imgBack.setOnClickListener {
            onBackPressed()
        }

        etDOB.setOnClickListener {
            HelperUtils.mInstance.selectDOB(etDOB, etAge, this)
        }

        step1.setOnClickListener {
            val intent = Intent(this, CreateMemberActivityStep1::class.java)
            // REORDER_TO_FRONT brings an existing Step1 instance forward instead of creating a new
            // one. Whatever was entered there is kept.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }

        btnContinue.setOnClickListener {
            if (isValidated())
            {
                val intent = Intent(this, CreateMemberActivityStep3::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            }
        }
    }

    /**
     * Checks run in the order shown, and only the first failure is toasted before returning false.
     * The companion fields are assigned only in the final branch, so a failed check leaves them as
     * they were.
     */
    private fun isValidated(): Boolean
    {
        // Position 0 counts as no choice. The <= also catches -1, which a spinner reports when
        // nothing is selected.
        if (spinnerTitle.selectedItemPosition <= 0)
        {
            HelperUtils.mInstance.showToastShort(this, "Please select title")
            return false

        } else if (etNomineeName.text.toString().trim().isEmpty())
        {
            HelperUtils.mInstance.showToastShort(this, "Please enter nominee name")
            return false

        } else if (etDOB.text.toString().trim().isEmpty())
        {
            HelperUtils.mInstance.showToastShort(this, "Please select date of birth")
            return false

        } else if (etAge.text.toString().trim().isEmpty())
        {
            HelperUtils.mInstance.showToastShort(this, "Please enter age")
            return false

        } else if (etAddress.text.toString().trim().isEmpty())
        {
            HelperUtils.mInstance.showToastShort(this, "Please enter address")
            return false

        } else if (spinnerRelationship.selectedItemPosition <= 0)
        {
            HelperUtils.mInstance.showToastShort(this, "Please select relationship")
            return false

        } else
        {
            // Only the text before the first "::" is stored, so an entry such as "MRS::2" gives
            // "MRS". An entry without "::" is stored whole.
            nomineeTitle =
                CreateMemberActivityStep1.listTitle[spinnerTitle.selectedItemPosition].split("::")[0]
            nomineeName = etNomineeName.text.toString().trim()

            nomineeDOB = etDOB.text.toString().trim()
            nomineeAge = etAge.text.toString().trim()
            nomineeRelation =
                CreateMemberActivityStep1.listRelationship[spinnerRelationship.selectedItemPosition].split("::")[0]
            nomineeAddress = etAddress.text.toString().trim()
            return true
        }
    }
}
