package shri.life.nidhi.common.helpers

import org.json.JSONObject
import shri.life.nidhi.common.models.User

/** Hears the member picked from a member search, with that member's raw JSON record. */
interface MemberSelectListener {
    fun onMemberSelect(member: User, jsonObject: JSONObject?)
}
