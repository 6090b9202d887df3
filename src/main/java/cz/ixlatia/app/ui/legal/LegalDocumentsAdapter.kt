/*
 * Shows legal documents as rows made of a single TextView that displays each document's label. The
 * click callback given to the constructor is stored in every view holder, and each bind attaches a
 * listener that invokes it with the bound document. ListAdapter diffs submitted lists through
 * DIFF_CALLBACK, which treats two documents as the same row when their url matches.
 */
package cz.ixlatia.app.ui.legal

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.domain.model.others.LegalDocument
import app.ui.binding4.RecipeItemBinding2

class LegalDocumentsAdapter(
    private val documentClick: (LegalDocument) -> Unit
) : ListAdapter<LegalDocument, LegalDocumentsAdapter.DocumentViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_legal_document, parent, false)
            ?: throw NullPointerException("rootView")
        // The inflated layout root must be a TextView, or this cast throws. The same view serves
        // as both the binding root and recipeView.
        val textView = view as TextView
        val binding = RecipeItemBinding2(textView, textView)

        return DocumentViewHolder(
            binding = binding,
            documentClick = this@LegalDocumentsAdapter.documentClick
        )
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val document = getItem(position)
        with(holder.binding) {
            (recipeView as TextView).text = document.label
            // The listener is replaced on every bind, so a recycled row reports the document
            // currently bound to it rather than an earlier one.
            recipeView.setOnClickListener {
                holder.documentClick.invoke(document)
            }
        }
    }

    class DocumentViewHolder(
        val binding: RecipeItemBinding2,
        val documentClick: (LegalDocument) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    private companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LegalDocument>() {

            override fun areContentsTheSame(oldItem: LegalDocument, newItem: LegalDocument): Boolean {
                // Whole-item equality decides whether a row with an unchanged url must be rebound,
                // for example when only its label differs.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: LegalDocument, newItem: LegalDocument): Boolean {
                return oldItem.url == newItem.url
            }
        }
    }
}
