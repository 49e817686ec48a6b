/*
 * Gson TypeToken subclass capturing ModelInstagramResponse so Gson can deserialize it.
 */
package app.instagram

import com.google.gson.reflect.TypeToken
import com.evtara.allinonevideodownloader.models.storymodels.ModelInstagramResponse

class InstaStoryResponseTypeToken : TypeToken<ModelInstagramResponse>()
