@file:JvmName("MediaNames")

package utils

import org.json.JSONTokener

/** Names for files saved from scraped links, and link-list clean-up, for the scraping callbacks. */
fun videoName(url: String): String = Messenger.fileNameSuffix(url)

fun imageName(url: String): String = Messenger.fileNameSuffix(url)

@Suppress("UNCHECKED_CAST")
fun removeDuplicates(list: ArrayList<String>): ArrayList<String> = Messenger.cleanList(list) as ArrayList<String>

/** The text of a page script's result: WebView hands a string back JSON-encoded, in quotes. */
fun scriptText(result: String): String =
    if (result.startsWith("\"")) JSONTokener(result).nextValue() as String else result
