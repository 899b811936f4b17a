/*
 * Encodes text into an Aztec barcode as a BitMatrix of the requested size. encode reads optional
 * hints for the charset, error-correction percentage and layer count, falling back to ISO-8859-1,
 * 33 and 0. encodeInternal then checks the format, turns the text into bytes and runs the ZXing
 * encoder. Finally scaleToMatrix enlarges the code onto the output matrix.
 */
package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer {
    // Scales the code by a whole factor to fit width x height and centres it.
    private static BitMatrix scaleToMatrix(AztecCode aztec, int width, int height) {
        BitMatrix input = aztec.getMatrix();
        if (input != null) {
            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();
            // The output is never smaller than the code: width 10 with a 21-module code becomes 21
            // wide, with multiple 1. With a 21x21 code, width 100 and height 80, the multiple is
            // min(4, 3) = 3, left padding (100-63)/2 = 18 and top padding (80-63)/2 = 8.
            int outputWidth = Math.max(width, inputWidth);
            int outputHeight = Math.max(height, inputHeight);
            int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
            int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
            int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            int inputY = 0;
            // Each input module maps to a block of multiple by multiple pixels. Only set modules
            // are painted, and the rest stay clear in the new matrix.
            for (int outputY = topPadding; inputY < inputHeight; outputY += multiple) {
                int inputX = 0;
                int outputX = leftPadding;
                while (inputX < inputWidth) {
                    if (input.get(inputX, inputY)) {
                        output.setRegion(outputX, outputY, multiple, multiple);
                    }
                    inputX++;
                    outputX += multiple;
                }
                inputY++;
            }
            return output;
        }
        throw new IllegalStateException();
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        int errorCorrection = 33;
        int layers = 0;
        Charset charset = StandardCharsets.ISO_8859_1;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Hint values are read through toString, so both String and number values work. A
                // non-numeric value or an unknown charset throws.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                // Zero, the default, lets the ZXing encoder choose the layer count itself.
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeInternal(contents, format, width, height, charset, errorCorrection, layers);
    }

    private static BitMatrix encodeInternal(String contents, BarcodeFormat format, int width, int height, Charset charset, int eccPercent, int layers) {
        if (format == BarcodeFormat.AZTEC) {
            // Characters the charset cannot represent are replaced during getBytes, so they don't
            // reach the encoder as given.
            return scaleToMatrix(Encoder.encode(contents.getBytes(charset), eccPercent, layers), width, height);
        }
        throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
}
