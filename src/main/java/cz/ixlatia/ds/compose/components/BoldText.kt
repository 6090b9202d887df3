package cz.ixlatia.ds.compose.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * Parses text with HTML bold tags and returns an AnnotatedString with bold styling.
 * Converts <b>text</b> to bold formatted AnnotatedString.
 */
fun parseBoldText(text: String): AnnotatedString {
	// Example: "a<b>x</b>c" gives "a", a bold "x", then "c". An empty input gives an empty string
	// because the loop never runs.
	return buildAnnotatedString {
		var result = text
		
		while (result.isNotEmpty()) {
			val startTag = result.indexOf("<b>")
			val endTag = result.indexOf("</b>")
			
			// Only the first "<b>" and the first "</b>" are compared. For "</b><b>x</b>" the end
			// comes first, so the whole rest, tags included, is appended as plain text.
			if (startTag == -1 || endTag == -1 || endTag <= startTag) {
				// No more bold tags or malformed tags, add the rest as regular text
				append(result)
				break
			}
			
			// Add text before the bold tag
			append(result.substring(0, startTag))
			
			// Extract and bold the text between tags
			val boldText = result.substring(startTag + 3, endTag)
			// Nested tags are not parsed: "<b>a<b>b</b>" makes "a<b>b" bold, inner tag included.
			withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
				append(boldText)
			}
			
			// Continue with the rest of the string
			result = result.substring(endTag + 4)
		}
	}
}
