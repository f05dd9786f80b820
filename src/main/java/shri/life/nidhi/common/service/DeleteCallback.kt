package shri.life.nidhi.common.service

import android.os.Handler

/** The callback of a DELETE request: as GetCallback. */
class DeleteCallback(client: APIClient, handler: Handler, listener: APIRequestListener) :
    GetCallback(client, handler, listener)
