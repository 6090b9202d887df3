package app.vector

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

/**
 * Adapter around [XmlPullParser] and [TypedArray] to read compose-specific
 * resources.
 */
class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser
    /**
     * Union of the changing-configuration bits of every TypedArray read through this parser;
     * starts at 0, meaning none recorded yet.
     */
    var config: Int = 0

    /**
     * Read the brush at the given attribute id.
     */
    fun readBrush(
        typedArray: TypedArray,
        theme: Resources.Theme?,
        name: String,
        id: Int
    ): ComplexColorCompat {
        val target = TypedArrayUtils.getNamedComplexColor(
            typedArray, xmlParser, theme, name, id, 0
        )
        // Each read records its array's configuration bits, so config covers every array used, not
        // just the latest.
        addConfig(typedArray.changingConfigurations)
        return target
    }

    /**
     * Read the float at the given attribute id.
     */
    fun readFloat(
        typedArray: TypedArray,
        name: String,
        id: Int,
        defaultValue: Float
    ): Float {
        val target = TypedArrayUtils.getNamedFloat(
            typedArray, xmlParser, name, id, defaultValue
        )
        addConfig(typedArray.changingConfigurations)
        return target
    }

    /**
     * Read the int at the given attribute id.
     */
    fun readInt(
        typedArray: TypedArray,
        name: String,
        id: Int,
        defaultValue: Int
    ): Int {
        val target = TypedArrayUtils.getNamedInt(
            typedArray, xmlParser, name, id, defaultValue
        )
        addConfig(typedArray.changingConfigurations)
        return target
    }

    /**
     * Read the string at the given attribute id.
     */
    fun readString(typedArray: TypedArray, id: Int): String? {
        // A plain TypedArray read with no XmlPullParser lookup, but its configuration bits are
        // still recorded.
        val target = typedArray.getString(id)
        addConfig(typedArray.changingConfigurations)
        return target
    }

    /**
     * Obtain resource attributes from the [XmlPullParser].
     *
     * @param resources resources to read the attributes from
     * @param theme the theme to use
     * @param set the attribute set to read
     * @param attrs the attributes to read
     * @return the resource attributes
     */
    fun obtainAttributes2(
        resources: Resources,
        theme: Resources.Theme?,
        set: AttributeSet,
        attrs: IntArray
    ): TypedArray {
        val target = TypedArrayUtils.obtainAttributes(
            resources, theme, set, attrs
        )
        // The bits come from the array created here, since no caller array exists yet.
        addConfig(target.changingConfigurations)
        return target
    }

    /**
     * Helper method for adding to the current bitmask of configurations that we check for.
     */
    fun addConfig(config: Int) {
        // OR only ever adds bits; for example 0x1 followed by 0x4 leaves 0x5.
        this.config = this.config or config
    }

    /**
     * Equality includes the accumulated config, so two wrappers over one parser differ once their
     * reads differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        // Config is mixed into the parser's hash with the usual 31 multiplier, matching the fields
        // equals compares.
        result = 31 * result + config
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
