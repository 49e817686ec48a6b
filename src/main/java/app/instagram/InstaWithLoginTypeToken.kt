/*
 * Gson TypeToken subclass capturing ModelInstaWithLogin as the type to deserialize.
 */
package app.instagram

import com.google.gson.reflect.TypeToken
import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstaWithLogin

class InstaWithLoginTypeToken : TypeToken<ModelInstaWithLogin>()
