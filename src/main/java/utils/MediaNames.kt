@file:JvmName("MediaNames")

package utils

/** Names for files saved from scraped links, and link-list clean-up, for the Kotlin callbacks. */
fun videoName(url: String): String = Messenger.fileNameSuffix(url)

fun imageName(url: String): String = Messenger.fileNameSuffix(url)

@Suppress("UNCHECKED_CAST")
fun removeDuplicates(list: ArrayList<String>): ArrayList<String> = Messenger.cleanList(list) as ArrayList<String>
