/*
 * Builds and shows a non-cancelable alert dialog for a category message, using string resources
 * when the title or button label is null. The OK button is wired to MessageDismissListener. After
 * the dialog is shown, URLs in the message text become clickable through DialogItemSelectListener.
 */
package cz.ixlatia.app.ui.categories

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sezamo.app.R
import cz.ixlatia.common.linkifyUrls
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.category.CategoryMessage

internal class CategoryMessageDialogFactory(
    private val fragment: CategoryFragment,
) : (CategoryMessage) -> AlertDialog {
    override fun invoke(message: CategoryMessage): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
        dialogBuilder.setTitle(
            message.title?.toHtmlSpanned()
                ?: fragment.getString(R.string.category_message_title),
        )
        dialogBuilder.setMessage(message.message?.toHtmlSpanned())
        val dialog =
            dialogBuilder
                .setPositiveButton(
                    message.buttonOKLabel?.toHtmlSpanned() ?: fragment.getString(R.string.bt_ok),
                    MessageDismissListener(
                        fragment,
                    ),
                ).setCancelable(false)
                .create()

        // The dialog is shown first so its views exist for the lookup below. If the message view
        // is absent or is not a TextView, the safe cast skips linkifying.
        dialog.show()
        val listener =
            DialogItemSelectListener(
                dialog,
                fragment,
            )
        (dialog.findViewById(android.R.id.message) as? TextView)?.linkifyUrls(listener)

        return dialog
    }
}
