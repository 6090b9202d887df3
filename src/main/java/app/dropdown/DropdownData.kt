/*
 * Holds one dropdown choice. Equality and hash use both id and label, so two items with the same
 * id but different labels are not equal.
 */
package app.dropdown

public class DropdownData (
	val id:String,
	val label:String
) {
	override fun equals(obj:Any?):Boolean {
		if (this === obj) return true
		if (obj !is DropdownData) return false
		if (id != obj.id) return false
		return label == obj.label
	}

	override fun hashCode():Int {
		var result = id.hashCode()
		result = 31 * result + label.hashCode()
		return result
	}

	override fun toString():String = "DropdownData(id=$id, label=$label)"
}
