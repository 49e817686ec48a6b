/*
 * Another Gson TypeToken for ModelInstaWithLogin, declared the same as InstaWithLoginTypeToken.
 */
package app.instagram

import com.google.gson.reflect.TypeToken
import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstaWithLogin

class InstaWithLoginTypeTokenAlt : TypeToken<ModelInstaWithLogin>()
