/*
 * Every field has a default, so BottomSheetMessage() yields an UNKNOWN type with empty strings and
 * NoContent.
 */
package cz.ixlatia.domain.model.bottomsheetmessage

data class BottomSheetMessage(
    val type: BottomSheetMessageType = BottomSheetMessageType.UNKNOWN,
    val icon: String = "",
    val title: String = "",
    val subtitle: String = "",
    val buttonText: String = "",
    val buttonUrl: String = "",
    val content: BottomSheetMessageContent = BottomSheetMessageContent.NoContent
)
