package shri.life.nidhi.common.service

import android.os.Handler

/** The callback of a POST request: as GetCallback. */
class PostCallback(client: APIClient, handler: Handler, listener: APIRequestListener) :
    GetCallback(client, handler, listener)
