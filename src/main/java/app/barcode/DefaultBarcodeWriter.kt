/*
 * Creates a BitMatrix for text in a chosen barcode format by building the matching format-specific
 * writer and passing the call straight through to it. Formats with no writer in the table end in
 * IllegalArgumentException.
 */
package app.barcode

import app.barcode.common.BitMatrix
import app.barcode.linear.CodaBarWriter
import app.barcode.linear.Code128Writer
import app.barcode.linear.Code39Writer
import app.barcode.linear.Code93Writer
import app.barcode.linear.EAN13Writer
import app.barcode.linear.EAN8Writer
import app.barcode.linear.ITFWriter
import app.barcode.linear.UPCAWriter
import app.barcode.linear.UPCEWriter
import app.barcode.pdf417.PDF417Writer
import app.barcode.qrcode.QRCodeWriter
import app.barcode2.AztecWriter
import com.google.zxing.WriterException
import java.util.EnumMap

class DefaultBarcodeWriter : BarcodeWriter {
    @Throws(WriterException::class)
    override fun encode(contents: String, format: BarcodeFormat, hints: EnumMap<*, *>?): BitMatrix {
        // Picks the writer by the format's position in BarcodeFormat
        val writer: BarcodeWriter = when (format.ordinal) {
            0 -> AztecWriter()
            1 -> CodaBarWriter()
            2 -> Code39Writer()
            3 -> Code93Writer()
            4 -> Code128Writer()
            // Ordinal 5 has its own case but fails the same way as the else branch, which also
            // catches ordinals 9, 12, 13 and any above 15.
            5 -> throw IllegalArgumentException("No encoder available for format $format")
            6 -> EAN8Writer()
            7 -> EAN13Writer()
            8 -> ITFWriter()
            10 -> PDF417Writer()
            11 -> QRCodeWriter()
            14 -> UPCAWriter()
            15 -> UPCEWriter()
            else -> throw IllegalArgumentException("No encoder available for format $format")
        }
        // A new writer is built on each call, and contents, format and hints reach it unchanged.
        return writer.encode(contents, format, hints)
    }
}
