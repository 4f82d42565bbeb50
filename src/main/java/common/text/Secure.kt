package common.text

import org.apache.commons.lang3.StringEscapeUtils

/**
 * Texts from the box (favourite names) arrive HTML-escaped; this gives the text to show. Null
 * stays null.
 */
fun String?.secure(): String? = StringEscapeUtils.unescapeHtml4(this)
