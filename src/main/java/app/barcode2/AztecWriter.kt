/*
 * Builds Aztec barcode symbols. encode converts the text to bytes in the hinted charset and
 * searches candidate encoder states for the cheapest token chain. It then writes the tokens into a
 * bit sequence, picks or checks a compact or full layer count, stuffs the bits and adds check
 * words. Finally it lays out the data layers, mode message, bull's eye and reference grid in a
 * BitGrid, scaled into an output of at least 200 by 200 cells. The same singleton carries
 * standalone static helpers: chunked logging gated by minLogLevel, GF(2) polynomial arithmetic
 * built on log2Floor, little-endian and packed integer conversions, list index checks, span
 * application, Kotlin and Java class mappings, cursor column lookup, a view-tag listener holder
 * and delegations for secondary dex installation. The helpers read minLogLevel but keep no other
 * state of their own.
 */
package app.barcode2

import android.database.Cursor
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import aztec.EncoderState
import aztec.StateComparator
import aztec.TextEncoder
import aztec.TokenNode
import bits.BitGrid
import bits.BitSequence
import buffers.BitBuffer
import cache.CacheHelper
import com.sezamo.app.R
import cz.ixlatia.api.dto.response.verification.EmailVerificationResponseDto
import cz.ixlatia.app.models.verification.EmailVerification
import cz.ixlatia.app.usecases.UseCaseHelpers
import cz.ixlatia.app.usecases.user.SplitDexCallback
import cz.ixlatia.common.SpanWrapper
import descriptorutils.DescriptorFunctions
import dexloading.DexInstaller
import dexsupport.DexLoaderHelper
import encoding.BarcodeEncoder
import encoding.CodeFormat
import encoding.EncodeHint
import java.io.File
import java.lang.annotation.Annotation
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet
import java.util.LinkedList
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.builtins.n_2
import kotlin.reflect.jvm.internal.impl.descriptors.v0_2
import kotlin.reflect.jvm.internal.impl.resolve.i_2
import kotlin.reflect.jvm.internal.impl.types.b0_2
import kotlinx.coroutines.x1_2
import markers.NamedMarker
import pooling.ListenerHolder
import segmented.SegmentedBytes
import services.DisplayStringSource
import services.HelperSupplier
import textwatch.AfterTextChangeSource

object AztecWriter : HelperSupplier, DisplayStringSource, BarcodeEncoder, DexInstaller {
    /**
     * Threshold compared with the Android Log priority passed to logWithLevel; a call logs only
     * when its level is at least this value. With the default 8, every level from Log.VERBOSE (2)
     * through Log.ERROR (6), and also -1, is lower, so those calls return before writing anything
     * until the field is lowered.
     */
    @JvmField
    var minLogLevel: Int = 8
    @JvmField
    var lookupStrings: Array<String>? = null
    @JvmField
    val NO_OWNER = NamedMarker("NO_OWNER", 7)
    @JvmField
    var instance: AztecWriter? = null

    /**
     * Returns false unless the argument's V0().g() result is a v0_2; in that case the expanded
     * type from UseCaseHelpers goes to isNonNullClassOrAlias, which can call back into this
     * method, so the two recurse through successive expansions.
     */
    @JvmStatic
    fun isInlineTypeAlias(b0: b0_2) :Boolean{
        val declarationDescriptor = b0.V0().g()
        return if (declarationDescriptor is v0_2) {
            isNonNullClassOrAlias(UseCaseHelpers.expandedType(declarationDescriptor))
        } else {
            false
        }
    }

    /**
     * Messages longer than 2048 characters are split into chunks logged recursively under tags
     * suffixed with the chunk index; for a 5000-character message chunkCount is 2, giving "tag-0"
     * and "tag-1" with 2048 characters each and "tag-2" with the last 904. A level matching none
     * of the listed Log priorities, nor -1 which goes to Log.wtf, is dropped silently.
     */
    @JvmStatic
    fun logWithLevel(tag: String, level: Int, msg: String, e: Throwable?) {
        if (minLogLevel > level) {
            return
        }

        if (msg.length > 2048) {
            var chunkCount = msg.length / 2048
            for (i in 0..chunkCount) {
                val tmpMessage = if (i != chunkCount) msg.substring(2048 * i, (2048 * (i + 1))) else msg.substring(2048 * i)
                logWithLevel("$tag-$i", level, tmpMessage,e)
            }
            return
        }
        when (level) {
            Log.VERBOSE -> if (e == null) Log.v(tag, msg) else Log.v(tag, msg, e)
            Log.DEBUG -> if (e == null) Log.d(tag, msg) else Log.d(tag, msg, e)
            Log.INFO -> if (e == null) Log.i(tag, msg) else Log.i(tag, msg, e)
            Log.WARN -> if (e == null) Log.w(tag, msg) else Log.w(tag, msg, e)
            Log.ERROR -> if (e == null) Log.e(tag, msg) else Log.e(tag, msg, e)
            -1 -> if (e == null) Log.wtf(tag, msg) else Log.wtf(tag, msg, e)
        }
    }

