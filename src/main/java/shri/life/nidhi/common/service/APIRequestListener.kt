/*
 * Callback that receives the raw text response of an API request.
 */
package shri.life.nidhi.common.service

interface APIRequestListener {
    fun onResponse(response: String)
}