    /**
     * Multiplies two polynomials over GF(2), bits as coefficients, modulo gfPoly by shift-and-xor
     * after reducing both operands; whenever b reaches highbit (1 shl the degree of gfPoly) it is
     * reduced again, so b stays below highbit. Example: 3 times 7 mod 11 (highbit 8): result
     * becomes 7 and b becomes 14 xor 11 = 5; then result is 7 xor 5 = 2, a reaches 0, and 2 is
     * returned.
     */
    @JvmStatic
    fun gfMultiply(e1: Int, e2: Int, gfPoly: Int): Int {
        var a = polynomialRemainder(e1, gfPoly)
        var b = polynomialRemainder(e2, gfPoly)

        // A zero a also yields 0, since the loop below never runs.
        return if (b == 0) {
            0
        } else {
            var result = 0
            val highbit = 1 shl log2Floor(gfPoly)
            while (a != 0) {
                if ((a and 1).toByte().toInt() == 1) {
                    result = result xor b
                }
                a = a ushr 1
                b = b shl 1
                if (b >= highbit) {
                    b = b xor gfPoly
                }
            }
            result
        }
    }

    @JvmStatic
    fun createBitBuffer(content: String): BitBuffer {
        return BitBuffer(content)
    }

    /**
     * Reduces e1 by xoring in e2 shifted to line up the leading bits until the degree of a drops
     * below that of e2; for 14 mod 11, shift 0 gives 14 xor 11 = 5, degree 2 is below 3, so 5 is
     * returned. A zero divisor prints to standard error and returns 0 instead of throwing, and e1
     * = 0 (degree -1) comes back unchanged.
     */
    @JvmStatic
    fun polynomialRemainder(e1: Int, e2: Int): Int {
        if (e2 == 0) {
            System.err.println("Error: to be divided by 0")
            return 0
        }
        var a = e1

        while (AztecWriter.log2Floor(a) >= AztecWriter.log2Floor(e2)) {
            val shift = AztecWriter.log2Floor(a) - AztecWriter.log2Floor(e2)
            a = a xor (e2 shl shift)
        }

        return a
    }

    /**
     * True when the descriptor is non-null, passes i_2.b and has a safe fully qualified name other
     * than n_2.f; otherwise the answer comes from isInlineTypeAlias. The cast to e_2 happens only
     * after i_2.b passes, because && short-circuits.
     */
    @JvmStatic
    fun isNonNullClassOrAlias(b0: b0_2): Boolean {
        val declarationDescriptor = b0.V0().g()
        return (declarationDescriptor != null && i_2.b(declarationDescriptor) &&
                DescriptorFunctions.fqNameSafe(declarationDescriptor as kotlin.reflect.jvm.internal.impl.descriptors.e_2) != n_2.f) ||
                AztecWriter.isInlineTypeAlias(b0)
    }

    /**
     * Clears indices from e1 inclusive to e2 exclusive; nothing happens when e1 >= e2, and an
     * index outside the array throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun fillNulls(e1: Int, e2: Int, array: Array<Any?>) {
        for (i in e1 until e2)
            array[i] = null
    }

    /**
     * Binary search of e.directory for offset + 1, bounded by the number of segments rather than
     * the directory length; returns the matching index, or the insertion point when the key is
     * absent. With directory [3, 7, 10], offset 6 finds key 7 at index 1, while offset 7 searches
     * for 8 and returns 2.
     */
    @JvmStatic
    fun findLineIndex(e: SegmentedBytes, offset: Int): Int {
        val key = offset + 1
        var startIndex = 0
        var endIndex = e.segments.size - 1

        while (startIndex <= endIndex) {
            // Infix ushr binds looser than +, so this is (startIndex + endIndex) ushr 1; the
            // unsigned shift keeps the midpoint non-negative even if the sum overflows.
            val i = startIndex + endIndex ushr 1  // mid
            val midVal = e.directory[i]

            when {
                midVal < key -> startIndex = i + 1
                midVal > key -> endIndex = i - 1
                else -> return i // key found
            }
        }

        return startIndex  // key not found: insertion point

    }

    /**
     * Each wrapper's text is searched case-sensitively from the end of the previous match, so
     * wrappers must come in the order their words appear. For "Hello world" with wrappers "world"
     * then "Hello", world is spanned over 6..11, and the search for Hello starts at 11 and fails.
     * Empty or unmatched texts are skipped without moving lastIndex.
     */
    @JvmStatic
    fun applyWrapperSpans(text: CharSequence, vararg wrappers: SpanWrapper): SpannableString {
        val spannableSource = SpannableString.valueOf(text)
        var lastIndex = 0

        for (wrapper in wrappers.indices) {
            if (wrappers[wrapper].text.isEmpty().not()) {
                val findIndexOfWordInString = spannableSource.indexOf(wrappers[wrapper].text, lastIndex, false)
                // range.last is the start plus the length and is used as the exclusive end, so
                // each span covers exactly the matched word.
                val range = IntRange(findIndexOfWordInString, findIndexOfWordInString + wrappers[wrapper].text.length)

                if (findIndexOfWordInString > -1) {
                    wrappers[wrapper].spans.forEach {
                        spannableSource.setSpan(it, range.first, range.last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    lastIndex = range.last
                }
            }
        }
        return spannableSource
    }


    @JvmStatic
    fun spannableFromList(text: String, list: List<SpanWrapper>): SpannableString {
        return applyWrapperSpans(text, *list.toTypedArray())
    }

    /**
     * A null hash becomes the empty string.
     */
    @JvmStatic
    fun toEmailVerification(dto: EmailVerificationResponseDto): EmailVerification {
        return EmailVerification(dto.hash ?: "")
    }

    /**
     * Treats the long as an unsigned 64-bit value: the top 53 bits (ushr 11) fit exactly in a
     * double's mantissa and are scaled by 2048, then the low 11 bits are added. For -1L this gives
     * (2^53 - 1) * 2048 + 2047, about 1.8446744073709552E19, rather than -1.0.
     */
    @JvmStatic
    fun longToDouble(l: Long): Double {
        return ((l ushr 11) * (1 shl 11).toDouble()) + (l and 0x7FF)
    }

    @JvmStatic
    fun logVerbose(tag: String, msg: String) {
        logWithLevel(tag, Log.VERBOSE, msg, null)
    }

    @JvmStatic
    fun formatTag(tag: String, id: String): String {
        return "$tag:$id"
    }

    @JvmStatic
    fun formatTag3(tag: String, id: String, type: String) = "$tag:$id:$type"

    /**
     * Writes the least significant byte first into offset..offset+3, so 0x12345678 becomes 0x78,
     * 0x56, 0x34, 0x12; the array needs room for four bytes from offset.
     */
    @JvmStatic
    fun writeIntLE(value: Int, bytes: ByteArray, offset: Int) {
        bytes[offset] = value.toByte()
        bytes[offset + 1] = (value ushr 8).toByte()
        bytes[offset + 2] = (value ushr 16).toByte()
        bytes[offset + 3] = (value ushr 24).toByte()
    }

    /**
     * leftInt fills the high 32 bits and rightInt the low 32; masking rightInt stops its sign
     * extension from overwriting the high half, so packInts(1, -1) is 0x00000001FFFFFFFF.
     */
    @JvmStatic
    fun packInts(leftInt: Int, rightInt: Int): Long {
        return (leftInt.toLong() shl 32) or (rightInt.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun newMutex(): kotlinx.coroutines.sync.d_2 {
        return kotlinx.coroutines.sync.d_2(false)
    }

    /**
     * Inverse of writeIntLE; masking each byte with 0xff stops negative bytes from sign-extending,
     * so bytes 0xFF, 0, 0, 0 read as 255 rather than -1.
     */
    @JvmStatic
    fun readIntLE(offset: Int, bytes: ByteArray): Int {
        return (bytes[offset].toInt() and 0xff) or
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16) or
                ((bytes[offset + 3].toInt() and 0xff) shl 24)
    }

    /**
     * Same layout as packInts using the raw IEEE 754 bit patterns: x sits in the high word and y
     * in the low word, and Float.intBitsToFloat restores both exactly.
     */
    @JvmStatic
    fun packFloats(x: Float, y: Float): Long {
        return (java.lang.Float.floatToIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToIntBits(y).toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun newJob(): x1_2 {
        return x1_2(null)
    }

    /**
     * Valid indices are 0 until list.size, so any index on an empty list throws.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, list: List<*>) {
        if (index < 0 || index >= list.size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds. The list has ${list.size} elements.")
        }
    }

    /**
     * Order is checked first, so (5, 3) reports an ordering error even when 5 exceeds the size;
     * equal indices and endIndex equal to the size are accepted, since endIndex is exclusive.
     */
    @JvmStatic
    fun checkRangeIndices(list: List<*>,startIndex: Int, endIndex: Int) {
        val listSize = list.size
        when {
            startIndex > endIndex -> throw IllegalArgumentException("Indices are out of order. fromIndex ($startIndex) is greater than toIndex ($endIndex).")
            startIndex < 0 -> throw IndexOutOfBoundsException("fromIndex ($startIndex) is less than 0.")
            endIndex > listSize -> throw IndexOutOfBoundsException("toIndex ($endIndex) is more than than the list size ($listSize)")
        }
    }

    @JvmStatic
    fun afterTextChangeEvents(view: EditText): AfterTextChangeSource = AfterTextChangeSource(view)

    /**
     * Capacity 0 returns an empty array.
     */
    @JvmStatic
    fun arrayOfNulls(capacity: Int): Array<Any?> {
        if (capacity < 0) throw IllegalArgumentException("capacity must be non-negative.")
        val result = Array<Any?>(capacity) { null }
        return result
    }

    /**
     * The second parameter only names the value in the error message.
     */
    @JvmStatic
    fun checkNonNegative(size: Int, defaultCapacity: String) {
        require(size >= 0) { "$defaultCapacity cannot be negative but was: $size" }
    }

    /**
     * Zero and negative values throw IllegalArgumentException.
     */
    @JvmStatic
    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        logWithLevel(tag, Log.DEBUG, msg, null)
    }

    /**
     * Counts the unsigned shifts needed to empty the value, minus one, giving the index of the
     * highest set bit: 1 gives 0, 8 gives 3, 0 gives -1, and any negative input gives 31 because
     * ushr shifts in zeros. The GF helpers above rely on -1 as the degree of zero.
     */
    @JvmStatic
    fun log2Floor(c: Int): Int {
        var a = -1
        var b = c
        while (b != 0) {
            a += 1
            b = b ushr 1
        }
        return a
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        logWithLevel(tag, Log.ERROR, msg, null)
    }

    /**
     * Finds the controller through the hosting activity's view with id mainNavigationFragment, not
     * through the fragment's own hierarchy; requireActivity throws IllegalStateException when the
     * fragment is not attached.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController {
        val activity = fragment.requireActivity()
        val findNavControllerShort = Navigation.findNavController(activity, R.id.mainNavigationFragment)
        return findNavControllerShort
    }

    /**
     * Returns the KClass of the annotation's declared type, not of the runtime object implementing
     * it.
     */
    @JvmStatic
    fun annotationKClass(annotation: Annotation): KClass<*> {
        val parentOfAnnotation = (annotation as java.lang.annotation.Annotation).annotationType()
        return parentOfAnnotation.kotlin
    }

    /**
     * Tries the plain name, then the name wrapped in backticks; if both are absent it throws,
     * listing the available columns, or "unknown" when reading them fails, and that failure is
     * logged at debug level.
     */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
        var index = cursor.getColumnIndex(name)
        if (index >= 0) return index
        index = cursor.getColumnIndex("`$name`")
        if (index >= 0) return index
        throw IllegalArgumentException(
            "column '$name' does not exist. Available columns: " + try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
        )
    }

    /**
     * Reads jClass through a cast to ClassBasedDeclarationContainer, which throws
     * ClassCastException for any KClass implementation that is not one.
     */
    @JvmStatic
    fun toJavaClass(d: KClass<*>): Class<*> {
        val className = (d as ClassBasedDeclarationContainer).jClass
        return className
    }

    /**
     * Maps primitive classes to their wrappers; for example Int::class, whose jClass is primitive
     * int, becomes java.lang.Integer. Non-primitive classes come back unchanged.
     */
    @JvmStatic
    fun toBoxedClass(d: KClass<*>): Class<*> {
        val kClass = (d as ClassBasedDeclarationContainer).jClass
        return if (kClass.isPrimitive) {
            when (kClass.name) {
                "boolean" -> java.lang.Boolean::class.java
                "char" -> java.lang.Character::class.java
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "int" -> java.lang.Integer::class.java
                "float" -> java.lang.Float::class.java
                "long" -> java.lang.Long::class.java
                "double" -> java.lang.Double::class.java
                "void" -> java.lang.Void::class.java
                else -> kClass
            }
        }else{
            kClass
        }
    }

    /**
     * Reverse of toBoxedClass: primitives come back as they are, wrapper names map to their
     * primitive class (java.lang.Void to Void.TYPE), and any other class gives null.
     */
    @JvmStatic
    fun toPrimitiveClass(d: KClass<*>): Class<*>? {
        val kClass = (d as ClassBasedDeclarationContainer).jClass
        return if (kClass.isPrimitive) {
            kClass
        }else{
            when (kClass.name) {
                "java.lang.Boolean" -> Boolean::class.java
                "java.lang.Character" -> Char::class.java
                "java.lang.Byte" -> Byte::class.java
                "java.lang.Short" -> Short::class.java
                "java.lang.Integer" -> Int::class.java
                "java.lang.Float" -> Float::class.java
                "java.lang.Long" -> Long::class.java
                "java.lang.Double" -> Double::class.java
                "java.lang.Void" -> Void.TYPE
                else -> null
            }
        }
    }

    /**
     * Creates the holder on first use and stores it in the view's tag, so later calls on the same
     * view return the same instance.
     */
    @JvmStatic
    fun getPoolingContainerListener(view: View): ListenerHolder {
        var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as ListenerHolder?
        if (holder == null) {
            holder = ListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        return holder
    }

    /**
     * Hint values are read through toString, so a value that is not a valid Int throws
     * NumberFormatException even before the format check. The defaults are ISO-8859-1, 33 percent
     * error correction and 0 layers, which selects the size automatically.
     */
    override fun encode(contents: String, format: CodeFormat, hints: EnumMap<*, *>): BitGrid {
        val charset = if(hints.containsKey(EncodeHint.CHARACTER_SET)) Charset.forName(hints[EncodeHint.CHARACTER_SET]!!.toString()) else StandardCharsets.ISO_8859_1
        val eccPercent = if(hints.containsKey(EncodeHint.ERROR_CORRECTION)) hints[EncodeHint.ERROR_CORRECTION]!!.toString().toInt() else 33
        val layers = if(hints.containsKey(EncodeHint.AZTEC_LAYERS)) hints[EncodeHint.AZTEC_LAYERS]!!.toString().toInt() else 0
        if (format != CodeFormat.AZTEC){
            throw IllegalArgumentException("Can only encode AZTEC, but got $format")
        }

        val addText = contents.toByteArray(charset)
        val textEncoder = TextEncoder(addText)
        val text = textEncoder.text
        // Each candidate state carries the token chain that produced it; TextEncoder.simplify
        // prunes the candidate list after every input position.
        var states: List<EncoderState> = Collections.singletonList(EncoderState.INITIAL_STATE)

        // Find the cheapest sequence of encoder states for the input bytes
        var i = 0
        while (i < text.size) {
            val next = i + 1
            // At the last byte nextChar is 0, which matches no pair, so a trailing CR or period is
            // encoded on its own.
            val nextChar: Int = if (next < text.size) text[next].toInt() else 0
            // Two-character pairs: CR LF, ". ", ", " and ": "
            val pairCode = when (text[i].toInt()) {
                13 -> if (nextChar == 10) 2 else 0
                46 -> if (nextChar == 32) 3 else 0
                44 -> if (nextChar == 32) 4 else 0
                58 -> if (nextChar == 32) 5 else 0
                else -> 0
            }
            // A pair consumes two bytes: i is set to next here and the i++ below moves past it.
            // Each state may latch, or unless already in mode 4 also shift, to mode 4 with the
            // pair code. Codes 3 and 4 may also latch mode 2 twice with 16 - pairCode and 1, and a
            // state already in binary shift may add both bytes raw.
            if (pairCode > 0) {
                val entries = LinkedList<EncoderState>()
                for (state in states) {
                    val stateNoBinary = state.endBinaryShift(i)
                    entries.add(stateNoBinary.latchAndAppend(4, pairCode))
                    if (state.mode != 4) {
                        entries.add(stateNoBinary.shiftAndAppend(4, pairCode))
                    }
                    if (pairCode == 3 || pairCode == 4) {
                        entries.add(stateNoBinary.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1))
                    }
                    if (state.binaryShiftCount > 0) {
                        entries.add(state.addBinaryShiftChar(i).addBinaryShiftChar(next))
                    }
                }
                states = TextEncoder.simplify(entries)
                i = next
            } else {
                val entries = LinkedList<EncoderState>()
                for (state in states) {
                    // Masking gives 0..255, the index range of each charMap row.
                    val ch = text[i].toInt() and 0xff
                    val charInCurrentTable = TextEncoder.charMap[state.mode][ch] > 0
                    // Computed at most once per state, and only when some mode can hold the
                    // character.
                    var stateNoBinary: EncoderState? = null
                    for (mode in 0..4) {
                        val charInMode = TextEncoder.charMap[mode][ch]
                        if (charInMode > 0) {
                            if (stateNoBinary == null) {
                                stateNoBinary = state.endBinaryShift(i)
                            }
                            // A latch is offered when the current mode lacks the character, for
                            // the current mode itself, and always for mode 2; a shift is offered
                            // only when the current mode lacks the character and shiftTable allows
                            // that shift.
                            if (!charInCurrentTable || mode == state.mode || mode == 2) {
                                entries.add(stateNoBinary.latchAndAppend(mode, charInMode))
                            }
                            if (!charInCurrentTable && TextEncoder.shiftTable[state.mode][mode] >= 0) {
                                entries.add(stateNoBinary.shiftAndAppend(mode, charInMode))
                            }
                        }
                    }
                    // Binary shift continues or starts when the state is already shifting or its
                    // current mode cannot encode the byte; bytes that no mode table covers get
                    // only this option.
                    if (state.binaryShiftCount > 0 || TextEncoder.charMap[state.mode][ch] == 0) {
                        entries.add(state.addBinaryShiftChar(i))
                    }
                }
                states = TextEncoder.simplify(entries)
            }
            i++
        }

        // endBinaryShift(text.size) closes any open binary run; the token chain links backward
        // through previous, so addFirst restores forward order before each token writes its bits.
        val bestState = Collections.min(states, StateComparator())
        val tokens = LinkedList<TokenNode>()
        var token: TokenNode? = bestState.endBinaryShift(text.size).token
        while (token != null) {
            tokens.addFirst(token)
            token = token.previous
        }
        val bitBuffer = BitSequence()
        for (element in tokens) {
            element.appendTo(bitBuffer, text)
        }

        val bitCount = bitBuffer.size
        val eccBits = androidx.compose.animation.o0_2.b(eccPercent, bitCount, 100, 11)
        // Data plus error-correction bits: the least capacity a symbol must offer.
        val totalSizeBits = bitCount + eccBits
        val wordSizes = UseCaseHelpers.wordSizes
        var compact = false
        var layerCount = 0
        var totalBitsInLayer = 0
        var wordSize = 0
        var stuffedBits: BitSequence? = null
        if (layers == 0) {
            // Pick the smallest symbol the data fits into
            var found = false
            // Candidates 0..3 are compact symbols with 1..4 layers and 4..32 are full symbols with
            // that many layers, so automatic selection never yields a full symbol with fewer than
            // 4 layers. Capacity is ((88 or 112) + 16L) * L: compact L=2 gives 240 bits, full L=4
            // gives 704.
            for (candidate in 0..32) {
                compact = candidate <= 3
                layerCount = if (compact) candidate + 1 else candidate
                totalBitsInLayer = ((if (compact) 88 else 112) + (layerCount shl 4)) * layerCount
                if (totalSizeBits <= totalBitsInLayer) {
                    // Stuffing depends only on the word size, so it is redone only when the word
                    // size changes between candidates.
                    if (stuffedBits == null || wordSize != wordSizes[layerCount]) {
                        wordSize = wordSizes[layerCount]
                        stuffedBits = UseCaseHelpers.stuffBits(wordSize, bitBuffer)
                    }
                    // Rounds capacity down to whole words; compact symbols also need at most 64
                    // words, because the mode message stores the word count in 6 bits.
                    val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                    if ((!compact || stuffedBits.size <= wordSize shl 6) && stuffedBits.size + eccBits <= usableBitsInLayers) {
                        found = true
                        break
                    }
                }
            }
            if (!found) {
                throw IllegalArgumentException("Data too large for an Aztec code")
            }
        } else {
            // Negative layer counts request a compact symbol
            compact = layers < 0
            layerCount = Math.abs(layers)
            // Compact allows 1..4 layers and full 1..32; for example -3 gives a 3-layer compact
            // symbol and -5 throws. Unlike automatic selection, full symbols with 1..3 layers can
            // be requested here.
            if (layerCount > (if (compact) 4 else 32)) {
                throw IllegalArgumentException(String.format("Illegal value %s for layers", layers))
            }
            totalBitsInLayer = ((if (compact) 88 else 112) + (layerCount shl 4)) * layerCount
            wordSize = wordSizes[layerCount]
            val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
            stuffedBits = UseCaseHelpers.stuffBits(wordSize, bitBuffer)
            val stuffedSize = stuffedBits.size
            if (eccBits + stuffedSize > usableBitsInLayers) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
            if (compact && stuffedSize > wordSize shl 6) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
        }
        val finalBits = stuffedBits!!

        // generateCheckWords extends the stuffed data with check words to fill totalBitsInLayer in
        // wordSize-bit words; the data word count below is taken from the stuffed bits alone.
        val messageBits = UseCaseHelpers.generateCheckWords(finalBits, totalBitsInLayer, wordSize)
        var messageSizeInWords = finalBits.size / wordSize
        val modeMessage = BitSequence()
        val modeMessageBits: BitSequence
        // The mode message stores layers minus one and data words minus one: compact packs 2 + 6
        // bits and extends them to 28 bits of 4-bit words, full packs 5 + 11 bits into 40. A
        // compact 2-layer symbol with 20 data words stores 1 and 19.
        if (compact) {
            modeMessage.appendBits(layerCount - 1, 2)
            messageSizeInWords--
            modeMessage.appendBits(messageSizeInWords, 6)
            modeMessageBits = UseCaseHelpers.generateCheckWords(modeMessage, 28, 4)
        } else {
            modeMessage.appendBits(layerCount - 1, 5)
            messageSizeInWords--
            modeMessage.appendBits(messageSizeInWords, 11)
            modeMessageBits = UseCaseHelpers.generateCheckWords(modeMessage, 40, 4)
        }

        // Side length without reference grid lines: 11 + 4L for compact, 14 + 4L for full.
        val baseMatrixSize = (if (compact) 11 else 14) + (layerCount shl 2)
        val alignmentMap = IntArray(baseMatrixSize)
        val matrixSize: Int
        if (compact) {
            for (k in 0 until baseMatrixSize) {
                alignmentMap[k] = k
            }
            matrixSize = baseMatrixSize
        } else {
            // Full symbols leave room for a reference grid line every 15 modules
            val half = baseMatrixSize / 2
            matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1)
            val origCenter = matrixSize / 2
            for (k in 0 until half) {
                val newOffset = k / 15 + k
                alignmentMap[half - k - 1] = origCenter - newOffset - 1
                alignmentMap[half + k] = newOffset + origCenter + 1
            }
        }

        val matrix = BitGrid(matrixSize, matrixSize)
        var rowOffset = 0
        // Layers go from the outermost (layer 0) inward; each side is rowSize modules long and two
        // wide, and the four sides read consecutive blocks of 2 * rowSize bits, so one layer uses
        // 8 * rowSize bits. Summed over all layers this equals totalBitsInLayer: compact L=1 has
        // rowSize 13 and 104 bits, full L=4 has rowSizes 28, 24, 20, 16, totalling 88, and 88
        // times 8 is 704.
        for (layer in 0 until layerCount) {
            val rowSize = ((layerCount - layer) shl 2) + (if (compact) 9 else 12)
            for (j in 0 until rowSize) {
                val columnOffset = j shl 1
                for (k in 0 until 2) {
                    if (messageBits.get(rowOffset + columnOffset + k)) {
                        val layerOffset = layer shl 1
                        matrix.set(alignmentMap[layerOffset + k], alignmentMap[layerOffset + j])
                    }
                    if (messageBits.get((rowSize shl 1) + rowOffset + columnOffset + k)) {
                        val layerOffset = layer shl 1
                        matrix.set(alignmentMap[layerOffset + j], alignmentMap[baseMatrixSize - 1 - layerOffset - k])
                    }
                    if (messageBits.get((rowSize shl 2) + rowOffset + columnOffset + k)) {
                        val edge = baseMatrixSize - 1 - (layer shl 1)
                        matrix.set(alignmentMap[edge - k], alignmentMap[edge - j])
                    }
                    if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                        val layerOffset = layer shl 1
                        matrix.set(alignmentMap[baseMatrixSize - 1 - layerOffset - j], alignmentMap[layerOffset + k])
                    }
                }
            }
            rowOffset += rowSize shl 3
        }

        // Mode message around the bull's eye
        val center = matrixSize / 2
        // Compact places 7 bits per side at distance 5 from the centre, 28 in all; full places 10
        // per side at distance 7, where k / 5 skips the centre module, so k 0..4 land on
        // center-5..center-1 and k 5..9 on center+1..center+5. The third and fourth sides read
        // their bits in reverse.
        if (compact) {
            for (k in 0 until 7) {
                val offset = center - 3 + k
                if (modeMessageBits.get(k)) {
                    matrix.set(offset, center - 5)
                }
                if (modeMessageBits.get(k + 7)) {
                    matrix.set(center + 5, offset)
                }
                if (modeMessageBits.get(20 - k)) {
                    matrix.set(offset, center + 5)
                }
                if (modeMessageBits.get(27 - k)) {
                    matrix.set(center - 5, offset)
                }
            }
        } else {
            for (k in 0 until 10) {
                val offset = k / 5 + (center - 5 + k)
                if (modeMessageBits.get(k)) {
                    matrix.set(offset, center - 7)
                }
                if (modeMessageBits.get(k + 10)) {
                    matrix.set(center + 7, offset)
                }
                if (modeMessageBits.get(29 - k)) {
                    matrix.set(offset, center + 7)
                }
                if (modeMessageBits.get(39 - k)) {
                    matrix.set(center - 7, offset)
                }
            }
        }

        // drawBullsEye gets the same distance, 5 or 7, at which the mode message was placed.
        if (compact) {
            UseCaseHelpers.drawBullsEye(matrix, center, 5)
        } else {
            UseCaseHelpers.drawBullsEye(matrix, center, 7)
            // Reference grid lines
            var k = 0
            var gridOffset = 0
            // Grid lines run through the centre and every 16 modules out from it, dotted on
            // alternate modules starting at the centre's parity, while k steps 15 logical
            // positions per line. Base 30 draws only the centre lines; base 34 also draws those at
            // offset 16.
            while (k < baseMatrixSize / 2 - 1) {
                var pos = center and 1
                while (pos < matrixSize) {
                    val lowLine = center - gridOffset
                    matrix.set(lowLine, pos)
                    val highLine = center + gridOffset
                    matrix.set(highLine, pos)
                    matrix.set(pos, lowLine)
                    matrix.set(pos, highLine)
                    pos += 2
                }
                k += 15
                gridOffset += 16
            }
        }

        // Scale the symbol into an output of at least 200x200, centered
        val inputWidth = matrix.width
        val outputWidth = Math.max(200, inputWidth)
        val inputHeight = matrix.height
        val outputHeight = Math.max(200, inputHeight)
        // The largest integer scale that fits both dimensions: a 31-module symbol gets scale 6 and
        // padding (200 - 186) / 2 = 7 inside 200 by 200, while a symbol wider than 200 gets scale
        // 1 and no padding.
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        val leftPadding = (outputWidth - inputWidth * multiple) / 2
        var outputY = (outputHeight - inputHeight * multiple) / 2
        val output = BitGrid(outputWidth, outputHeight)
        var inputY = 0
        while (inputY < inputHeight) {
            var inputX = 0
            var outputX = leftPadding
            while (inputX < inputWidth) {
                if (matrix.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }
        return output
    }

    /**
     * Returns null whatever the arguments.
     */
    override fun toDisplayString(
        message: String,
        messageType: String
    ): String? {
        return null
    }

    /**
     * Delegates to DexLoaderHelper with a new SplitDexCallback and the "zip" extension, returning
     * its result.
     */
    override fun installSecondaryDexes(
        loader: ClassLoader,
        dataDir: File,
        optimizedDirectory: File,
        useMarker: Boolean
    ): Boolean {
        return DexLoaderHelper.install(loader, dataDir, optimizedDirectory, useMarker, SplitDexCallback(), "zip", kotlin.jvm.internal.k_2())
    }

    override fun clearDexCache(loader: ClassLoader, set: HashSet<*>) {
        DexLoaderHelper.clear(loader, set)
    }

    /**
     * Each call returns a new CacheHelper.
     */
    override fun newCacheHelper(): Any {
        return CacheHelper()
    }
}
